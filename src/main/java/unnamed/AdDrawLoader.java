/*
 * Loads one Kuaishou draw ad for an ad slot, reports the result to the inherited listener, and
 * later puts the ad's view into the slot's container. onStartLoad hands loadDrawAd2 to
 * runWhenReady. The SDK then answers through onError or onDrawAdLoad, and onDrawAdLoad fills the
 * shared fields drawAd and interactionListener. showAd and loadData both read those fields, so
 * they only do useful work after a successful load. loadData takes the ad's first AdInfo out of
 * the SDK object by reflection, and isBiddingEnabled always returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class AdDrawLoader extends KuaiShouBiddingAd {
    /**
     * Built anew on each successful load, then set on the ad both at load time and again in
     * showAd; it stays null until onDrawAdLoad accepts an ad.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    /**
     * First ad of the last successful load; it is null before that, and loadData must not be
     * called while it is null because it dereferences it directly.
     */
    private KsDrawAd drawAd;

    public AdDrawLoader(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdSlotState AdSlotState, String str) {
        super(context, baseAdController, positionConfigItem, adListener5, AdSlotState, str);
    }

    /**
     * Requests draw ads with the scene from buildKsScene; the outcome reaches this class only
     * through the two callbacks below, so nothing after the request can rely on drawAd being set.
     */
    private void loadDrawAd2() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildKsScene().build(), new KsLoadManager.DrawAdListener() {
            // Reports the failure to the base class with the error message stored so far, and only
            // afterwards stores this error's code and text, so the new text is seen by later
            // getErrorMessage calls, not by this onLoadFailed call.
            @Override
            public void onError(int i, String str) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                AdDrawLoader.this.onLoadFailed(0, AdDrawLoader.this.getErrorMessage());
                AdDrawLoader.this.setErrorMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                if (elapsed > 1716174040364L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a list whose first entry is null all go to the
                // failure branch; when several ads arrive only the first is kept.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    AdDrawLoader.this.drawAd = list.get(0);
                    AdDrawLoader adDrawLoader = AdDrawLoader.this;
                    // Passes the ad's media extra info to reportExtra before the load is
                    // announced.
                    adDrawLoader.reportExtra(adDrawLoader.drawAd.getMediaExtraInfo());
                    // Each callback logs under codeId; only click and show are forwarded, as
                    // onAdClicked and onAdShowed, and both check the listener for null at the
                    // moment the event fires.
                    AdDrawLoader.this.interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (AdDrawLoader.this.listener != null) {
                                AdDrawLoader.this.listener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (AdDrawLoader.this.listener != null) {
                                AdDrawLoader.this.listener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The video events (end, error, pause, resume, start) are only logged and
                        // never passed to the listener.
                        @Override
                        public void onVideoPlayEnd() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long jCurrentTimeMillis2 = System.currentTimeMillis();
                            LogUtil.logInfo(AdDrawLoader.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - jCurrentTimeMillis2;
                            if (elapsed > 1716174040363L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached immediately so events are handled even before showAd sets the same
                    // listener again.
                    AdDrawLoader.this.drawAd.setAdInteractionListener(AdDrawLoader.this.interactionListener);
                    // notifyLoaded is skipped when no listener is set, so the ad is then stored
                    // without any load notice.
                    if (AdDrawLoader.this.listener != null) {
                        AdDrawLoader.this.notifyLoaded();
                    }
                } else {
                    // Same order as in onError: the failure is reported with the earlier message,
                    // then a fixed message is stored for later reads.
                    AdDrawLoader.this.onLoadFailed(0, AdDrawLoader.this.getErrorMessage());
                    AdDrawLoader.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
                if (elapsed > 1716174040364L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1716174040364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first AdInfo of the ad's AdTemplate, or null when the template is null or its
     * adInfoList is empty. It throws when drawAd is null, and getDeclaredField throws
     * NoSuchFieldException when the ad's runtime class itself declares no field of that name,
     * since superclasses are not searched.
     */
    @Override
    public Object loadData() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The ad template is only reachable through a private field of the SDK's draw ad
        Field declaredField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed for get to read a private field; without it get throws IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.drawAd);
        // For example, an adInfoList of two entries yields entry 0, and an empty list yields null
        // rather than an IndexOutOfBoundsException.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1716174040364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Always returns true, so this loader is always treated as taking part in bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1716174040364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts nothing directly; loadDrawAd2 runs only when runWhenReady invokes the lambda.
     */
    @Override
    public void onStartLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> loadDrawAd2());
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1716174040364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the ad's view only when drawAd, activity, slotState and its container are all present
     * and the view has no parent yet. A repeated call after the view is attached therefore adds
     * nothing, and Android's exception for adding a view that already has a parent is avoided.
     */
    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        KsDrawAd ksDrawAd = this.drawAd;
        if (ksDrawAd != null && activity != null && ksDrawAd.getDrawView(activity).getParent() == null && slotState != null && slotState.getContainer() != null) {
            // Sets the interaction listener on the ad again right before its view is added to the
            // container.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            slotState.getContainer().addView(this.drawAd.getDrawView(activity));
        }
        long elapsed = System.currentTimeMillis() - jCurrentTimeMillis;
        if (elapsed > 1716174040364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
