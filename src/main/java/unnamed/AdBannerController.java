/*
 * Wraps an AdRequestController for one ad container and tracks the ad view it produces. The
 * constructor stores the container in an AdSlotState and resolves the host Activity. It then
 * registers a listener whose callbacks drive the flow: onAdLoaded asks the loader to load into
 * that Activity, onAdReady records the container's last child as the ad view, and onAdClosed
 * passes the placement to the removal callback. refreshAd either shows that view again or re-inits
 * the loader, up to a retry limit. destroy drops the loader, view and callback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdBannerController {
    /**
     * Bounds refreshAd re-inits. retryCount is tested with ">" before it is incremented, so counts
     * 0 through 5 each allow one more init, giving up to six init calls in all.
     */
    private static final int MAX_RETRIES = 5;
    /**
     * Null when the container's context resolves to no Activity, and again after destroy.
     */
    private AdRequestController adLoader;
    /**
     * Only incremented, and only by refreshAd.
     */
    private int retryCount;
    /**
     * The child last added to the container when the ad became ready. It is null before then and
     * after destroy, and refreshAd reads null as "no ad yet".
     */
    private View adView;
    /**
     * Told which placement closed. It is assigned by setCallback and may be null.
     */
    private ContentBaiduInfoItemXmView.AdRemoveListener callback;

    /**
     * The container goes into slotState before the Activity lookup. If no Activity is found, the
     * constructor returns early with adLoader null and no listener registered, so refreshAd then
     * does nothing.
     */
    public AdBannerController(ViewGroup adContainer, final NameHolder placementInfo) {
        AdSlotState slotState = new AdSlotState();
        slotState.setContainer(adContainer);

        Activity activity = ActivityUtils.getActivityByContext(adContainer.getContext());
        if (activity == null) {
            return;
        }
        // The placement's name is wrapped in a LabelHolder. slotState is handed over so that
        // onAdReady can read the container back through getReportInfo.
        adLoader = new AdRequestController(activity, new LabelHolder(placementInfo.getName()), slotState);
        adLoader.initPipeline(new NoOpAdListener() {
            @Override
            public void onAdReady() {
                long startTime = System.currentTimeMillis();
                // destroy may have cleared the loader before this callback arrives, and then
                // nothing is recorded.
                if (getAdLoader(AdBannerController.this) == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174039373L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdSlotState slotState = getAdLoader(AdBannerController.this).getReportInfo();
                ViewGroup container = slotState == null ? null : slotState.getContainer();
                // With three children the view at index 2 is taken. With none, getChildAt(-1)
                // returns null, so adView stays null and refreshAd will keep retrying.
                if (container != null) {
                    setAdView(AdBannerController.this, container.getChildAt(container.getChildCount() - 1));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Loads into the Activity resolved in the constructor.
                getAdLoader(AdBannerController.this).loadAd(activity);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                if (getCallback(AdBannerController.this) != null) {
                    // Passes the placementInfo captured by the constructor, so the listener learns
                    // which placement closed.
                    getCallback(AdBannerController.this).onAdRemoved(placementInfo);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039374L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
    }

    /**
     * Static so the anonymous listener can write the field. The view is returned unchanged.
     */
    public static View setAdView(AdBannerController adBannerController, View view) {
        long startTime = System.currentTimeMillis();
        adBannerController.adView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * Static read used by onAdClosed; it returns null once destroy has run.
     */
    public static ContentBaiduInfoItemXmView.AdRemoveListener getCallback(AdBannerController adBannerController) {
        long startTime = System.currentTimeMillis();
        ContentBaiduInfoItemXmView.AdRemoveListener callback = adBannerController.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    /**
     * Static read used by the listener callbacks; it returns null once destroy has run.
     */
    public static AdRequestController getAdLoader(AdBannerController adBannerController) {
        long startTime = System.currentTimeMillis();
        AdRequestController adLoader = adBannerController.adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adLoader;
    }

    /**
     * The loader is asked to scheduleReset before the reference is dropped. Afterwards onAdReady
     * and onAdClosed find null fields and do nothing, and a second call only clears fields that
     * are already null.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            adLoader.scheduleReset();
            adLoader = null;
        }
        adView = null;
        callback = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Until this is called, onAdClosed has no one to notify.
     */
    public void setCallback(ContentBaiduInfoItemXmView.AdRemoveListener adClickCallback) {
        long startTime = System.currentTimeMillis();
        this.callback = adClickCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Null until onAdReady has found a child in the container.
     */
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View view = adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    /**
     * If an ad view exists, it is shown again through ViewVisibilityUtils. Otherwise the loader is
     * re-inited, but only while retries remain and a loader exists.
     */
    public void refreshAd() {
        long startTime = System.currentTimeMillis();
        if (adView == null) {
            if (retryCount > MAX_RETRIES || adLoader == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174039375L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            retryCount++;
            adLoader.init();
        } else {
            ViewVisibilityUtils.showView(adView);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
