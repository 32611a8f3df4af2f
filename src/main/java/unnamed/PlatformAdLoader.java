/*
 * Implements a loader that logs its load request and finishes straight away without fetching an
 * ad. It reports an ERROR source type. getAdData returns the controller passed to the constructor,
 * or a NoOpAdStrategy when that was null. Placement id and platform name are copied once at
 * construction and only used in the load log.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/** 平台广告加载器
 */
public class PlatformAdLoader extends AdLoader {

    public String placementId;
    public String platformName;
    public BaseAdController adData;

    public PlatformAdLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
        // A null controller gives an empty placement id. positionConfigItem is dereferenced
        // without a check, so it must not be null.
        placementId = baseAdController != null ? baseAdController.getSourceName() : "";
        platformName = positionConfigItem.getAdPlatform();
        // This fallback means getAdData never returns null, even when no controller was supplied.
        this.adData = baseAdController == null ? new NoOpAdStrategy() : baseAdController;
    }

    @Override
    public AdSourceType getSourceType() {
        long candidateInterval = System.currentTimeMillis();
        // Returns ERROR on every call, whatever the configuration.
        AdSourceType adSourceType = AdSourceType.ERROR;
        long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
        if (1716174039777L < candidateIntervalMillis) {
            System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void loadAd() {
        long candidateInterval = System.currentTimeMillis();
        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
        appendLoadLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finishLoad runs synchronously right after the log entry, so the load ends inside this
        // call without waiting for any network result.
        finishLoad();
        long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
        if (1716174039777L < candidateIntervalMillis) {
            System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public void onActivityStarted(Activity activity) {
        // Does nothing when an activity starts.
        long candidateInterval = System.currentTimeMillis();
        long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
        if (1716174039777L < candidateIntervalMillis) {
            System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.talratra.guang.adcore.ad.loader.AdLoader
    public BaseAdController getAdData() {
        long candidateInterval = System.currentTimeMillis();
        BaseAdController baseAdController = this.adData;
        long candidateIntervalMillis = System.currentTimeMillis() - candidateInterval;
        if (1716174039777L < candidateIntervalMillis) {
            System.out.println(candidateIntervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAdController;
    }
}
