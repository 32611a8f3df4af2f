/*
 * Tracks ad revenue for the current day and saves it in an MMKV store so it survives restarts. A
 * load call passes the loader's position id and eCPM to reportRevenue. reportRevenue turns the
 * double into a BigDecimal through emitDecimal and then calls updateRevenue under the write lock.
 * updateRevenue zeroes the counters when the cached date is not today, adds the revenue and
 * derives a scaled value. It notifies the callback when it is a first-show day and the value
 * changed, then saves count, total, value and date as JSON. One shared instance is reached through
 * getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Acts as an AdLoadStrategy whose load only records revenue; getAdType reports the type code 10.
 */
public class AdRevenueTracker implements AdLoadStrategy {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String decodedEncryptedString = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String firstShowDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String recordKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken in this class; it makes the day reset, addition, comparison and
     * save in updateRevenue run as one step.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Produces the day string compared in isSameDay and isFirstShowToday. Those are only called
     * from updateRevenue, so their format calls happen under the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV kvStore = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Number of recorded shows since the last day reset; it is saved but not used in any
     * calculation here.
     */
    private int showCount = 0;
    /**
     * Sum of revenue added since the day's reset; it starts at zero when no record was restored.
     */
    private BigDecimal totalRevenue;
    /**
     * Scaled total from the latest update. The next update compares against it to decide whether
     * the callback fires, and getLastEcpm returns it.
     */
    private BigDecimal lastEcpm;
    /**
     * Formatted day of the latest update. A null or empty value makes isSameDay false, so the
     * first update after a fresh start resets the counters.
     */
    private String lastDate;

