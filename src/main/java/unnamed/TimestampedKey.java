/*
 * Holds a string key with a long timestamp; both are set once in the constructor and then only
 * read through the getters.
 */
package unnamed;

public class TimestampedKey {
    /**
     * There are no setters, so a pair never changes after construction, even though the fields are
     * not final.
     */
    private String key;
    private long timestamp;

    public TimestampedKey(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039837L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long result = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039837L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
