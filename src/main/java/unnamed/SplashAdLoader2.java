/*
 * A TencentNativeAdLoader variant that reports itself as a SPLASH source. When the slot state
 * supplies a container, it wraps ads in a SplashAd3 view bound to that container instead of using
 * the parent's wrapping. It keeps only the latest SplashAd3, and cancels the previous one's
 * animator whenever that view is replaced and again on release. Without a container it falls back
 * entirely to the superclass.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader2 extends TencentNativeAdLoader {

    /**
     * The most recent splash view. It is replaced on each wrap that has a container and cleared on
     * release.
     */
    private SplashAd3 splashView;

    public SplashAdLoader2(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener2, AdSlotState adSlotState, String loadId) {
        super(context, adController, positionConfig, adListener2, adSlotState, loadId);
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039426L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdView2 wrapView(AdView2 adView) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adSlotState = this.slotState;
        // A missing slot state counts the same as having no container.
        ViewGroup container = adSlotState == null ? null : adSlotState.getContainer();
        if (container == null) {
            AdView2 applyAdStyle = super.wrapView(adView);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039426L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return applyAdStyle;
        }
        // On this path the incoming adView is not used; the new SplashAd3 is returned in its
        // place.
        SplashAd3 newView = new SplashAd3(this.context, container);
        SplashAd3 oldView = this.splashView;
        if (oldView != null) {
            // Stops the replaced view's animator so that it does not keep running once the new
            // view takes over.
            oldView.cancelAnimator();
        }
        this.splashView = newView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039426L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newView;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Parent cleanup runs first, then the splash view's animator is cancelled and the
        // reference dropped, so a second release does nothing further here.
        super.release();
        SplashAd3 view = this.splashView;
        if (view != null) {
            view.cancelAnimator();
            this.splashView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039426L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