    /**
     * Adds one revenue amount to today's totals and saves them. The callback may be null, in which
     * case only the state changes.
     */
    private void updateRevenue(String sourcePlatformTag, AdLoadStrategy.AdCallback callback, BigDecimal revenue) {
        long start = System.currentTimeMillis();
        this.rwLock.writeLock().lock();
        try {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourcePlatformTag);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            // Counters are reset when the cached values belong to another day
            if (!isSameDay(this.lastDate)) {
                this.showCount = 0;
                this.totalRevenue = new BigDecimal(0);
                this.lastEcpm = new BigDecimal(0);
            }
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastEcpm.toString());
            // The count and total grow before the value is derived, so on the first show of a day
            // the total equals that show's revenue.
            this.showCount++;
            this.totalRevenue = this.totalRevenue.add(revenue);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalRevenue.toString());
            // total * 100 / 1000, rounded up to three decimal places
            BigDecimal newEcpm = this.totalRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // For example, a total of 1.2345 becomes 123.4500 after the multiply, and 123.4500 /
            // 1000 = 0.12345 is rounded up to 0.124; a total of 5 gives 0.500.
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());
            if (isFirstShowToday()) {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 0.50 and 0.500 count as equal and do not fire the
                // callback.
                if (newEcpm.compareTo(this.lastEcpm) != 0) {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onResult(newEcpm.toString());
                    }
                }
            } else {
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm is replaced even when the callback was skipped, so the next comparison is
            // always against the latest value.
            this.lastEcpm = newEcpm;
            // Stamping today's date here makes the next isSameDay call true until the formatted
            // day changes.
            this.lastDate = this.dateFormat.format(System.currentTimeMillis());
            // Argument order matches the record fields: count, then total as accumulativeEcpm,
            // value as accumulativeArpu and date as cacheDayArpu. The constructor reads them back
            // with the same mapping.
            this.kvStore.putString(recordKey, RevenueRecord.toJson(this.showCount, this.totalRevenue.toString(), this.lastEcpm.toString(), this.lastDate));
        } finally {
            // Unlocking in finally keeps an exception from logging, JSON or the store from leaving
            // the write lock held.
            this.rwLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Returns the single instance from InstanceHolder; the first call triggers construction and
     * the restore from storage.
     */
    public static AdRevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        AdRevenueTracker tracker = AdRevenueTracker.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tracker;
    }

    /**
     * Bridges the loader's double to updateRevenue. emitDecimal calls the lambda synchronously, so
     * the update has finished when this method returns.
     */
    private void reportRevenue(String sourcePlatformTag, double decimal, AdLoadStrategy.AdCallback callback) {
        long start = System.currentTimeMillis();
        this.emitDecimal(decimal, (value) -> {
            this.updateRevenue(sourcePlatformTag, callback, value);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns false for null or empty input, otherwise whether the string equals today's date
     * formatted with dateFormat. A value from yesterday gives false and triggers the reset.
     */
    private boolean isSameDay(String cacheDate) {
        long start = System.currentTimeMillis();
        boolean result;
        if (TextUtils.isEmpty(cacheDate)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = false;
        } else {
            boolean sameDay = cacheDate.equals(this.dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = sameDay;
        }

        return result;
    }

    /**
     * Reads a stored date separate from lastDate. When none exists, it writes today's date and
     * returns true; otherwise it returns whether that stored date equals today. The stored date is
     * written only while it is empty.
     */
    private boolean isFirstShowToday() {
        long start = System.currentTimeMillis();
        String cachedDate = this.kvStore.getString(firstShowDateKey, null);
        boolean result;
        if (TextUtils.isEmpty(cachedDate)) {
            this.kvStore.putString(firstShowDateKey, this.dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = true;
        } else {
            boolean sameDay = cachedDate.equals(this.dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            result = sameDay;
        }

        return result;
    }

    /**
     * Returns the value from the most recent update, or the restored one, or zero when nothing was
     * stored.
     */
    public BigDecimal getLastEcpm() {
        long start = System.currentTimeMillis();
        BigDecimal ecpm = this.lastEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ecpm;
    }

    @Override
    public void setCallback(AdLoadStrategy.AdCallback callback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void load(AdLoader adLoader, AdLoadStrategy.AdCallback callback) {
        long start = System.currentTimeMillis();
        // A null loader is ignored: no revenue is recorded and the callback is not called.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The position id becomes the source tag, and the loader's eCPM is the amount added to
            // the total.
            this.reportRevenue(adLoader.getPositionId(), adLoader.getEcpm(), callback);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public int getAdType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 10;
    }

    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than the long binary expansion that new BigDecimal(double) would give.
     */
    public void emitDecimal(double decimalValue, ValueCallback2 callback) {
        long start = System.currentTimeMillis();
        callback.onDecimal(BigDecimal.valueOf(decimalValue));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Restores the last saved record when one exists. new BigDecimal(String) throws
     * NumberFormatException if a stored amount is not a number.
     */
    private AdRevenueTracker() {
        String previousDataJson = this.kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(previousDataJson)) {
            RevenueRecord previousDataModel = JSON.parseObject(previousDataJson, RevenueRecord.class);
            if (null != previousDataModel) {
                this.showCount = previousDataModel.currentAdShowCount;
                this.totalRevenue = new BigDecimal(previousDataModel.accumulativeEcpm);
                this.lastEcpm = new BigDecimal(previousDataModel.accumulativeArpu);
                this.lastDate = previousDataModel.cacheDayArpu;
            }
        }

        // The zero defaults cover a missing record or a null parse result, so the fields read by
        // updateRevenue and getLastEcpm are never null.
        if (null == this.totalRevenue) {
            this.totalRevenue = new BigDecimal(0);
        }

        if (null == this.lastEcpm) {
            this.lastEcpm = new BigDecimal(0);
        }

    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the JVM does
     * once, so concurrent first calls get the same object.
     */
    public static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker getInstance() {
            long start = System.currentTimeMillis();
            AdRevenueTracker adRevenueTracker = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039865L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adRevenueTracker;
        }
    }

    /**
     * Receives the converted amount inside emitDecimal.
     */
    public interface ValueCallback2 {
        void onDecimal(BigDecimal decimal);
    }

    /**
     * JSON shape of the saved state. The JSONField names fix the keys, so renaming the Java fields
     * does not change how stored data is read.
     */
    public static class RevenueRecord {
        @JSONField(
                name = "cacheDayARPU"
        )
        public String cacheDayArpu;
        @JSONField(
                name = "currentAdShowCount"
        )
        public int currentAdShowCount;
        @JSONField(
                name = "accumulativeEcpm"
        )
        public String accumulativeEcpm;
        @JSONField(
                name = "accumulativeARPU"
        )
        public String accumulativeArpu;

        private RevenueRecord() {
        }

        /**
         * Builds a record from already formatted strings and serializes it. Amounts stay strings,
         * so BigDecimal digits and scale come back unchanged when parsed.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long start = System.currentTimeMillis();
            RevenueRecord revenueRecord = new RevenueRecord();
            revenueRecord.currentAdShowCount = currentAdShowCount;
            revenueRecord.accumulativeEcpm = accumulativeEcpm;
            revenueRecord.accumulativeArpu = accumulativeArpu;
            revenueRecord.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(revenueRecord);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039865L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return json;
        }
    }
}
