/*
 * Feed ad loader that reports itself as a splash source. When the slot state supplies a container,
 * wrapView ignores the passed view and returns a new SplashAd3 built on that container, keeping it
 * so its animator can be cancelled later. destroy runs the parent teardown, then cancels and drops
 * the kept view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAd4 extends FeedAdLoader {

    private SplashAd3 splashView;

    public SplashAd4(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener, AdSlotState slotState, String traceId) {
        super(context, baseAdController, configItem, adListener, slotState, traceId);
    }

    @Override
    public void destroy() {

        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimator();
            splashView = null;
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public AdView2 wrapView(AdView2 adView) {
        ViewGroup container = null;
        if (slotState != null) {
            container = slotState.getContainer();
        }
        if (container != null) {
            SplashAd3 view = new SplashAd3(context, container);
            // Cancel the old view's animator before replacing it, so only the newest splash view
            // keeps animating.
            if (splashView != null) {
                splashView.cancelAnimator();
            }
            splashView = view;
            return view;
        }
        return super.wrapView(adView);
    }

}
