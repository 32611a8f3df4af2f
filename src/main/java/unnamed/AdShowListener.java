/*
 * Declares interstitial callbacks for show, load, close and preload on top of AdListener4. Each
 * callback takes an Activity or Context plus a config object. The nested adapter gives all four
 * empty bodies, so a subclass overrides only the callbacks it needs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdShowListener extends AdListener4 {

    void onInterstitialShow(Activity activity, RequestConfig configInfo);

    @Deprecated
    void onInterstitialLoad(Activity activity, TextOptions configInfo);

    void onInterstitialClose(Activity activity, LoadConfig duration);

    void onInterstitialPreload(Context context, TextOptions configInfo);

    /**
     * 方便业务实现时快速实现不需要的功能
     */
    class AdShowListenerAdapter implements AdShowListener {

        @Override
        public void onInterstitialShow(Activity activity, RequestConfig configInfo) {
        }

        /**
         * Any callback the subclass does not override is silently ignored.
         */
        @Override
        public void onInterstitialLoad(Activity activity, TextOptions configInfo) {

        }

        @Override
        public void onInterstitialClose(Activity activity, LoadConfig duration) {

        }

        @Override
        public void onInterstitialPreload(Context context, TextOptions configInfo) {
        }
    }
}
