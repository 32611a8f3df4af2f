/*
 * Runs feed ad slots, each keyed by a position id taken from JSON requests, and reports each
 * slot's events back as JSON strings through a JsCallback. loadAd creates or reuses one loader and
 * one FrameLayout container per key and installs a listener. When the ad loads, that listener
 * attaches the container inside the FeedAdContainerView, renders the ad and reports its size in
 * dp. updateAdPosition only moves containers whose load has finished. showAd and onAdShowed use
 * the animation flag last stored by updateAdPosition. destroy sets a flag that updateAdPosition,
 * showAd and the load and failure callbacks check, then empties the container view and the loader
 * map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private Activity activity;
    private FeedAdContainerView containerView;
    /**
     * Captured once at construction and never refreshed, so if the container later moves within
     * the window these offsets are stale.
     */
    final private int[] windowLocation;
    private HashMap<String, AdLoader2> adViews = new HashMap<>(); // 每个广告位对应的广告加载器，每个广告位只保持一份
    private HashMap<String, Boolean> clickFlags = new HashMap<>(); // 广告位是否已加载完成
    private HashMap<String, Boolean> boolFlags = new HashMap<>(); // 更新位置时传入的标识，显示广告时沿用
    private boolean destroyed;

    private static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FeedAdManager(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;
        int[] location = new int[]{0,0};
        containerView.getLocationInWindow(location);
        windowLocation = location;
    }

    /**
     * 主动更新广告位置
     */
    public void updateAdPosition(JSONObject object) {
        if (object == null) {
            return;
        }

        // 只有在广告加载完成之后才允许更新广告位置
        int fx = DensityCalculator.dp2px((float) object.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int fy = DensityCalculator.dp2px((float) object.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String keyName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean boolFlag = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean alpha = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is stored before the loaded check, so an update sent before loading finishes
        // still decides whether later shows animate.
        boolFlags.put(keyName, boolFlag);

        AdLoader2 loader = adViews.get(keyName);
        // Calls for an unknown key, or for a slot whose current load has not reached onAdLoaded,
        // are dropped rather than queued.
        if (loader == null || !Boolean.TRUE.equals(clickFlags.get(keyName))) {
            return;
        }

        // 阻止在销毁之后仍然有操作
        if (destroyed) {
            return;
        }
        AdConfig config = loader.getConfig();
        if (config == null) {
            return;
        }
        ViewGroup adView = config.getAdContainer();
        if (adView == null) {
            return;
        }
        // boolFlag and alpha are passed through unchanged, so how they affect the move is up to
        // moveAdView.
        containerView.moveAdView(adView, fx + windowLocation[0], fy + windowLocation[1], boolFlag, alpha);
    }

    /**
     * 暂停某个广告
     */
    public boolean pauseAd(JSONObject object) {
        if(object == null) {
            return false;
        }

        // Returns false when the id is missing or has no loader; true only means the pause was
        // handed to the loader.
        String adpid = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adpid)) {
            return false;
        }

        AdLoader2 loader = adViews.get(adpid);
        if(loader == null) {
            return false;
        }
        loader.pause();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 恢复暂停的广告
     */
    public boolean resumeAd(JSONObject object) {
        if(object == null) {
            return false;
        }

        // Same lookup as pauseAd; true only means resume was handed to the loader.
        String adpid = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(adpid)) {
            return false;
        }

        AdLoader2 loader = adViews.get(adpid);
        if(loader == null) {
            return false;
        }
        loader.resume();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * 加载广告
     */
    public AdLoader2 loadAd(JSONObject object, final JsCallback callback) throws JSONException {
        if (object == null || activity == null) {
            return null;
        }
        final String keyName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int width = DensityCalculator.dp2px((float) object.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // A single json object is shared by every callback of this load, so each event overwrites
        // the status entry while size entries written earlier stay in later messages.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyName);

        AdLoader2 loader = adViews.get(keyName);
        // Every load resets the slot to "not loaded", which blocks updateAdPosition until the new
        // onAdLoaded arrives.
        clickFlags.put(keyName, Boolean.FALSE);
        // Only the first load for a key builds a container and loader. Later loads reuse them and
        // only install a new listener.
        if (loader == null) {
            FrameLayout adView = new FrameLayout(activity);
            // A width of zero or less leaves the container unsized here; onAdLoaded then makes its
            // layout width MATCH_PARENT.
            if (width > 0) {
                adView.setLeft(0);
                adView.setRight(width);
            }

            AdConfig config = new AdConfig();
            config.setActivity(activity);
            config.setAdPositionId(keyName);
            config.setAdContainer(adView);
            loader = ComponentManager.Companion.getInstance().getAdComponent().createFeedAdLoader(config);
            adViews.put(keyName, loader);
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName;
        }

        loader.setListener(new AdListener2() {

            @Override
            public void onAdClosed() {
                // The closed and clicked callbacks report without checking the destroyed flag.
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClicked() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.call(json.toString());
                }

                // 广告点击之后
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdFailed(String error) {
                // A failure that arrives after destroy is not reported to the callback.
                if (destroyed) {
                    return;
                }

                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
            }

            @Override
            public void onAdShowed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {

                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // The loader is looked up again by key, so once destroy has cleared the map
                // nothing is shown.
                AdLoader2 loader = adViews.get(keyName);
                if (loader != null) {
                    AdConfig config = loader.getConfig();
                    ViewGroup adView = config.getAdContainer();
                    Boolean boolFlag = boolFlags.get(keyName);
                    // When no flag has been stored for this key, the ad shows without animation.
                    Boolean ifAnimate = boolFlag != null ? boolFlag : false;
                    containerView.showAdView(adView, ifAnimate);
                }
            }

            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }

                // The slot is marked loaded before the callback runs, so a position update sent
                // synchronously from the callback is accepted.
                clickFlags.put(keyName, Boolean.TRUE);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.call(json.toString());
                }
                AdLoader2 loader = adViews.get(keyName);
                if (loader != null) {
                    AdConfig config = loader.getConfig();
                    if (containerView == null) {
                        return;
                    }

                    if (config != null) {
                        ViewGroup adView = config.getAdContainer();
                        if (adView != null) {
                            // The container is attached at the requested width, and any views left
                            // from an earlier load are removed before show renders the new ad into
                            // it.
                            containerView.attachAdView(width, adView);
                            adView.removeAllViews();

                            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                            // For example, width 0 gives MATCH_PARENT and width 600 gives exactly
                            // 600 px.
                            layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                            adView.setLayoutParams(layoutParams);

                            loader.show(FeedAdManager.this.activity);
                            // Posting defers the measurement until after the current message,
                            // giving show a chance to lay out the ad before its height is read.
                            adView.post(() -> {
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityCalculator.px2dp(width));
                                    int height = adView.getHeight();
                                    // A height of zero means layout has not finished, so reporting
                                    // waits for the next global layout pass.
                                    if (height <= 0) {
                                        // 尚未完成布局，等布局完成后再回调高度
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        // Reports the measured height once, converted to dp, and
                                        // then unregisters itself.
                                        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                            int tmpHeight = adView.getHeight();
                                            try {
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityCalculator.px2dp(tmpHeight));
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tmpHeight;
                                                if (callback != null) {
                                                    callback.call(json.toString());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // The listener removes itself through the view tag
                                            // because a lambda cannot refer to itself while it is
                                            // being defined.
                                            Object tmp = adView.getTag();
                                            if (tmp instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tmp);
                                                adView.setTag(null);
                                            }
                                        };
                                        // Any listener still pending from an earlier load of this
                                        // container is removed first, so at most one waits per
                                        // container.
                                        Object tag = adView.getTag();
                                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                            adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                        }
                                        adView.setTag(listener);
                                        adView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                                        return;
                                    }
                                    // When the height is already known, it is reported straight
                                    // away, in dp, alongside the width written above.
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityCalculator.px2dp(height));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                    if (callback != null) {
                                        callback.call(json.toString());
                                    }
                                } catch (JSONException e) {
                                }
                            });
                        }
                    }
                }
            }
        });
        // The listener is set before load starts, so no early event is missed.
        loader.load();

        // Returns the loader even when it was reused from an earlier call.
        return loader;
    }

    /**
     * 主动显示广告
     */
    public void showAd(JSONObject object) {
        if (destroyed || adViews == null) {
            return;
        }
        String keyName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader2 loader = adViews.get(keyName);
        if (loader != null) {
            // Shows the container regardless of load state and then lets the loader report the
            // show.
            ViewGroup adView = loader.getConfig().getAdContainer();
            Boolean boolFlag = boolFlags.get(keyName);
            Boolean ifAnimate = boolFlag != null ? boolFlag : false;

            containerView.showAdView(adView, ifAnimate);
            loader.reportShow();
        }
    }

    /**
     * 销毁操作
     */
    public void destroy() {
        // The flag is set first so that callbacks arriving during teardown already bail out.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // Nulling the container makes a later onAdLoaded stop before attaching anything.
        containerView = null;
        if (adViews != null) {
            adViews.clear();
        }
    }

    /**
     * These static accessors hand out the live internal fields, not copies, so changes made
     * through them affect the manager directly.
     */
    public static HashMap getAdViews(FeedAdManager feedAdManager) {
        return feedAdManager.adViews;
    }

    public static FeedAdContainerView getContainerView(FeedAdManager feedAdManager) {
        return feedAdManager.containerView;
    }

    public static HashMap getBoolFlags(FeedAdManager feedAdManager) {
        return feedAdManager.boolFlags;
    }

    public static HashMap getClickFlags(FeedAdManager feedAdManager) {
        return feedAdManager.clickFlags;
    }

    public static boolean isDestroyed(FeedAdManager feedAdManager) {
        return feedAdManager.destroyed;
    }

    public static Activity getActivity(FeedAdManager feedAdManager) {
        return feedAdManager.activity;
    }
}
