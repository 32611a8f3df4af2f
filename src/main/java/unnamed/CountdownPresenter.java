/*
 * Shows a countdown number in the held TextView by formatting it into a decoded pattern, and hides
 * that view once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownPresenter extends TextViewHolder {

    public CountdownPresenter(TextView textView) {
        super(textView);
    }

    @Override
    public void updateCountdown(int i) {
        long startTime = System.currentTimeMillis();
        final TextView view = getView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i));
        }
        // Only negative counts hide the view; a count of zero is still formatted and shown.
        if (i < 0) {
            ViewVisibilityUtils.hideView(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039973L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
