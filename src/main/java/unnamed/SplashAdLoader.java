/*
 * Loads a Pangle splash ad through TTAdNative, keeps the rendered CSJSplashAd and forwards its
 * click, show and close events to the AdListener5 held by the base loader. onStartLoad builds the
 * slot with buildAdSlot2 and registers the load listener. Only a successful render stores splashAd
 * and attaches the event listener, so showAd, getCachedObject and reflectBiddingObject depend on
 * that callback having run. With useIcon on, showAd also binds a ClickEyeHolder and the
 * SplashClickEyeManager singleton, whose shared enabled flag decides who clears the ad after
 * close. The static accessors near the end read listener, logTag or useIcon for the anonymous
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器，可选点睛模式
 */
public class SplashAdLoader extends BiddingAdLoader {

    /**
     * 配置中的 useIcon 开关，开启时使用点睛模式
     */
    private final boolean useIcon;
    /**
     * 点睛监听引用
     */
    private ClickEyeHolder clickEyeListener;
    /**
     * 点睛管理引用
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * 穿山甲开屏广告
     */
    private CSJSplashAd splashAd;

    /**
     * useIcon is read once from the position config here and never reassigned, so the
     * slot-building path and the show path for this loader are fixed at construction.
     */
    public SplashAdLoader(Context context,
                          BaseAdController host,
                          PositionConfigBean.PositionConfigItem item,
                          AdListener5 listener,
                          AdSlotState state,
                          String tag) {
        // Fields read later, such as slotState, listener, logTag, codeId and adMarkup, are
        // inherited from BiddingAdLoader and set up by this call.
        super(context, host, item, listener, state, tag);
        useIcon = item.isUseIcon();
    }

