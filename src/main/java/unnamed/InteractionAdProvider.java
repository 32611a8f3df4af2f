/*
 * Interstitial ad loader that keeps NativeAdLoader's loading and display and only reports
 * INTERACTION as its source type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 插屏广告
 */

public class InteractionAdProvider extends NativeAdLoader {

    /**
     * Passes every argument unchanged to NativeAdLoader.
     */
    public InteractionAdProvider(Context mContext, BaseAdController adController, PositionConfigBean.PositionConfigItem adSourceConfig, AdListener5 callback, AdSlotState state, String eventId) {
        super(mContext, adController, adSourceConfig, callback, state, eventId);
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Adds nothing beyond NativeAdLoader's showAd.
     */
    @Override
    public void showAd(Activity activity) {
        super.showAd(activity);
    }
}
