/*
 * Creates an AdLoader only when the controller's source name matches one fixed name, ignoring
 * case. Construction is delegated to AdLoaderFactory2.createAdLoader. The source, the ad type and
 * the outcome are logged under a tag built around the caller's tag. Any other source returns null
 * without calling the factory.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 implements AdLoaderFactory4 {

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener5 listener, AdSlotState slotState, String tag) {
        long startTime = System.currentTimeMillis();
        // A null controller becomes an empty name, so the equalsIgnoreCase call below never runs
        // on null.
        String adController1 = adController != null ? adController.getSourceName() : "";
        // This stays -1 when positionConfigItem is null and is only used in log text.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String logTag = StringDecoder.my(new byte[]{}, new byte[]{}) + tag + StringDecoder.my(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logTag, StringDecoder.my(new byte[]{}, new byte[]{}) + adController1 + StringDecoder.my(new byte[]{}, new byte[]{}) + adType);
        // On a mismatch the method logs an error and returns null before any loader is made.
        if (!adController1.equalsIgnoreCase(StringDecoder.my(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(logTag, StringDecoder.my(new byte[]{}, new byte[]{}) + adController1 + StringDecoder.my(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039414L) {
                System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        //创建加载器
        AdLoader adLoader = AdLoaderFactory2.createAdLoader(context, adController, positionConfigItem, listener, slotState, tag);
        // A null loader from the factory is still returned as is; only the log level differs.
        if (adLoader != null) {
            LogUtil.logInfo(logTag, StringDecoder.my(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(logTag, StringDecoder.my(new byte[]{}, new byte[]{}) + adType + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039414L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
