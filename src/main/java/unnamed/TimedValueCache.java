/*
 * Keeps a long value in memory and in a SharedPrefsWrapper store. The store is reread only when
 * the held value lags the clock by more than 30 seconds. setCachedValue writes through to both, so
 * later reads see the new value at once.
 */
package unnamed;

public class TimedValueCache {

    /**
     * 30 * 1000 = 30 000 ms.
     */
    private static final int CACHE_TTL_MILLIS = 30 * 1000;
    private final SharedPrefsWrapper prefStore;
    /**
     * Holds the cached value itself. It starts at 0, so the first getCachedValue call reads the
     * store, since any current clock is more than 30 000 ms past 0.
     */
    private long lastFetchTime = 0L;

    public TimedValueCache() {
        this.prefStore = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCachedValue() {
        long beginTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // The held value is compared with the current time: a value 40 000 ms behind now triggers
        // a reread, while one 10 000 ms behind is returned unchanged.
        if (now - this.lastFetchTime > CACHE_TTL_MILLIS) {
            this.lastFetchTime = this.prefStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = this.lastFetchTime;
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174040004L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCacheTtl() {
        long beginTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174040004L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return CACHE_TTL_MILLIS;
    }

    public void setCachedValue(long value) {
        long beginTime = System.currentTimeMillis();
        // Writes to the store before updating memory, so a reread after the interval returns this
        // same value.
        prefStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        this.lastFetchTime = value;

        long endTime = System.currentTimeMillis();
        long testTime = endTime - beginTime;
        if (testTime > 1716174040004L){
            System.out.println(testTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
