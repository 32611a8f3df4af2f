/*
 * Sums per-show eCPM values into a total persisted in MMKV, derives an ARPU figure from that
 * total, and passes the figure to the ad callback when it changes, but only for users registered
 * within the last 24 hours. load hands the loader's source id and eCPM to loadEcpm, which drops
 * the event for older users. Otherwise it passes AdRevenueTracker.emitDecimal a callback that
 * calls recordRevenue with the BigDecimal it receives. recordRevenue updates the count, total and
 * ARPU under a write lock and saves them as JSON, which the constructor reads back to restore
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累计广告收益, 计算 arpu 并在变化时回传
 */
public class EcpmTracker implements AdLoadStrategy {

    /**
     * 日志标签
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 缓存KEY
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 存储实例
     */
    private final MMKV store;
    /**
     * 累计的ecpm
     */
    private BigDecimal accumulatedEcpm;
    /**
     * 累计arpu
     */
    private BigDecimal accumulatedArpu;
    /**
     * 当前广告展示次数
     */
    private int showCount = 0;

    /**
     * A missing or empty cached string, or a null parse result, starts the count at 0 and both
     * totals at 0.
     */
    public EcpmTracker() {
        this.store = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String cacheJson = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cacheJson)) {
            EcpmRecord ecpmRecord = JSON.parseObject(cacheJson, EcpmRecord.class);
            if (ecpmRecord != null) {
                this.showCount = ecpmRecord.currentAdShowCount;
                // The totals are cached as BigDecimal toString output, so they parse back without
                // losing digits.
                this.accumulatedEcpm = new BigDecimal(ecpmRecord.accumulativeEcpm);
                this.accumulatedArpu = new BigDecimal(ecpmRecord.accumulativeArpu);
            }
        }
        if (this.accumulatedEcpm == null) {
            this.accumulatedEcpm = new BigDecimal(0);
        }
        if (this.accumulatedArpu == null) {
            this.accumulatedArpu = new BigDecimal(0);
        }
    }

    private void recordRevenue(String sourceId, UserService userService, AdCallback adCallback, BigDecimal revenue) {
        long startTIme = System.currentTimeMillis();
        long curConsumeTime;
        // Holding the write lock across the whole update keeps the count, the total, the ARPU and
        // the cached JSON consistent with one another; the callback's onResult also runs while the
        // lock is held.
        lock.writeLock().lock();
        try {
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedArpu.toString());
            // 每次累加后,缓存最新值
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(revenue);

            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedEcpm.toString());

            // 累计收入 ×100 ÷1000, 保留3位小数并向上取整
            BigDecimal curArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + curArpu.toString());
            // Without a UserService, the ARPU is still computed and saved but never reported.
            if (userService != null) {
                // 检查当前用户注册时间
                long registerTime = userService.getRegisterTime();
                // 24*60*60*1000 is 86,400,000 ms, compared against currentTimeMillis, so
                // registerTime is taken as epoch milliseconds; the age is checked again here at
                // the moment of recording.
                if (System.currentTimeMillis() - registerTime <= 24 * 60 * 60 * 1000L) {
                    // 注册时间未超过一天,执行 arpu 回传,截取小数点后面3位
                    if (curArpu.compareTo(accumulatedArpu) != 0) {
                        // 0: 等于, 正数: 大于, 负数: 小于
                        LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // compareTo ignores scale, so 1.200 and 1.2 count as unchanged. With both
                        // at zero, a zero first revenue reports nothing.
                        if (adCallback != null) {
                            adCallback.onResult(curArpu.toString());
                        }
                    }
                } else {
                    LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 更新当前arpu
            accumulatedArpu = curArpu;

            // 更新后,更新缓存
            String cacheJson = EcpmRecord.toJson(showCount, accumulatedEcpm.toString(), accumulatedArpu.toString());
            // Saved on every call, before the lock is released, so a restart resumes from the last
            // recorded show.
            store.encode(cacheKey, cacheJson);
        } finally {
            lock.writeLock().unlock();
            curConsumeTime = System.currentTimeMillis() - startTIme;
            if (curConsumeTime > 1716174039869L) {
                System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 加载广告收益
     */
    private void loadEcpm(String sourceId, double revenue, AdCallback adCallback) {
        long startTIme = System.currentTimeMillis();
        // A null module skips the age check here, and recordRevenue then receives null and never
        // reports.
        UserService userService = ModuleManager.getModule(UserService.class);
        // 先检查当前用户注册时间
        if (userService != null) {
            // 检查当前用户注册时间
            long registerTime = userService.getRegisterTime();
            // The strict greater-than lets exactly 24 hours through, matching the less-or-equal
            // test in recordRevenue.
            if (System.currentTimeMillis() - registerTime > 24 * 60 * 60 * 1000L) {
                // 注册时间超过一天,跳过回传
                LogUtil.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long curConsumeTime = System.currentTimeMillis() - startTIme;
                if (curConsumeTime > 1716174039869L) {
                    System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // recordRevenue runs only when emitDecimal calls back, with the double eCPM turned into a
        // BigDecimal.
        AdRevenueTracker.getInstance().emitDecimal(revenue, revenueDecimal -> {
            recordRevenue(sourceId, userService, adCallback, revenueDecimal);
        });
        long curConsumeTime = System.currentTimeMillis() - startTIme;
        if (curConsumeTime > 1716174039869L) {
            System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The given callback is not stored; reporting uses the callback passed to each load call.
     */
    @Override
    public void setCallback(AdCallback adCallback) {
        long startTIme = System.currentTimeMillis();
        long curConsumeTime = System.currentTimeMillis() - startTIme;
        if (curConsumeTime > 1716174039869L) {
            System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adLoader must be non-null, since its source id and eCPM are read directly.
     */
    @Override
    public void load(AdLoader adLoader, AdCallback adCallback) {
        long startTIme = System.currentTimeMillis();
        // 直接刷ecpm公式计算arpu
        loadEcpm(adLoader.getSourceId(), adLoader.getEcpm(), adCallback);
        long curConsumeTime = System.currentTimeMillis() - startTIme;
        if (curConsumeTime > 1716174039869L) {
            System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns the same fixed type code.
     */
    @Override
    public int getAdType() {
        long startTIme = System.currentTimeMillis();
        long curConsumeTime = System.currentTimeMillis() - startTIme;
        if (curConsumeTime > 1716174039869L) {
            System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    /**
     * The JSON shape of the cache; the ARPU field is written under the key accumulativeARPU, which
     * differs in case from the field name.
     */
    public static class EcpmRecord {
        /**
         * 当前广告展示次数
         */
        @JSONField(
                name = "currentAdShowCount"
        )
        public int currentAdShowCount;
        /**
         * 累计的ecpm
         */
        @JSONField(
                name = "accumulativeEcpm"
        )
        public String accumulativeEcpm;
        /**
         * 累计的arpu
         */
        @JSONField(
                name = "accumulativeARPU"
        )
        public String accumulativeArpu;

        /**
         * Within this code, only toJson creates instances directly.
         */
        private EcpmRecord() {
        }

        /**
         * Builds a record from the three values and serializes it with fastjson; the totals arrive
         * as strings so their exact digits are kept.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTIme = System.currentTimeMillis();
            EcpmRecord ecpmRecord = new EcpmRecord();
            ecpmRecord.currentAdShowCount = currentAdShowCount;
            ecpmRecord.accumulativeEcpm = accumulativeEcpm;
            ecpmRecord.accumulativeArpu = accumulativeArpu;
            String result = JSON.toJSONString(ecpmRecord);
            long curConsumeTime = System.currentTimeMillis() - startTIme;
            if (curConsumeTime > 1716174039869L) {
                System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
