/*
 * Immutable wrapper around one label string set at construction. Both getters return that same
 * string, and toString joins the label with Object's default identity text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LabelHolder {
    /**
     * Set once and never changed; the constructor does not check it, so it may be null.
     */
    private final String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040439L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same value as getLabel; neither getter transforms the label.
     */
    public String getRawLabel() {
        long startTime = System.currentTimeMillis();
        String result = label;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040439L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // super.toString is Object's class name and hash form, so the text also marks this
        // particular instance, not just its label.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040439L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
