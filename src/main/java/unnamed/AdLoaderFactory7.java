/*
 * Picks a concrete AdLoader from the controller's source name and the position config's ad type.
 * Only one source name is recognized. For that source, types 2 through 15 each map to a loader
 * class, and every loader gets the same six constructor arguments. Any other source or type gives
 * null, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {
    public static AdLoader createLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdSlotState residual, String targetAdSource) {
        long startTime = System.currentTimeMillis();

        // A null controller becomes an empty source name and a null config becomes type -1.
        // Neither matches a case, so both give null instead of an exception.
        String source = controller != null ? controller.getSourceName() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AdLoader loader = null;

        if (source.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    loader = new BaiduSplashAdapter(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 3:
                    loader = new BaiduFeedAd4(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 4:
                    loader = new BaiduFeedAdLoader2(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 5:
                    loader = new BaiduFeedAdLoader(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 6:
                    // Type 6 and type 11 both build a RewardVideoLoader.
                    loader = new RewardVideoLoader(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 7:
                    loader = new BaiduBannerLoader(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 8:
                    loader = new BaiduFeedAd3(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 9:
                    loader = new ExpressAdLoader(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 10:
                    loader = new BaiduInterstitialAdapter(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 11:
                    loader = new RewardVideoLoader(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 12:
                    loader = new BaiduFeedAd(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 13:
                    loader = new BaiduFeedAd2(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 14:
                    loader = new FullScreenVideoSource(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
                case 15:
                    loader = new SplashAd2(context, controller, positionConfigItem, listener, residual, targetAdSource);
                    break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no case matched, including unlisted types such as 0, 1 or values above 15.
        return loader;
    }
}
