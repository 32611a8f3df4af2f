/*
 * Picks the ad loader object for one ad source from the configured ad type. The source name comes
 * from the controller, or is empty when there is no controller. The ad type comes from the config
 * item, or is -1 when there is none. Only when the source name matches is the type switched on,
 * building one loader class with the caller's six arguments unchanged. Every other case returns
 * null. The call is timed and the duration is printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderDispatcher {

    /**
     * Each case stores into a BiddingAdLoader2 variable, so every listed loader class must be
     * assignable to it; the result is widened to AdLoader on return.
     */
    public static AdLoader createAdLoader(
            Context context,
            BaseAdController adController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener5 listener,
            AdSlotState slotState,
            String extra) {
        long startTime = System.currentTimeMillis();
        BiddingAdLoader2 adLoader = null;
        
        // 空指针检查
        boolean isConfigValid = adController != null;
        // Substituting an empty name for a null controller lets the hashCode and equals calls
        // below run without a NullPointerException.
        String sourceName = isConfigValid ? adController.getSourceName() : "";
        
        // -1 matches no case label, so a null configItem always falls through to the default
        // branch and yields null.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        
        // 仅处理指定的广告源
        if (sourceName.hashCode() == 67034 && sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 根据不同的广告类型创建对应的 AdLoader 实例
            switch (adType) {
                // For example, a config item with ad type 12 yields an AdSlotLoader, while a type
                // with no label, such as 3, reaches default and yields null.
                case 12:
                    adLoader = new AdSlotLoader(context, adController, configItem, listener, slotState, extra);
                    break;
                case 21:
                    adLoader = new NativeAdLoader2(context, adController, configItem, listener, slotState, extra);
                    break;
                case 6:
                    adLoader = new NativeAdLoader3(context, adController, configItem, listener, slotState, extra);
                    break;
                case 16:
                    adLoader = new ExpressFeedAd2(context, adController, configItem, listener, slotState, extra);
                    break;
                case 20:
                    adLoader = new NativeExpressAdapter(context, adController, configItem, listener, slotState, extra);
                    break;
                case 8:
                    adLoader = new DrawFeedAd(context, adController, configItem, listener, slotState, extra);
                    break;
                case 17:
                    adLoader = new TtExpressFeedAd(context, adController, configItem, listener, slotState, extra);
                    break;
                case 7:
                    adLoader = new SplashAdLoader(context, adController, configItem, listener, slotState, extra);
                    break;
                case 22:
                    adLoader = new SplashAd4(context, adController, configItem, listener, slotState, extra);
                    break;
                case 1:
                    adLoader = new CsjBiddingLoader(context, adController, configItem, listener, slotState, extra);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdapter2(context, adController, configItem, listener, slotState, extra);
                    break;
                case 25:
                    adLoader = new FullScreenVideoAd2(context, adController, configItem, listener, slotState, extra);
                    break;
                case 23:
                    adLoader = new CsjFullScreenVideoAdapter(context, adController, configItem, listener, slotState, extra);
                    break;
                case 2:
                    adLoader = new PangleRewardVideoAd(context, adController, configItem, listener, slotState, extra);
                    break;
                case 4:
                    adLoader = new FeedAdLoader(context, adController, configItem, listener, slotState, extra);
                    break;
                case 26:
                    adLoader = new TtFullScreenVideoLoader(context, adController, configItem, listener, slotState, extra);
                    break;
                case 27:
                    adLoader = new RewardVideoAdapter(context, adController, configItem, listener, slotState, extra);
                    break;
                case 15:
                    adLoader = new ExpressFeedAd(context, adController, configItem, listener, slotState, extra);
                    break;
                // Unknown types give null rather than an exception, so callers must null-check the
                // result.
                default:
                    adLoader = null;
                    break;
            }
        }
        
        // 计算函数执行耗时
        long endTime = System.currentTimeMillis();
        // Wall-clock milliseconds spent choosing and constructing the loader, including the loader
        // constructor.
        long durationMs = endTime - startTime;
        
        // 如果耗时超过一定阈值，打印耗时信息
        if (durationMs > 1716174040271L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Null whenever the controller, source name, config item or ad type does not match a case.
        return adLoader;
    }
}
