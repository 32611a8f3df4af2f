/*
 * Loads one self-rendered native feed ad through the Tencent ads SDK and takes part in bidding
 * with it. onStartLoad creates a NativeUnifiedAD with an anonymous listener. On success, the first
 * returned ad is stored in nativeAdData, its eCPM and extra info are applied, it is wrapped in a
 * GdtNativeAd kept as nativeAdBase, the loader is marked loaded and notified. On failure, tracking
 * and a failure report are sent instead. The stored ad then serves win and loss notices, view
 * decoration, display, resume and destroy. The static helpers give the anonymous listener access
 * to this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇自渲染信息流广告管理器
 */
public class TencentNativeAdLoader extends RewardVideoBidAd {
    //优量汇自渲染信息流广告实例
    private NativeUnifiedADData nativeAdData;

    public TencentNativeAdLoader(Context context, BaseAdController adController, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdSlotState slotState, String extra) {
        super(context, adController, configItem, listener, slotState, extra);
    }

    /**
     * Called when the SDK returns an empty list; it only ends the load and reports neither success
     * nor failure.
     */
    public static void cancelBidding(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        tencentLoader.finishLoad();
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as cancelBidding; used on the no-ad path before the failure is reported.
     */
    public static void stopBidding(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        tencentLoader.finishLoad();
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getListener, getListenerForAdLoaded and getListenerForNativeAd all return the same inherited
     * listener field.
     */
    public static AdListener5 getListener(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        AdListener5 r = tencentLoader.listener;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener5 getListenerForAdLoaded(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        AdListener5 r = tencentLoader.listener;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static AdListener5 getListenerForNativeAd(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        AdListener5 r = tencentLoader.listener;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static NativeUnifiedADData getNativeAdData(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        NativeUnifiedADData r = tencentLoader.nativeAdData;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static NativeUnifiedADData setNativeAdData(TencentNativeAdLoader tencentLoader, NativeUnifiedADData nativeAdData) {
        long t = System.currentTimeMillis();
        tencentLoader.nativeAdData = nativeAdData;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdData;
    }

    /**
     * Stores the wrapper in the inherited nativeAdBase, which showAd later gives a listener.
     */
    public static NativeAdBase setAdCallback(TencentNativeAdLoader tencentLoader, NativeAdBase adData) {
        long t = System.currentTimeMillis();
        tencentLoader.nativeAdBase = adData;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    public static boolean setLoaded(TencentNativeAdLoader tencentLoader, boolean loaded) {
        long t = System.currentTimeMillis();
        tencentLoader.loaded = loaded;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * The error code passed up is always 0; the SDK's own code is kept only inside the message
     * text.
     */
    public static void reportLoadFailure(TencentNativeAdLoader tencentLoader, String message) {
        long t = System.currentTimeMillis();
        tencentLoader.onLoadFailed(0, message);
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot id, which the GdtNativeAd wrapper receives as its key.
     */
    public static String getAdSourceKey(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        String r = tencentLoader.getSlotId();
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String getLogTag(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        String r = tencentLoader.logTag;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns codeId, the same id onStartLoad passes to the NativeUnifiedAD constructor.
     */
    public static String getAdPosId(TencentNativeAdLoader tencentLoader) {
        long t = System.currentTimeMillis();
        String r = tencentLoader.codeId;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Precondition: a successful load must have set nativeAdData first, or extractRawJson throws
     * on nativeAdData.getClass().
     */
    @Override
    public Object loadData() throws Throwable {
        long t = System.currentTimeMillis();
        JSONObject r = extractRawJson();
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Reports a bidding loss to the SDK, passing the given price and reason, and logs it. It does
     * nothing before an ad is loaded.
     */
    @Override
    public void sendBidRequest(String reason, int price) {
        long t = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            LogUtil.logDebugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.nativeAdData.sendLossNotification(price, 1, reason);
        }
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bidding win to the SDK using the inherited winPrice; it is ignored when no ad is
     * loaded.
     */
    @Override
    public void requestAd() {
        long t = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            this.nativeAdData.sendWinNotification(this.winPrice);
        }
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results arrive only through the listener built here; this method itself returns as soon as
     * the request is issued.
     */
    @Override
    public void onStartLoad() {
        long t = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

            //广告加载失败回调
            @Override
            public void onNoAD(AdError adError) {
                long t2 = System.currentTimeMillis();
                // Runs before the log line, the finish and the failure report, in that order.
                sendTrackingRequest("", 0, 3);
                LogUtil.logError(getLogTag(TencentNativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                stopBidding(TencentNativeAdLoader.this);
                // The failure message joins the SDK error code and message, so both survive the 0
                // code that reportLoadFailure passes on.
                reportLoadFailure(TencentNativeAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long t21 = System.currentTimeMillis();
                if(t21-t2>1716174039434L){
                    System.out.println(t21-t2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long t2 = System.currentTimeMillis();
                // 目前只有一个广告
                if (list == null || list.isEmpty()) {
                    cancelBidding(TencentNativeAdLoader.this);
                } else {
                    // 保存广告数据
                    setNativeAdData(TencentNativeAdLoader.this, list.get(0));
                    // 应用价格
                    applyPrice(getNativeAdData(TencentNativeAdLoader.this).getECPM(), getNativeAdData(TencentNativeAdLoader.this).getECPMLevel());
                    // 应用额外信息
                    applyExtras(getNativeAdData(TencentNativeAdLoader.this).getExtraInfo());
                    // 保存广告回调
                    setAdCallback(TencentNativeAdLoader.this, new GdtNativeAd(getNativeAdData(TencentNativeAdLoader.this), getAdSourceKey(TencentNativeAdLoader.this), TencentNativeAdLoader.this.getAdSource().getSourceName(), getAdPosId(TencentNativeAdLoader.this), getListenerForNativeAd(TencentNativeAdLoader.this)));
                    // 记录广告加载成功
                    setLoaded(TencentNativeAdLoader.this, true);

                    // 通知广告加载成功
                    if (getListener(TencentNativeAdLoader.this) != null) {
                        // loaded is set even with no listener; only the notification is skipped
                        // then.
                        TencentNativeAdLoader.this.notifyLoaded();
                    }
                }
                long t21 = System.currentTimeMillis();
                if(t21-t2>1716174039434L){
                    System.out.println(t21-t2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        NativeUnifiedAD nativeUnifiedAD;

        // TextUtils.isEmpty treats null and "" the same, so either one selects the three-argument
        // constructor without adPositionId.
        if (TextUtils.isEmpty(this.adPositionId)) {
            // The application context from AppBootstrap2 is used, not the context given to this
            // loader.
            nativeUnifiedAD = new NativeUnifiedAD(AppBootstrap2.getAppContext(), this.codeId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(AppBootstrap2.getAppContext(), this.codeId, nativeADUnifiedListener, this.adPositionId);
        }

        nativeUnifiedAD.loadData(1);
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingSupported() {
        long t = System.currentTimeMillis();
        boolean r = true;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public boolean isValid() {
        long t = System.currentTimeMillis();
        boolean r = true;
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public AdView2 wrapView(AdView2 style) {
        long t = System.currentTimeMillis();
        if (style instanceof NativeAdStyle29) {
            applyMiitInfo((NativeAdStyle29) style);
        }
        AdView2 result = super.wrapView(style);
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //广告展示回调
    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        //设置广告交互监听回调
        if (this.nativeAdBase != null) {
            // Wraps this loader's listener with null as the second argument; onAdStart below only
            // delegates to the parent's implementation.
            this.nativeAdBase.setAdListener(new CompositeAdListener(this.listener, null) {
                @Override
                public void onAdStart() {
                    long t2 = System.currentTimeMillis();
                    super.onAdStart();
                    long t21 = System.currentTimeMillis();
                    if(t21-t2>1716174039434L){
                        System.out.println(t21-t2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        super.showAd(activity);
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies version, author, privacy agreement and permissions URL from the ad's app info. The
     * style is left unchanged when there is no ad or no app info.
     */
    public void applyMiitInfo(NativeAdStyle29 style) {
        long t = System.currentTimeMillis();
        if (this.nativeAdData != null && this.nativeAdData.getAppMiitInfo() != null) {
            style.setVersionName(this.nativeAdData.getAppMiitInfo().getVersionName());
            style.setAuthorName(this.nativeAdData.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(this.nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(this.nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 原始广告json数据
     * @throws Throwable 反射读取失败时抛出
     */
    public JSONObject extractRawJson() throws Throwable {
        long t = System.currentTimeMillis();
        Object obj = ReflectionUtils.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object obj2 = ReflectionUtils.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        // The base cleanup runs before the SDK ad is destroyed. The field is not cleared, so later
        // calls still see a non-null, destroyed ad.
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes the base loader first, then the SDK ad if one has loaded.
     */
    public void onResume() {
        long t = System.currentTimeMillis();
        super.onResume();
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
        long t1 = System.currentTimeMillis();
        if(t1-t>1716174039435L){
            System.out.println(t1-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
