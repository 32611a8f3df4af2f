/*
 * Maps an ad source and a numeric ad type to a concrete AdLoader instance. The source name comes
 * from the controller and the type from the position config. A loader is built only when the
 * source name equals one expected value; then a switch on the type picks the loader class. Every
 * chosen class receives the same six constructor arguments unchanged. Any other source, a missing
 * input, or a type with no case yields null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建广告加载器的工厂
 * 根据广告源和广告类型创建对应的广告加载器
 */
public class AdLoaderFactory3 {

    /**
     * Null inputs do not throw here. They only leave the defaults in place, which makes the method
     * return null.
     */
    public static AdLoader createAdLoader(
                Context context,
                BaseAdController baseAdController ,
                PositionConfigBean.PositionConfigItem positionConfigItem ,
                AdListener5 AdListener5,
                AdSlotState AdSlotState7 ,
                String adPositionName ) {
        long startTime = System.currentTimeMillis();
        String adSourceName = "";
        // A null controller keeps the empty name. The empty string's hashCode is 0, not
        // 1202078029, so the source check below fails.
        if (baseAdController != null) {
            adSourceName = baseAdController.getSourceName();
        }
        // -1 matches no case in the switch, so a null config ends in a null loader.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        AdLoader adLoader = null;
        // 只为指定的广告源创建加载器
        if (adSourceName.hashCode() == 1202078029
                && adSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Only types 1 to 5, 7, 9, 10 and 11 have cases. For example, adType 7 builds a
            // SplashAdWrapper, while 6, 8 or -1 fall to default.
            switch(adType) {
            case 1:
                adLoader = new RewardVideoAdHolder( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 2:
                adLoader = new FullScreenVideoAdapter( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 3:
                adLoader = new NativeAdLoader( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 4:
                adLoader = new KsFeedAdProvider( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 5:
                adLoader = new AdDrawLoader( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 7:
                adLoader = new SplashAdWrapper( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 9:
                adLoader = new KsInterstitialAdapter( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 10:
                adLoader = new KsRewardVideoAd2( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            case 11:
                adLoader = new InteractionAdProvider( context, baseAdController, positionConfigItem, AdListener5, AdSlotState7, adPositionName);
                break;
            default:
                adLoader = null;
                break;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040366L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoader;
    }
}
