/*
 * A value object that holds one nullable string label, with its equality, hash and text form all
 * taken from that label alone. equals uses the canEqual handshake, so a subclass that narrows
 * canEqual stays symmetric with a plain instance. hashCode agrees with equals because both read
 * only getLabel. Each method wraps its body in a try/finally that times it and prints only when
 * the elapsed milliseconds pass a fixed threshold.
 */
package unnamed;

/**
 * 只含一个标签的值对象，按标签判断相等
 */
public class AdIdentity {
    /**
     * The only state; null is allowed, and two instances whose labels are both null are equal.
     */
    private String label;

    @Override
    public boolean equals(final Object o) {
        final long startTime = System.currentTimeMillis();
        try {
            if (o == this) return true;
            if (!(o instanceof AdIdentity)) return false;
            final AdIdentity other = (AdIdentity) o;
            // Asks the other object whether it accepts this one, so a.equals(b) and b.equals(a)
            // agree even when one side is a subclass with a narrower canEqual.
            if (!other.canEqual(this)) return false;
            final String this$label = getLabel();
            final String other$label = other.getLabel();
            // Null-safe match: both null counts as equal, one null fails, and otherwise
            // String.equals decides.
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
            return true;
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int hashCode() {
        final long startTime = System.currentTimeMillis();
        try {
            final int PRIME = 59;
            int result = 1;
            final String $label = getLabel();
            // With result 1 and PRIME 59 the hash is 59 plus the label's hash, so a null label
            // gives 59 + 43 = 102 and the label "a" gives 59 + 97 = 156.
            return result * PRIME + (($label == null) ? 43 : $label.hashCode());
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getLabel() {
        final long startTime = System.currentTimeMillis();
        try {
            return this.label;
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setLabel(final String label) {
        final long startTime = System.currentTimeMillis();
        try {
            this.label = label;
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The result is held in z and returned after the finally block, so the timing check runs
     * before the value leaves the method.
     */
    public boolean canEqual(final Object other) {
        final long startTime = System.currentTimeMillis();
        boolean z;
        try {
            z = other instanceof AdIdentity;
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return z;
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        try {
            // A null label still concatenates, as the text "null", between the two decoded pieces.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
            return result;
        }
        finally {
            final long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040428L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
