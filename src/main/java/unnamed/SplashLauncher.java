/*
 * Hands a splash ad held by SplashClickEyeManager over to a small click-eye view once the splash
 * screen is left. launch checks that the manager is enabled, asks it to attach a click-eye
 * container to the activity's content view, turns off the transition animation, and registers a
 * SplashEyeListener on the ad. When the manager reports the end, the ad shows its click-eye view
 * in the content view and the manager's ad is cleared. Closing the eye removes the container and
 * clears the ad as well.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashLauncher {
    private final Activity activity;

    public SplashLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        // When the feature is disabled, the held ad is cleared and nothing is attached.
        if (!manager.isEnabled()) {
            manager.clearSplashAd();
            return;
        }
        View view = createClickEyeView();
        // A null view means there was no ad or the manager attached nothing; no listener is
        // registered in that case.
        if (view == null) {
            return;
        }
        // Zero enter and exit animations make the activity switch immediate.
        activity.overridePendingTransition(0, 0);
        CSJSplashAd splashAd = manager.getSplashAd();
        SplashEyeListener listener = new SplashEyeListener(view, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(listener);
        }
    }

    private View createClickEyeView() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        CSJSplashAd splashAd = manager.getSplashAd();
        if (splashAd == null) {
            return null;
        }
        // The anonymous listener captures the ad fetched here and the manager; onStart does
        // nothing.
        ViewGroup attachClickEye = manager.attachClickEye(
                (ViewGroup) this.activity.findViewById(android.R.id.content),
                new SplashClickEyeManager.ClickEyeListener() {
                    @Override
                    public void onEnd() {
                        splashAd.showSplashClickEyeView(
                                (ViewGroup) activity.findViewById(android.R.id.content));
                        manager.clearSplashAd();
                    }

                    @Override
                    public void onStart(int i) {
                    }
                });
        return attachClickEye;
    }

    public static class SplashEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references let the view and the ad be collected while the SDK still holds this
         * listener.
         */
        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public SplashEyeListener(View view, CSJSplashAd splashAd) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClick() {
        }

        @Override
        public void onSplashClickEyeClose() {
            // If the view was already collected or an earlier close nulled the reference, removal
            // is skipped, but the manager's ad is still cleared.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                DisplayUtils.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            SplashClickEyeManager.getInstance().clearSplashAd();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
        }
    }
}
