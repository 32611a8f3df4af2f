/*
 * Loads one feed ad through the KsAdSDK load manager and places its view in the slot's container,
 * passing load, show, click and dislike events to the shared AdListener5. onStartLoad builds a
 * scene for a single ad, sized to the container when its width is known, and hands requestFeedAd
 * to runWhenReady. The SDK callback then either stores the first ad with its interaction listener
 * and calls notifyLoaded, or stores an error message and calls onLoadFailed. showAd attaches the
 * stored ad's view, and loadData reads ad info out of it, so both depend on a successful load
 * first. The static accessors let the anonymous callbacks read or write the fields logTag,
 * listener, feedAd and interactionListener through an explicit provider argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * Feed-ad source built on KuaiShouBiddingAd; buildKsScene, runWhenReady, notifyLoaded,
 * onLoadFailed, setErrorMessage and the fields listener, slotState and logTag come from that
 * superclass chain.
 */
public class KsFeedAdProvider extends KuaiShouBiddingAd {

    /**
     * Ad from the latest successful load. It is null until onFeedAdLoad stores the first list
     * entry, and a later successful load replaces it.
     */
    private KsFeedAd feedAd;
    /**
     * Listener created in onFeedAdLoad and kept here so that showAd can set the same instance on
     * the ad again just before it attaches the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass; this class adds no constructor state of
     * its own.
     */
    public KsFeedAdProvider(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem item, AdListener5 listener, AdSlotState slotState, String requestId) {
        super(context, controller, item, listener, slotState, requestId);
    }

