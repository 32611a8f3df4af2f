/*
 * Loads and shows one full-screen video ad through the TTAdSdk library as a kind of
 * BiddingAdLoader. The bidding-token request and the load both build their AdSlot with
 * buildAdSlot8, which attaches the inherited adMarkup as a bid only when it is non-empty. When the
 * SDK reports a successful load, the callback stores the TTFullScreenVideoAd and hands its media
 * extra info to handleExtras. It also attaches a download listener and an interaction listener
 * that relays close, show, click, skip and complete events to the inherited AdListener5, then
 * calls notifyLoaded. On a load error it calls finishLoad and records the error text. showAd can
 * only display anything after that success callback has set fullScreenAd, and the anonymous
 * callbacks read the loader's own and inherited fields through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Two fields of its own are kept here, and both are filled in only by the load callback. codeId,
 * adMarkup, listener, logTag and slotState come from BiddingAdLoader, and the accessors below read
 * them without changing them.
 */
public class FullScreenVideoAd2 extends BiddingAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs. showAd does nothing while it is null, and
     * readMediaExtraJson starts its reflective walk from this object, so the JSON can only come
     * from an ad that has already loaded.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once in each successful load callback and attached to the ad at once. showAd attaches
     * it again before showing, so the same event relay is in place at display time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BiddingAdLoader and adds no state of its own, so both fields start
     * as null.
     */
    public FullScreenVideoAd2(Context context, BaseAdController baseAdController,
                              PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                              AdSlotState adSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener, adSlotState, str);
    }

    /**
     * Each call returns a new AdSlot, so getBidRequestToken and onStartLoad never share an
     * instance, but they get the same settings as long as codeId and adMarkup are unchanged. The
     * express view size is fixed at 500 by 500 and deep links are enabled. TextUtils.isEmpty
     * treats both null and "" as empty, so a null or empty adMarkup gives a slot keyed only by
     * codeId, while an adMarkup of "abc" adds withBid("abc").
     */
    private AdSlot buildAdSlot8() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings on the same builder, so any setter it calls again replaces
        // the value set above, such as the size or orientation.
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Only calls finishLoad on the given loader. onError calls it before notifyLoadFailed, so the
     * load is marked finished before the error text is stored.
     */
    public static void release(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd2.finishLoad();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener field. getListenerOnClose, getListenerOnCheck,
     * getListenerOnLoad, getListenerOnShow and the other getListener methods read the same field.
     * A callback may test one of them for null and call through another, and both see the same
     * object as long as the field does not change in between.
     */
    public static AdListener5 getListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId and not a separate ad id. getAdIdForLog, getAdIdForShow, getCodeId,
     * getCodeIdForShow and getCodeIdForError return the same field, so log lines that print an "ad
     * id" and a "code id" show the same value twice.
     */
    public static String getAdId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdListener5 getListenerOnClose(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null until a load has succeeded and setInteractionListener has run. The load
     * callback reads it right after storing it, so the value it gets is never null.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = fullScreenVideoAd2.interactionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Ignores its argument and returns AppBootstrap2.getAppContext(). getApplicationContext below
     * does the same, so the show tracking and the completion reset reach ContextSingleton through
     * the same Application.
     */
    public static Application getApplication(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getApplicationContext(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the inherited logTag. Every getTagFor method below reads the same field, so all log
     * calls in the callbacks use one tag whatever the event is.
     */
    public static String getTag(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getListenerOnLoad(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdForLog(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static String getCodeId(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener5 getListenerOnCheck(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForShow(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the listener on the loader and returns the same object it was given. The load
     * callback ignores the return value and reads the field back through getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAd2 fullScreenVideoAd2,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd2.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Only passes the text to setErrorMessage. onError builds that text as the SDK error code
     * joined to the SDK message by a decoded separator, so code 40001 with message "x" becomes
     * 40001, the separator, then "x".
     */
    public static void notifyLoadFailed(FullScreenVideoAd2 fullScreenVideoAd2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd2.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForSkip(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdIdForShow(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdListener5 getListenerOnCloseCall(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Plain store with no null check. The load callback passes the SDK's ad object here before any
     * other step reads it back.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAd2 fullScreenVideoAd2, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoAd2.fullScreenAd = tTFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTFullScreenVideoAd;
    }

    public static AdListener5 getListenerOnShow(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForCached(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCodeIdForShow(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getTagForComplete(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getListenerOnClickCheck(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForLoad(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForClick(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getListenerOnSkipCheck(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited slotState. onAdShow checks it through getAdInfoOnCheck and then reads
     * getRequestId through this method, and both read the same field.
     */
    public static AdSlotState getAdInfo(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = fullScreenVideoAd2.slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    public static String getCodeIdForError(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = fullScreenVideoAd2.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the stored ad. The load callback calls this several times after setFullScreenAd,
     * relying on the field keeping the object just stored.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenAd = fullScreenVideoAd2.fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    public static AdListener5 getListenerOnClick(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerOnSkip(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerOnComplete(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdSlotState getAdInfoOnCheck(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState slotState = fullScreenVideoAd2.slotState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    public static String getTagForClose(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = fullScreenVideoAd2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener5 getListenerOnLoadCheck(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener5 getListenerOnCompleteCall(FullScreenVideoAd2 fullScreenVideoAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAd2.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object loadData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = readMediaExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getBidRequestToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void onStartLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot8();
        // The listener object is created fresh for each onStartLoad call and refers back to this
        // loader through FullScreenVideoAd2.this. A second call therefore registers a second
        // listener, and whichever success callback runs last sets fullScreenAd.
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(FullScreenVideoAd2.getTag(FullScreenVideoAd2.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAd2.getAdIdForLog(FullScreenVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAd2.getCodeIdForError(FullScreenVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Runs before notifyLoadFailed, so the load is already marked finished when the
                // error text is stored.
                FullScreenVideoAd2.release(FullScreenVideoAd2.this);
                FullScreenVideoAd2.notifyLoadFailed(FullScreenVideoAd2.this,
                        i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(FullScreenVideoAd2.getTagForLoad(FullScreenVideoAd2.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAd2.getAdIdForShow(FullScreenVideoAd2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + FullScreenVideoAd2.getCodeIdForShow(FullScreenVideoAd2.this));
                // Must run first: handleExtras, setDownloadListener and the listener attachment
                // below all go through getFullScreenAd and would act on null without it.
                FullScreenVideoAd2.setFullScreenAd(FullScreenVideoAd2.this, tTFullScreenVideoAd);
                FullScreenVideoAd2 fullScreenVideoAd22 = FullScreenVideoAd2.this;
                // getMediaExtraInfo is read from the ad just stored and handed to the inherited
                // handleExtras before the load is announced.
                fullScreenVideoAd22.handleExtras(FullScreenVideoAd2.getFullScreenAd(fullScreenVideoAd22).getMediaExtraInfo());
                // A new AdDownloadListener bound to this loader. showAd attaches another new one
                // before display, replacing this instance.
                FullScreenVideoAd2.getFullScreenAd(FullScreenVideoAd2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                // Creates the event relay for this ad. Each method logs under logTag and forwards
                // to the inherited listener only when that listener is non-null, so a loader
                // without a listener still logs and still does its ContextSingleton work.
                FullScreenVideoAd2.setInteractionListener(FullScreenVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenVideoAd2.getTagForClose(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getListenerOnCheck(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getListenerOnClose(FullScreenVideoAd2.this).onClose();
                            FullScreenVideoAd2.getListenerOnCloseCall(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174040264L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenVideoAd2.getTagForShow(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullScreenVideoAd2.getAdId(FullScreenVideoAd2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullScreenVideoAd2.getCodeId(FullScreenVideoAd2.this));
                        if (FullScreenVideoAd2.getListener(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getListenerOnShow(FullScreenVideoAd2.this).onShow();
                        }
                        // Tracks the display under slotState's request id. When slotState is null
                        // it passes "" instead, so the tracking call still runs without a request
                        // id.
                        ContextSingleton.getInstance(FullScreenVideoAd2.getApplication(FullScreenVideoAd2.this))
                                .track(FullScreenVideoAd2.getAdInfoOnCheck(FullScreenVideoAd2.this) != null
                                        ? FullScreenVideoAd2.getAdInfo(FullScreenVideoAd2.this).getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174040264L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenVideoAd2.getTagForClick(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getListenerOnClickCheck(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getListenerOnClick(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174040264L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenVideoAd2.getTagForSkip(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getListenerOnSkipCheck(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getListenerOnSkip(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174040264L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(FullScreenVideoAd2.getTagForComplete(FullScreenVideoAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getListenerOnComplete(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getListenerOnCompleteCall(FullScreenVideoAd2.this).onComplete();
                        }
                        ContextSingleton.getInstance(FullScreenVideoAd2.getApplicationContext(FullScreenVideoAd2.this)).reset();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1716174040264L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the relay just stored. Reading it back through getInteractionListener
                // gives the same object created above.
                FullScreenVideoAd2.getFullScreenAd(FullScreenVideoAd2.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAd2.getInteractionListener(FullScreenVideoAd2.this));
                // notifyLoaded runs only when a listener exists. Without one, the ad is still
                // stored and wired and showAd can still display it, but no load notification is
                // sent.
                if (FullScreenVideoAd2.getListenerOnLoadCheck(FullScreenVideoAd2.this) != null) {
                    FullScreenVideoAd2.this.notifyLoaded();
                }
                long elapsed1 = System.currentTimeMillis() - currentTimeMillis1;
                if (elapsed1 > 1716174040264L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(FullScreenVideoAd2.getTagForCached(FullScreenVideoAd2.this),
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            this.fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every field and method name used in the walk is produced by StringDecoder at call time and
     * is looked up on the runtime classes of the SDK objects. If a name does not match,
     * ReflectUtils throws and the error leaves through the declared Throwable. If the method
     * returns something other than a JSONObject, the cast throws ClassCastException.
     */
    public JSONObject readMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two fields deep into the loaded ad by reflection and calls a method there that yields the JSON.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }
}
