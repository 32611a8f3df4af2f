/*
 * Creates an ad loader for one ad source. It reads the source name from the controller and the ad
 * type from the position config, then logs both. A controller whose source name differs, ignoring
 * case, from the one this provider expects is rejected. Otherwise construction goes to
 * AdLoaderFactory7.createLoader with all arguments unchanged. Callers get null both on a source
 * mismatch and when the factory returns none; only the log level differs.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器提供者：根据广告源和广告位类型创建具体的 AdLoader
 * 1. 校验广告源是否匹配
 * 2. 使用 AdLoaderFactory7 创建加载器
 */
public class AdLoaderProvider2 implements AdLoaderFactory4 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createAdLoader(Context context, BaseAdController adConfig, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState adContainer, String tag) {
        long startTime = System.currentTimeMillis();
        // A null controller becomes an empty name, so the equalsIgnoreCase call below never runs
        // on null.
        String sourceName = adConfig != null ? adConfig.getSourceName() : "";
        // -1 marks a missing position config; it appears only in log text here and is never
        // checked.
        int adType = config != null ? config.getAdType() : -1;
        // Built on each call so log entries carry the caller's tag.
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // 仅处理当前广告源的配置
        if (!sourceName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1716174040180L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A null config is passed on as is; the factory decides what happens with it.
        AdLoader adLoaderV2 = AdLoaderFactory7.createLoader(context, adConfig, config, listener, adContainer, tag);
        if (adLoaderV2 != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderV2.getClass().getSimpleName());
        } else {
            // Logged only as a warning, and the null is still returned below.
            LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1716174040180L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderV2;
    }
}
