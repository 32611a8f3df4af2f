/*
 * Wraps one MMKV instance, fetched through MmkvStore.getMmkv with a store id decoded at class
 * load, behind static getters and setters for three independent slots: a plain string, a long, and
 * a string saved together with the time it was written. Each accessor calls getStore again, so
 * this class keeps no handle of its own. Reads fall back to "" or 0 when a key was never written.
 * Every method times its own body with System.currentTimeMillis and prints the elapsed
 * milliseconds plus a decoded suffix only when that exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MMKVStore {

    /**
     * The store id and the four keys are decoded once during class initialization. textKey and
     * timeKey are always written together by putStoredStringAndTime, while stringKey and longKey
     * are separate slots.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @return MMKV 实例
     */
    public static MMKV getStore() {
        long currentTimeMillis = System.currentTimeMillis();
        // Called on every put and get, because the instance is not kept in a field here.
        MMKV mmkv = MmkvStore.getMmkv(storeId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Every method in this class uses this same fixed threshold, and nothing is printed unless
        // the measured time is above it.
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    /**
     * 保存字符串
     *
     * @param str 要保存的字符串
     */
    public static void putStoredString(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().encode(stringKey, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取 putStoredString 保存的字符串
     *
     * @return String，如果不存在则返回空字符串 ""
     */
    public static String getStoredString() {
        long currentTimeMillis = System.currentTimeMillis();
        // With the "" default, a key that was never written and a stored empty string read the
        // same.
        String value = getStore().getString(stringKey, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 保存 Long 值
     *
     * @param lo 要保存的值
     */
    public static void putStoredLong(long lo) {
        long currentTimeMillis = System.currentTimeMillis();
        getStore().encode(longKey, lo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取 putStoredLong 保存的值
     *
     * @return Long，如果不存在则返回 0
     */
    public static long getStoredLong() {
        long currentTimeMillis = System.currentTimeMillis();
        // A stored 0 cannot be told apart from a value that was never saved.
        long value = getStore().getLong(longKey, 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 保存字符串，并记录当前时间
     *
     * @param str 要保存的字符串
     */
    public static void putStoredStringAndTime(String str) {
        long currentTimeMillis = System.currentTimeMillis();

        // The text is written first and the timestamp is read after that write, so it marks when
        // the text was stored rather than when the method was entered. The two encodes are
        // separate writes.
        getStore().encode(textKey, str);
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回之前的字符串
     *
     * @return String，之前的字符串。如果之前没有保存过字符串，返回空字符串 ""
     */
    public static String getStoredValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads only the text written by putStoredStringAndTime. Values from putStoredString live
        // under another key and never show up here.
        String value = getStore().getString(textKey, "");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 返回之前的时间
     *
     * @return Long，之前的时间。如果之前没有保存过时间，返回 0
     */
    public static long getStoredTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the epoch-millisecond time recorded by putStoredStringAndTime, and 0 means that
        // method has never run. For example, System.currentTimeMillis() minus this value gives the
        // age of the stored text.
        long value = getStore().getLong(timeKey, 0);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
