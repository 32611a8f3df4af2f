/*
 * Chooses the ad loader for one slot request. It reads the controller's source name and the
 * position's ad type, and logs them under a tag built around the trace id. It hands the request to
 * AdLoaderFactory3 only when the source name matches one expected name. Every other source yields
 * null, and so does a null result from the delegate, so callers must treat null as meaning no
 * loader is available. All six arguments are passed on unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory4 {

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController controller,
                                   PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener,
                                   AdSlotState slotState, String traceId) {

        long safeBegin = System.currentTimeMillis();
        // Falling back to an empty name keeps sourceName non-null, so the equalsIgnoreCase check
        // below cannot throw when the controller is missing.
        String sourceName = (controller != null) ? controller.getSourceName() : "";
        // The value -1 only marks a missing config in the logs; the null config itself is still
        // passed to the delegate when the source matches.
        int adType = (positionConfig != null) ? positionConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{})
            + traceId
            + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The comparison ignores case, so a source name that differs only in letter case still
        // reaches the delegate.
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long safeEnd = System.currentTimeMillis();
            long safeThreshold = 1716174040357L;
            if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return null;
        }

        AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, controller, positionConfig, adListener, slotState, traceId);

        // Logging the simple class name shows which concrete loader the delegate picked for this
        // trace id.
        if (adLoader != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long safeEnd = System.currentTimeMillis();
        long safeThreshold = 1716174040357L;
        if (safeEnd - safeBegin > safeThreshold) { System.out.println((safeEnd - safeBegin) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return adLoader;
    }
}
