/*
 * Holds one immutable bid outcome: its priority, its price and its timestamp. All three are fixed
 * when the object is built and only read back afterwards.
 */
package unnamed;

public class BidResult {
    private final double price;
    private final long timestamp;
    private final int priority;

    /**
     * The argument order is priority, price, timestamp, which is not the order of the fields, so
     * callers must pass the int priority first.
     */
    public BidResult(int priority, double price, long timestamp) {
        this.priority = priority;
        this.price = price;
        this.timestamp = timestamp;
    }

    /**
     * Each getter only reads a final field, so repeated calls always return the same value.
     */
    public double getPrice() {
        long l = System.currentTimeMillis();
        double v = this.price;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174039868L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public long getTimestamp() {
        long l = System.currentTimeMillis();
        long value = this.timestamp;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174039868L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority() {
        long l = System.currentTimeMillis();
        int i = this.priority;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174039868L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }
}