    /** Reads the SDK's AdInfo out of the loaded feed ad by reflection. */
    @Override
    public Object loadData() throws Throwable {
            // Precondition: feedAd must already be set by a successful load, because getClass on a
            // null feedAd throws NullPointerException. Each method here also measures its own
            // elapsed milliseconds and prints them only when they exceed the fixed constant; the
            // print never changes what the method returns or does.
            long start = System.currentTimeMillis();
            Class<?> clazz = feedAd.getClass();
            // getDeclaredField searches only the runtime class of the ad, not its superclasses. A
            // missing field surfaces as NoSuchFieldException, and a field of another type fails
            // the cast below with ClassCastException; both propagate through the throws clause.
            Field field = clazz.getDeclaredField(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Lets the read below bypass the field's access modifier. It applies only to this
            // Field object, so it is set again on every call.
            field.setAccessible(true);
            AdInfo info = (AdInfo) field.get(feedAd);
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
    }

    @Override
    public void onStartLoad() {
            long start = System.currentTimeMillis();
            // The scene builder comes from the superclass and is limited to a single ad, because
            // onFeedAdLoad only ever uses the first list entry.
            KsScene.Builder sceneBuilder = buildKsScene();
            sceneBuilder.adNum(1);
            // A width is set only when slotState and its container both exist and the container
            // reports a non-zero width. A view that has not been laid out yet reports 0, in which
            // case the builder gets no width.
            if (Objects.nonNull(slotState) && Objects.nonNull(slotState.getContainer())) {
                int width = slotState.getContainer().getWidth();
                if (width != 0) {
                    sceneBuilder.width(width);
                }
            }
            // The lambda captures this builder, so the ad count and width chosen here go into the
            // request whenever runWhenReady invokes it. The container width is read now, at start
            // time, not when the request runs.
            runWhenReady(() -> requestFeedAd(sceneBuilder));
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Builds the scene and starts the SDK load. Results arrive only through the anonymous
     * FeedAdListener below, which makes every later change to feedAd, interactionListener and the
     * stored error message.
     */
    private void requestFeedAd(KsScene.Builder sceneBuilder) {
            long start = System.currentTimeMillis();
            KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                        long start = System.currentTimeMillis();
                        // The failure is logged under the shared log tag, with the SDK's code and
                        // message joined by decoded separator text.
                        String tag = getErrorTag(KsFeedAdProvider.this);
                        LogUtil.logError(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + msg);
                        // clearState calls onLoadFailed with code 0 and whatever message is stored
                        // at that moment. reportLoadError then stores the code and message text
                        // through setErrorMessage.
                        clearState(KsFeedAdProvider.this);
                        reportLoadError(KsFeedAdProvider.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long end = System.currentTimeMillis();
                        long tt = end - start;
                        if (tt > 1716174040363L) {
                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }

                @Override
                public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                        long start = System.currentTimeMillis();
                        // The callback is logged before the list is checked, so the line appears
                        // on both the fill and no-fill paths.
                        String tag = getLogTag(KsFeedAdProvider.this);
                        LogUtil.logError(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // A null list, an empty list and a null first entry all take the no-fill
                        // branch, and entries after the first are ignored. Example: a list of two
                        // ads stores only index 0.
                        if (Objects.nonNull(list) && list.size() > 0 && Objects.nonNull(list.get(0))) {
                            setFeedAd(KsFeedAdProvider.this, list.get(0));
                            // The ad is stored first because every following step reads it back
                            // through getFeedAd. reportExtra receives the ad's media extra info.
                            reportExtra(getFeedAd(KsFeedAdProvider.this).getMediaExtraInfo());
                            //是否静音
                            getFeedAd(KsFeedAdProvider.this).setVideoSoundEnable(false);
                            // The new listener goes into interactionListener as well as onto the
                            // ad below, which lets showAd reinstall the same instance later.
                            setInteractionListener(KsFeedAdProvider.this, new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {
                                        long start = System.currentTimeMillis();
                                        String tag = getClickTag(KsFeedAdProvider.this);
                                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                        // getClickListener and getClickCallback both read the
                                        // listener field, so the null check guards the onAdClicked
                                        // call that follows.
                                        if (Objects.nonNull(getClickListener(KsFeedAdProvider.this))) {
                                            getClickCallback(KsFeedAdProvider.this).onAdClicked();
                                        }
                                        long end = System.currentTimeMillis();
                                        long tt = end - start;
                                        if (tt > 1716174040362L) {
                                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }

                                @Override
                                public void onAdShow() {
                                        long start = System.currentTimeMillis();
                                        // Show events are logged under the shared tag and
                                        // forwarded as onAdShow only when a listener is
                                        // registered.
                                        String tag = getShowTag(KsFeedAdProvider.this);
                                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                        if (Objects.nonNull(getShowListener(KsFeedAdProvider.this))) {
                                            getShowCallback(KsFeedAdProvider.this).onAdShow();
                                        }
                                        long end = System.currentTimeMillis();
                                        long tt = end - start;
                                        if (tt > 1716174040362L) {
                                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }

                                @Override
                                public void onDislikeClicked() {
                                        long start = System.currentTimeMillis();
                                        // A dislike click is forwarded to the listener as
                                        // onAdClosed. There is no separate dislike event.
                                        String tag = getDislikeTag(KsFeedAdProvider.this);
                                        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{},
                                                new byte[]{}));
                                        if (Objects.nonNull(getDislikeListener(KsFeedAdProvider.this))) {
                                            getCloseListener(KsFeedAdProvider.this).onAdClosed();
                                        }
                                        long end = System.currentTimeMillis();
                                        long tt = end - start;
                                        if (tt > 1716174040362L) {
                                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }

                                @Override
                                public void onDownloadTipsDialogShow() {
                                        // The download-tips dialog callbacks only run the timing
                                        // check; nothing is logged or forwarded to the listener.
                                        long start = System.currentTimeMillis();
                                        long end = System.currentTimeMillis();
                                        long tt = end - start;
                                        if (tt > 1716174040362L) {
                                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {
                                        long start = System.currentTimeMillis();
                                        long end = System.currentTimeMillis();
                                        long tt = end - start;
                                        if (tt > 1716174040362L) {
                                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                }
                            });
                            // The listener is attached before notifyLoaded, so show and click
                            // events are already routed when the caller learns the ad is ready.
                            getFeedAd(KsFeedAdProvider.this).setAdInteractionListener(getInteractionListener(KsFeedAdProvider.this));
                            // notifyLoaded runs only when a listener exists. Without one, the ad
                            // is still stored and showAd can still attach it.
                            if (Objects.nonNull(getLoadListener(KsFeedAdProvider.this))) {
                                KsFeedAdProvider.this.notifyLoaded();
                            }
                        } else {
                            // Uses the same pair of calls as onError: onLoadFailed with code 0 and
                            // the stored message, then decoded no-fill text is stored as the error
                            // message.
                            clearStateOnNoFill(KsFeedAdProvider.this);
                            reportNoFillError(KsFeedAdProvider.this, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        long end = System.currentTimeMillis();
                        long tt = end - start;
                        if (tt > 1716174040363L) {
                            System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
            });
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public boolean isBiddingEnabled() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
    }

    @Override
    public void showAd(Activity activity) {
            long start = System.currentTimeMillis();
            // Does nothing before a successful load has set feedAd, or when no activity is given.
            if (Objects.nonNull(feedAd) && Objects.nonNull(activity)) {
                // This view is fetched to check whether it already has a parent.
                View feedView = feedAd.getFeedView(activity);
                // Only attach the feed view when it has no parent yet
                if (Objects.isNull(feedView.getParent())) {
                    // Without slotState or its container there is nowhere to attach, so the call
                    // returns without effect. Android's ViewGroup.addView throws
                    // IllegalStateException for a child that already has a parent, and repeated
                    // showAd calls rely on the parent check above.
                    if (Objects.nonNull(slotState) && Objects.nonNull(slotState.getContainer())) {
                        // The stored listener is set on the ad again right before the view goes
                        // into the container.
                        feedAd.setAdInteractionListener(interactionListener);
                        slotState.getContainer().addView(feedAd.getFeedView(activity));
                    }
                }
            }
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Returns logTag. getErrorTag, getLogTag, getClickTag, getShowTag and getDislikeTag all return
     * this same field.
     */
    public static String getErrorTag(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            String str = ksFeedAdProvider.logTag;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Stores str through setErrorMessage. It has the same effect as reportNoFillError.
     */
    public static void reportLoadError(KsFeedAdProvider ksFeedAdProvider, String str) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.setErrorMessage(str);
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls onLoadFailed with code 0 and the message stored at call time. The SDK's own error code
     * is not passed on.
     */
    public static void clearState(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.onLoadFailed(0, ksFeedAdProvider.getErrorMessage());
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Returns logTag, used here for the log line written when a load callback arrives.
     */
    public static String getLogTag(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            String str = ksFeedAdProvider.logTag;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Returns the listener field. Every AdListener5 accessor in this class returns that same
     * field, so a null result means no listener is registered.
     */
    public static AdListener5 getLoadCallback(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Stores the no-fill text through setErrorMessage.
     */
    public static void reportNoFillError(KsFeedAdProvider ksFeedAdProvider, String str) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.setErrorMessage(str);
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Same call as clearState: onLoadFailed with code 0 and the current stored message.
     */
    public static void clearStateOnNoFill(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.onLoadFailed(0, ksFeedAdProvider.getErrorMessage());
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Returns listener. A non-null result is what lets onFeedAdLoad call notifyLoaded.
     */
    public static AdListener5 getLoadListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            String str = ksFeedAdProvider.logTag;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Returns listener; onAdClicked calls it only after getClickListener has returned non-null.
     */
    public static AdListener5 getClickCallback(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns logTag for the show log line.
     */
    public static String getShowTag(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            String str = ksFeedAdProvider.logTag;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Returns listener; the show callback uses it as the null check before forwarding.
     */
    public static AdListener5 getShowListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns listener; the show callback calls onAdShow on it.
     */
    public static AdListener5 getShowCallback(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns listener; the dislike callback uses it as the null check before forwarding.
     */
    public static AdListener5 getDislikeListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns listener; the dislike callback calls onAdClosed on it.
     */
    public static AdListener5 getCloseListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Returns logTag for the dislike log line.
     */
    public static String getDislikeTag(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            String str = ksFeedAdProvider.logTag;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Returns listener; the click callback uses it as the null check before forwarding.
     */
    public static AdListener5 getClickListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            AdListener5 adListener = ksFeedAdProvider.listener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adListener;
    }

    /**
     * Assigns interactionListener and returns the same object; onFeedAdLoad ignores the return
     * value.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdProvider ksFeedAdProvider, KsFeedAd.AdInteractionListener adInteractionListener) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.interactionListener = adInteractionListener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInteractionListener;
    }

    /**
     * Assigns feedAd and returns it, which replaces any ad kept from an earlier load.
     */
    public static KsFeedAd setFeedAd(KsFeedAdProvider ksFeedAdProvider, KsFeedAd ksFeedAd) {
            long start = System.currentTimeMillis();
            ksFeedAdProvider.feedAd = ksFeedAd;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ksFeedAd;
    }

    /**
     * Returns feedAd, which stays null until the first successful load.
     */
    public static KsFeedAd getFeedAd(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            KsFeedAd ksFeedAd = ksFeedAdProvider.feedAd;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ksFeedAd;
    }

    /**
     * Returns the stored interaction listener, which stays null until onFeedAdLoad has set it.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdProvider ksFeedAdProvider) {
            long start = System.currentTimeMillis();
            KsFeedAd.AdInteractionListener adInteractionListener = ksFeedAdProvider.interactionListener;
            long end = System.currentTimeMillis();
            long tt = end - start;
            if (tt > 1716174040363L) {
                System.out.println(tt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInteractionListener;
    }
}
