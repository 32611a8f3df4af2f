/*
 * Base class for a loader whose ad source takes part in a price auction; subclasses supply the
 * actual work through three abstract hooks. loadAd goes through start, which logs and calls
 * beforeLoad and then onStartLoad. The auction result arrives through onBidWin or
 * reportBiddingFailure; when bidding is enabled, each one sets status codes, stores the other
 * loader, computes a price in cents, calls onUpperReady or onLowerReady and may report the result.
 * applyBidInfo stores the bid values, applies the price and signals that the ad has loaded.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader2 extends AdLoader {
    /**
     * Set only by applyBidInfo.
     */
    public String adPositionId;

    /**
     * Set by applyBidInfo, which also passes it to applyPrice before the loaded notification.
     */
    public Double bidPrice;

    /**
     * A non-empty value is the condition for onBidWin to report the win.
     */
    public String sourceId;

    /**
     * A non-empty value is the condition for reportBiddingFailure to report the loss.
     */
    public String sourceTag;

    /**
     * Written true on a win and false on a loss, and only when isBiddingEnabled returns true.
     */
    @Deprecated
    public boolean bidMode;

    /**
     * Price in cents from calculateWinPrice, written in onBidWin before onUpperReady runs.
     */
    public int winPrice;

    /**
     * Cents from toCents(lowerLoader.getPrice()), written in reportBiddingFailure before
     * onLowerReady runs.
     */
    public int priceCents;

    /**
     * The loader passed to onBidWin; calculateWinPrice reads its price, so set it before calling
     * calculateWinPrice.
     */
    public AdLoader upperLoader;// 竞价商

    /**
     * The loader passed to reportBiddingFailure; it must be non-null there, because its price is
     * read right away.
     */
    public AdLoader lowerLoader;// 被竞

    public AdLoader linkedLoader;

    /** 视频声音：0 按广告平台默认，1 静音，其它 有声（位置配置里没有这一项时为 0） */
    public int soundMode;

    /**
     * All arguments go to AdLoader unchanged; the bid fields keep their defaults (null, 0, false)
     * until applyBidInfo or an auction callback fills them.
     */
    public BiddingAdLoader2(Context context, BaseAdController source, PositionConfigBean.PositionConfigItem item,
                            AdListener5 callback, AdSlotState params, String extra) {
        super(context, source, item, callback, params, extra);
    }

    /**
     * Called from onBidWin once upperLoader and winPrice are set, so implementations can read
     * both.
     */
    public abstract void onUpperReady();

    /**
     * Called from reportBiddingFailure once lowerLoader and priceCents are set.
     */
    public abstract void onLowerReady();

    /**
     * Called by start only after beforeLoad has returned.
     */
    public abstract void onStartLoad();

    /**
     * Returns true for every subclass that does not override it.
     */
    @Override
    public boolean isBidAd() {
        long startTime = System.currentTimeMillis();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for every subclass that does not override it.
     */
    @Override
    public boolean isBidSource() {
        long startTime = System.currentTimeMillis();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 返回供读取字段的广告数据对象（网络返回的原始数据），默认为null
     */
    public Object loadData() throws Throwable {
        return null;
    }

    /**
     * 渲染前包装原生广告视图（默认原样返回）
     */
    public AdView2 wrapView(AdView2 adView) {
        return adView;
    }

    /**
     * 渲染前包装插屏广告视图（默认原样返回）
     */
    public AdRequest wrapRequest(AdRequest adRequest) {
        return adRequest;
    }

    /**
     * The AdLoader load entry point delegates straight to start.
     */
    @Override
    public void loadAd() {
        start();
    }

    public void start() {
        long startTime = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The order is fixed: beforeLoad always finishes before the subclass request in
        // onStartLoad begins.
        beforeLoad();
        onStartLoad();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加入竞价成功加载器
     *
     * @param loader 加载器
     */
    @Override
    public void onBidWin(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // AdLoader's own handling runs first; the state changes below happen only when
        // isBiddingEnabled returns true.
        super.onBidWin(loader);
        if (isBiddingEnabled()) {
            bidMode = true;

            // A win sets status 4 with sub-status 8; a loss sets the reverse pair (8, 4).
            setStatus(4);
            setSubStatus(8);

            // upperLoader must be assigned before calculateWinPrice, which falls back to this
            // loader's own price when it is null.
            upperLoader = loader;
            winPrice = calculateWinPrice();
            AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onUpperReady();
            AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The win is reported with true and the price in cents, only when sourceId is
            // non-empty.
            if (!TextUtils.isEmpty(sourceId)) {
                BidReporter.report(statBean, true, winPrice);
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加入竞价失败加载器
     *
     * @param loader 加载器
     */
    @Override
    public void reportBiddingFailure(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // As in onBidWin, the base call comes first and the rest depends on isBiddingEnabled.
        super.reportBiddingFailure(loader);
        if (isBiddingEnabled()) {
            bidMode = false;

            setStatus(8);
            setSubStatus(4);

            lowerLoader = loader;
            // For example, a price of 3.75 with a configured weight of 0.5 gives 425 cents.
            priceCents = toCents(lowerLoader.getPrice());
            AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerLoader.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLowerReady();
            AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
            // The event is logged only when ConfigCenter.isEnabled() returns false.
            if (!ConfigCenter.isEnabled()) {
                logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Unlike the win path, which checks sourceId, the loss is gated on sourceTag.
            if (!TextUtils.isEmpty(sourceTag)) {
                BidReporter.report(statBean, false, priceCents);
            }
        }
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fields are stored first, then the price is applied and the state refreshed, so notifyLoaded
     * at the end fires only after all of them are in place.
     */
    public void applyBidInfo(String adPositionId, Double bidPrice, String sourceId, String sourceTag) {
        long startTime = System.currentTimeMillis();
        this.adPositionId = adPositionId;
        this.bidPrice = bidPrice;
        this.sourceId = sourceId;
        this.sourceTag = sourceTag;
        applyPrice(bidPrice);
        refreshState();
        // uptimeMillis is monotonic, so the mark does not jump when the wall clock is changed.
        statBean.setLastMark(SystemClock.uptimeMillis());
        AdLogger.log(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice);
        notifyLoaded();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The configured weight is added, then the sum is truncated toward zero to a whole unit before
     * it is multiplied by 100. For example, 3.75 + 0.5 = 4.25 truncates to 4 and gives 400, so any
     * fraction is lost. A sum of -0.5 truncates to 0.
     */
    public int toCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal rise = ConfigCenter.getInstance().getWeight();
        int ret = BigDecimal.valueOf(price).add(rise)
                .setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int calculateWinPrice() {// 赢家价格 = min(我方出价, 被竞方出价 + R)
        long startTime = System.currentTimeMillis();
        BigDecimal rise = ConfigCenter.getInstance().getRatio();
        double randomV = Math.random() * 5.0 + 1.0;// 0.01 - 0.05
        // Math.random() is in [0, 1), so the value is in [1, 6) and flooring it gives an integer
        // from 1 to 5.
        randomV = Math.floor(randomV);
        // When upperLoader is null, both sides of the min use this loader's own price.
        double loserPrice = upperLoader != null ? upperLoader.getPrice() : getPrice();
        // Example: own price 10.00 with a floor of 3 gives 9.97; an upper price of 9.50 plus a
        // ratio of 0.2 gives 9.70; the min is 9.70, which converts to 970.
        double min = Math.min(getPrice() - (randomV * 0.01), loserPrice + rise.doubleValue());
        int ret = BigDecimal.valueOf(min).multiply(BigDecimal.valueOf(100)).intValue();// 元转分
        // The result is clamped to 0, for example when the own price is below the deduction of up
        // to 0.05.
        ret = Math.max(0, ret);
        long spentTime = System.currentTimeMillis() - startTime;
        if (spentTime > 1716174039716L) {
            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /** Puts the won price into the bid's ad markup before it loads (networks whose bids carry one override it). */
    public void applyBidPrice() {
    }

    /** Sends the bid's loss notices when it leaves without a result (networks with notice urls override it). */
    public void fireNoticeUrls() {
    }
}
