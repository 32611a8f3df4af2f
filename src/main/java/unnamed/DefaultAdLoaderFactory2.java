/*
 * Builds the ad loader for one request. It reads the source name from the controller and the ad
 * type from the position config, then logs both under a tag that contains the request id. When the
 * source name does not equal the single accepted value, it returns null. Otherwise it passes every
 * argument unchanged to LoaderDispatcher.createAdLoader, then logs either the class of the loader
 * it got back or a warning that includes the ad type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 *
 */
public class DefaultAdLoaderFactory2 implements AdLoaderFactory4 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController sourceAdapter, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdSlotState state, String requestId) {
        long startTime = System.currentTimeMillis();
        // A null controller gives an empty source name, so the check below rejects it and the
        // method returns null instead of throwing.
        String sdkSource = (null != sourceAdapter) ? sourceAdapter.getSourceName() : "";
        // -1 marks a missing position config; this value appears only in the log messages.
        int adType = (null != positionConfig) ? positionConfig.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // The source name is compared without regard to case, so the accepted name matches in any
        // capitalisation.
        if (!sdkSource.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1716174040254L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A null result from the dispatcher is returned to the caller as it is, and is only logged
        // as a warning below.
        AdLoader loader = LoaderDispatcher.createAdLoader(context, sourceAdapter, positionConfig, listener, state, requestId);

        if (null != loader) {
            LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1716174040254L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