    /**
     * Starts an asynchronous request whose outcome arrives only through the listener below; the
     * value passed after the listener is the timeout argument handed to loadSplashAd.
     */
    @Override
    public void onStartLoad() {
        // Start time for the elapsed-cost check at the end of the method; that check, like the
        // matching ones in every other method here, only prints and never changes what the method
        // does or returns.
        final long __t = System.currentTimeMillis();
        final AdSlot slot = buildAdSlot2();
        createAdNative2().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            // On load failure, cleanupOnLoadFail first reports code 0 through onLoadFailed with
            // whatever error message is stored at that moment, and only then is the SDK's code and
            // message joined into a string and stored as the error message.
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long __st = System.currentTimeMillis();
                cleanupOnLoadFail(SplashAdLoader.this);
                notifyLoadFailed(SplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.logInfo(getTagLoadFail(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __cost50 = System.currentTimeMillis() - __st;
                if (__cost50 > 1716174040269L) {
                    System.out.println(__cost50 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Nothing is stored or reported here; the loader counts as loaded only after the
            // render succeeds, because splashAd is assigned only in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {
                long __st = System.currentTimeMillis();
                long __cost3 = System.currentTimeMillis() - __st;
                if (__cost3 > 1716174040269L) {
                    System.out.println(__cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A render failure is handled exactly like a load failure: the same onLoadFailed call
            // with code 0, then the SDK error code and message are stored.
            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                long __st = System.currentTimeMillis();
                cleanupOnRenderFail(SplashAdLoader.this);
                notifyRenderFailed(SplashAdLoader.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtil.logInfo(getTagRenderFail(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __cost6 = System.currentTimeMillis() - __st;
                if (__cost6 > 1716174040269L) {
                    System.out.println(__cost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // splashAd is assigned before notifyLoaded, so a listener that reacts to the load by
            // calling showAd or getCachedObject already sees the rendered ad; the extras from
            // getMediaExtraInfo are passed to handleExtras before that notification as well.
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long __st = System.currentTimeMillis();
                LogUtil.logInfo(getTagRender(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 赋值
                splashAd = ad;
                // 处理其他信息
                handleExtras(ad.getMediaExtraInfo());
                // 有监听时回调加载成功
                if (getLoadCallback(SplashAdLoader.this) != null) {
                    SplashAdLoader.this.notifyLoaded();
                }

                // Only an ad whose interaction type equals 4 gets an AdDownloadListener bound to
                // this loader; other types get none.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener(SplashAdLoader.this));
                }

                //监听开屏广告的点击以及状态回调
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    // Registered once per rendered ad; every event is relayed to the single
                    // listener field, and a missing listener turns the callback into a log entry
                    // only.
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long __st2 = System.currentTimeMillis();
                        LogUtil.logInfo(getTagClick(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(SplashAdLoader.this) != null) {
                            getClickCallback(SplashAdLoader.this).onAdClicked();
                        }
                        long __cost4 = System.currentTimeMillis() - __st2;
                        if (__cost4 > 1716174040269L) {
                            System.out.println(__cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // closeType decides the relay: 1 gives onAdClosed, 2 or 4 give onAdSkipped
                    // followed by onAdClosed, 3 gives onAdClosed, and any other value also gives
                    // onAdClosed. For example closeType 2 produces two callbacks, in that order.
                    // onSplashClosed runs before any of them, so its log and toast reflect the
                    // manager state before any cleanup.
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long __st2 = System.currentTimeMillis();
                        LogUtil.logInfo(getTagClose(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        onSplashClosed(SplashAdLoader.this);
                        if (closeType == 1) {
                            LogUtil.logInfo(getTagSkip(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getSkipCallback(SplashAdLoader.this) != null) {
                                getSkipCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            LogUtil.logInfo(getTagCloseSecond(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (hasClickEyeCallback(SplashAdLoader.this) != null) {
                                getClickEyeCallback(SplashAdLoader.this).onAdSkipped();
                                getCloseCallbackSecond(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            LogUtil.logInfo(getTagCloseThird(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCloseListenerThird(SplashAdLoader.this) != null) {
                                getCloseCallback(SplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            if (getCloseListenerFourth(SplashAdLoader.this) != null) {
                                getCloseCallbackFourth(SplashAdLoader.this).onAdClosed();
                            }
                        }
                        // 先判断是否还在点睛状态，如果不是则直接清理
                        boolean isEnabled = SplashClickEyeManager.getInstance().isEnabled();
                        // If the ready-to-show callback never set the manager's enabled flag,
                        // nothing else will clear the ad it holds, so it is cleared here; when the
                        // flag is set, clearing is left to ClickEyeHolder's close callback or to
                        // the end of its animation.
                        if (isUseIcon(SplashAdLoader.this) && !isEnabled) {
                            SplashClickEyeManager.getInstance().clearSplashAd();
                        }
                        long __cost5 = System.currentTimeMillis() - __st2;
                        if (__cost5 > 1716174040269L) {
                            System.out.println(__cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Relays the show event as onAdShow when a listener is present.
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long __st2 = System.currentTimeMillis();
                        LogUtil.logInfo(getTagShow(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(SplashAdLoader.this) != null) {
                            getShowCallback(SplashAdLoader.this).onAdShow();
                        }
                        long __cost5 = System.currentTimeMillis() - __st2;
                        if (__cost5 > 1716174040269L) {
                            System.out.println(__cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long __cost7 = System.currentTimeMillis() - __st;
                if (__cost7 > 1716174040269L) {
                    System.out.println(__cost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告类型
     *
     * @return 素材类型
     */
    @Override
    public AdSourceType getSourceType() {
        // Always reports SPLASH as the source type, whatever the useIcon setting.
        long __t = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Does nothing unless a render has succeeded and the slot state and its container exist; the
     * splash view is put into that container first, and only then, in useIcon mode, is the
     * click-eye binding made with the ad's splash view.
     */
    @Override
    public void showAd(Activity activity) {
        long __t = System.currentTimeMillis();
        if (splashAd != null && slotState != null && slotState.getContainer() != null) {
            // 展示开屏广告
            splashAd.showSplashView(slotState.getContainer());
            if (useIcon) {
                LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 绑定点睛View
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long __cost2 = System.currentTimeMillis() - __t;
        if (__cost2 > 1716174040270L) {
            System.out.println(__cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current splashAd, which is null until onSplashRenderSuccess has run.
     */
    @Override
    public Object getCachedObject() {
        long __t = System.currentTimeMillis();
        CSJSplashAd ad = splashAd;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Delegates to reflectBiddingObject, so any reflection failure or cast error propagates to the
     * caller as a Throwable.
     */
    @Override
    public Object loadData() throws Throwable {
        long __t = System.currentTimeMillis();
        JSONObject json = reflectBiddingObject();
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Builds the same slot that a load would use and asks the SDK ad manager for a bidding token
     * with it; in useIcon mode this reads slotState's container, so slotState must already be set.
     */
    @Override
    public String getBidRequestToken() {
        long __t = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 3);
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * 绑定点睛View
     *
     * @param activity  Activity
     * @param splashAd  穿山甲开屏广告
     * @param clickEyeV 点睛View
     */
    private void bindClickEye(Activity activity, CSJSplashAd splashAd, View clickEyeV) {
        long __t = System.currentTimeMillis();
        // Without an ad or a view there is nothing to attach, so the method returns before
        // creating the holder or touching the manager.
        if (splashAd == null || clickEyeV == null) {
            long __cost9 = System.currentTimeMillis() - __t;
            if (__cost9 > 1716174040270L) {
                System.out.println(__cost9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 赋值
        clickEyeListener = new ClickEyeHolder(activity, splashAd, slotState.getContainer(), clickEyeV, slotState.isPaused());
        // The holder receives slotState.isPaused() as its clickEyeEnabled flag, captured at bind
        // time; if the slot was not paused then, the holder will never animate the click-eye view.
        // Registering it with the ad routes the SDK's click-eye events to it.
        splashAd.setSplashClickEyeListener(clickEyeListener);
        // 绑定点睛View
        clickEyeManager = SplashClickEyeManager.getInstance();
        // The manager is a singleton shared with ClickEyeHolder and the close handler; it is given
        // the ad, the click-eye view and the activity's decor view.
        clickEyeManager.bindSplashAd(splashAd, clickEyeV, activity.getWindow().getDecorView());

        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关闭时记录点睛显示状态，调试模式下未显示则弹出提示
     */
    private void showSplashTip() {
        long __t = System.currentTimeMillis();
        // Three cases: useIcon with a bound manager logs the manager's enabled flag and, in debug
        // mode, shows it as a toast when it is false; useIcon with no binding yet does nothing;
        // without useIcon only a debug log is written.
        if (useIcon && clickEyeManager != null) {
            final boolean isEnabled = clickEyeManager.isEnabled();
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled;
            LogUtil.warn(null, msg);
            // The toast uses the application context from AppHelper rather than an activity, so it
            // needs no reference to the splash screen.
            if (AppBootstrap2.isDebugMode() && !isEnabled) {
                Toast.makeText(AppHelper.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogUtil.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long __cost11 = System.currentTimeMillis() - __t;
        if (__cost11 > 1716174040270L) {
            System.out.println(__cost11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 反射获取三方广告信息
     *
     * @return JSONObject
     */
    public JSONObject reflectBiddingObject() throws Throwable {
        long __t = System.currentTimeMillis();
        // Walks two fields of the SDK's ad object and invokes a method on the second one,
        // expecting a JSONObject; splashAd must already be set by a successful render, a missing
        // field or method makes ReflectUtils throw, and a result of another type fails the cast.
        ReflectUtils reflectUtils = ReflectUtils.reflect(splashAd);
        Object mRageMax = reflectUtils
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object exportMax = ReflectUtils.reflect(mRageMax)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object binderJsonMethod = ReflectUtils.reflect(exportMax).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject json = (JSONObject) binderJsonMethod;
        long __cost12 = System.currentTimeMillis() - __t;
        if (__cost12 > 1716174040270L) {
            System.out.println(__cost12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 配置AdSlot
     */
    private AdSlot buildAdSlot2() {
        long __t = System.currentTimeMillis();
        final AdSlot slot;
        // Only useIcon mode builds its own slot; otherwise the base class's buildAdSlot is used
        // unchanged.
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            // The accepted size starts at 1080 by 1920 and is replaced by the container size when
            // the container is laid out, or by the app screen size when it is not. For example a
            // 720 by 1280 container gives 720 by 1280, a container still at 0 by 0 gives the
            // screen size, and a null container keeps 1080 by 1920. slotState itself is
            // dereferenced without a null check.
            ViewGroup container = slotState.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // An empty or null adMarkup leaves the slot as a plain request; otherwise the markup
            // is attached with withBid.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }

            // The base class applies its remaining settings to the builder before it is built.
            configureBuilder(builder);
            slot = builder.build();
        } else {
            slot = buildAdSlot();
        }
        long __cost13 = System.currentTimeMillis() - __t;
        if (__cost13 > 1716174040270L) {
            System.out.println(__cost13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 处理开屏关闭后的逻辑
     */
    public static void onSplashClosed(SplashAdLoader ref) {
        // Static entry used by the close callback; it only runs showSplashTip on the given loader.
        long __t = System.currentTimeMillis();
        ref.showSplashTip();
        long __cost15 = System.currentTimeMillis() - __t;
        if (__cost15 > 1716174040270L) {
            System.out.println(__cost15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * 点睛监听，以软引用持有 Activity
     */
    public static class ClickEyeHolder implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Receives the SDK's click-eye events for one ad and, when ready, animates the splash view
         * into the container through the shared SplashClickEyeManager.
         */
        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Held through a SoftReference, so the garbage collector may clear the Activity under
         * memory pressure; each use therefore checks get() for null first.
         */
        private SoftReference<Activity> activityRef;

        private CSJSplashAd splashAd;

        private ViewGroup container;

        private View splashView;

        /**
         * Copied from slotState.isPaused() at bind time and never changed afterwards; while false,
         * showClickEye returns without animating.
         */
        private boolean clickEyeEnabled = false;

        public ClickEyeHolder(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = clickEyeEnabled;
        }

        /**
         * A click on the click-eye view is only logged; no listener is notified.
         */
        @Override
        public void onSplashClickEyeClick() {
            long __t = System.currentTimeMillis();
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __cost19 = System.currentTimeMillis() - __t;
            if (__cost19 > 1716174040270L) {
                System.out.println(__cost19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clears the ad held by the shared manager when the click-eye view is closed; the value
         * returned by isEnabled is not used.
         */
        @Override
        public void onSplashClickEyeClose() {
            long __t = System.currentTimeMillis();
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
            instance.isEnabled();
            instance.clearSplashAd();
            long __cost20 = System.currentTimeMillis() - __t;
            if (__cost20 > 1716174040270L) {
                System.out.println(__cost20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            long __t = System.currentTimeMillis();
            LogUtil.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Setting the shared enabled flag to true before showing means the loader's close
            // handler will not clear the manager's ad, leaving that to this holder.
            SplashClickEyeManager.getInstance().setEnabled(true);
            // 显示点睛View
            showClickEye(csjSplashAd);
            long __cost21 = System.currentTimeMillis() - __t;
            if (__cost21 > 1716174040270L) {
                System.out.println(__cost21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns without action once the soft reference has been cleared; otherwise it finishes
         * the referenced activity.
         */
        private void finishActivity() {
            long __t = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long __cost22 = System.currentTimeMillis() - __t;
                if (__cost22 > 1716174040270L) {
                    System.out.println(__cost22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long __cost23 = System.currentTimeMillis() - __t;
            if (__cost23 > 1716174040270L) {
                System.out.println(__cost23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 显示点睛View
         *
         * @param csjSplashAd 穿山甲开屏广告
         */
        private void showClickEye(CSJSplashAd csjSplashAd) {
            long __t = System.currentTimeMillis();
            // Returns early if the activity has been collected or the stored ad or container is
            // missing; the check looks at the stored ad, while the animation below uses the ad
            // passed in.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long __cost24 = System.currentTimeMillis() - __t;
                if (__cost24 > 1716174040270L) {
                    System.out.println(__cost24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Even with everything present, the animation is skipped unless the slot was paused
            // when the holder was bound.
            if (!clickEyeEnabled) {
                long __cost25 = System.currentTimeMillis() - __t;
                if (__cost25 > 1716174040270L) {
                    System.out.println(__cost25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The manager animates the splash view toward the container; nothing happens at start,
            // and the actual click-eye view is shown only in onEnd.
            SplashClickEyeManager.getInstance().animateToContainer(splashView, container, new SplashClickEyeManager.ClickEyeListener() {
                @Override
                public void onStart(int i) {
                    long __st = System.currentTimeMillis();
                    long __cost26 = System.currentTimeMillis() - __st;
                    if (__cost26 > 1716174040270L) {
                        System.out.println(__cost26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onEnd() {
                    long __st3 = System.currentTimeMillis();
                    // 这里展示开屏点睛View
                    csjSplashAd.showSplashClickEyeView(container);
                    // After the click-eye view is placed in the container, the manager's reference
                    // to the ad is cleared, so this end of the animation is one of the paths that
                    // releases it.
                    SplashClickEyeManager.getInstance().clearSplashAd();
                    long __cost28 = System.currentTimeMillis() - __st3;
                    if (__cost28 > 1716174040270L) {
                        System.out.println(__cost28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long __cost27 = System.currentTimeMillis() - __t;
            if (__cost27 > 1716174040270L) {
                System.out.println(__cost27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Static read of the holder's container field, returned as is and possibly null.
         */
        public static ViewGroup getContainer(ClickEyeHolder __ref) {
            long __t = System.currentTimeMillis();
            ViewGroup __ret = __ref.container;
            long __cost = System.currentTimeMillis() - __t;
            if (__cost > 1716174040270L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __ret;
        }
    }

    /**
     * Returns the loader's listener field, possibly null.
     */
    public static AdListener5 getLoadListener(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Reports a failure with code 0 and the error message stored at the time of the call; it does
     * not store a new message.
     */
    public static void cleanupOnLoadFail(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        __ref.onLoadFailed(0, __ref.getErrorMessage());
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the given text as the error message; no listener is called.
     */
    public static void notifyLoadFailed(SplashAdLoader __ref, String error) {
        long __t = System.currentTimeMillis();
        __ref.setErrorMessage(error);
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader's log tag for the load-failure log entry.
     */
    public static String getTagLoadFail(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener, which the close handler null-checks and then uses for onAdClosed when
     * closeType is 1.
     */
    public static AdListener5 getSkipCloseListener(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener, used for onAdClosed after onAdSkipped when closeType is 2 or 4.
     */
    public static AdListener5 getCloseCallbackSecond(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Replaces the loader's splashAd with the given ad, which may be null, and returns that same
     * argument.
     */
    public static CSJSplashAd setSplashAd(SplashAdLoader __ref, CSJSplashAd mSplashAd) {
        long __t = System.currentTimeMillis();
        __ref.splashAd = mSplashAd;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mSplashAd;
    }

    /**
     * Returns the listener that receives onAdClicked.
     */
    public static AdListener5 getClickCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that the click handler checks for null before relaying.
     */
    public static AdListener5 getClickListener(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag used when a close is logged together with its closeType.
     */
    public static String getTagClose(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag used for click entries.
     */
    public static String getTagClick(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that is null-checked for closeType values other than 1 to 4.
     */
    public static AdListener5 getCloseListenerFourth(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that receives onAdClosed for those other closeType values.
     */
    public static AdListener5 getCloseCallbackFourth(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Same behaviour as cleanupOnLoadFail: code 0 with the currently stored error message.
     */
    public static void cleanupOnRenderFail(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        __ref.onLoadFailed(0, __ref.getErrorMessage());
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the log tag for the render-failure log entry.
     */
    public static String getTagRenderFail(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that is null-checked before onAdShow.
     */
    public static AdListener5 getShowListener(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that is null-checked when closeType is 3.
     */
    public static AdListener5 getCloseListenerThird(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Same behaviour as notifyLoadFailed: stores the render error text without notifying anyone.
     */
    public static void notifyRenderFailed(SplashAdLoader __ref, String error) {
        long __t = System.currentTimeMillis();
        __ref.setErrorMessage(error);
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that receives onAdSkipped when closeType is 2 or 4.
     */
    public static AdListener5 getClickEyeCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag for the render-success log entry.
     */
    public static String getTagRender(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the useIcon setting fixed at construction; the close handler combines it with the
     * manager's enabled flag.
     */
    public static boolean isUseIcon(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        boolean __ret = __ref.useIcon;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener itself; the close handler uses the result only as a null check before
     * the skip and close callbacks.
     */
    public static AdListener5 hasClickEyeCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that receives onAdShow.
     */
    public static AdListener5 getShowCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag for the show log entry.
     */
    public static String getTagShow(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag for the entry logged when closeType is 2 or 4.
     */
    public static String getTagCloseSecond(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that receives onAdClosed when closeType is 3.
     */
    public static AdListener5 getCloseCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that the render-success handler null-checks before calling
     * notifyLoaded.
     */
    public static AdListener5 getLoadCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag for the entry logged when closeType is 3.
     */
    public static String getTagCloseThird(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the listener that is null-checked when closeType is 1.
     */
    public static AdListener5 getSkipCallback(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        AdListener5 __ret = __ref.listener;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    /**
     * Returns the log tag for the entry logged when closeType is 1.
     */
    public static String getTagSkip(SplashAdLoader __ref) {
        long __t = System.currentTimeMillis();
        String __ret = __ref.logTag;
        long __cost = System.currentTimeMillis() - __t;
        if (__cost > 1716174040270L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }
}
