/*
 * Adapts the SDK's UnifiedInterstitialAD to the base ad class and controller, so load, bidding,
 * showing and cleanup all go through one instance. onStartLoad needs an Activity: it builds a
 * listener, creates the ad, applies sound options and calls loadAD. The listener's receive
 * callback records price and extras, marks the ad loaded and notifies. After that, bid results are
 * reported through requestAd for a win or sendBidRequest for a loss, and showAd displays the ad.
 * All of these share the interstitialAd field, which stays null until onStartLoad creates it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告适配器
 */
public class GdtInterstitialAdapter extends RewardVideoBidAd {
    
    // 插屏广告对象
    private UnifiedInterstitialAD interstitialAd;

    /**
     * 构造函数
     * @param context 上下文
     * @param controller 广告控制器
     * @param config 位置配置
     * @param listener 广告监听器
     * @param state 广告状态
     * @param adTag 广告标签
     */
    public GdtInterstitialAdapter(Context context, BaseAdController controller, 
            PositionConfigBean.PositionConfigItem config, AdListener5 listener, 
            AdSlotState state, String adTag) {
        // Passes every argument to the base class unchanged. Fields used below but not declared
        // here, such as codeId, adPositionId, soundMode, winPrice, listener and logTag, come from
        // that base.
        super(context, controller, config, listener, state, adTag);
    }

    /**
     * 获取原始额外数据
     * @return JSON对象
     */
    @Override
    public Object loadData() throws Throwable {
        // Delegates to the reflection walk, so it throws if called before onStartLoad has created
        // the ad.
        return extractJsonFromAd();
    }

    /**
     * 上报竞价失败
     * @param adId 竞胜方标识
     * @param price 竞价价格
     */
    @Override
    public void sendBidRequest(String adId, int price) {
        // The ad is null until onStartLoad creates it, so a loss report made before loading is
        // dropped without any log.
        if (interstitialAd != null) {
            LogUtil.logDebugChunked(logTag, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Reports that this slot lost to adId at the given price, with the fixed value 1 as
            // the middle argument.
            interstitialAd.sendLossNotification(price, 1, adId);
        }
    }

    /**
     * 销毁广告实例
     */
    @Override
    public void destroy() {
        // Base cleanup runs first and then the SDK ad is released. The field is not cleared, so
        // later null checks still find an object.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * 上报竞价成功
     */
    @Override
    public void requestAd() {
        if (interstitialAd != null) {
            // Reports the win at winPrice, which is taken from the base class and must be set
            // before this call to be meaningful.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    /**
     * 开始加载广告
     */
    @Override
    public void onStartLoad() {
        // The SDK constructor needs an Activity. Without one, the load fails at once and no new ad
        // object is created.
        if (getActivity() == null) {
            String error = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(logTag, error);
            onLoadFailed(0, getErrorMessage());
            setErrorMessage(error);
            
            // The toast appears only when the app config enables debug mode.
            if (AppBootstrap2.getAppConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // 创建广告监听器
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADReceive() {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // eCPM and its level can only be read once the SDK has delivered the ad. loaded is
                // set before notifying, so observers see the ad as ready.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                loaded = true;
                
                if (listener != null) {
                    // Notification goes through the outer instance and is skipped entirely when no
                    // listener is attached.
                    GdtInterstitialAdapter.this.notifyLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                
                // Sends a tracking call with an empty string, 0 and 3 before the load is marked
                // failed.
                sendTrackingRequest("", 0, 3);
                onLoadFailed(0, getErrorMessage());
                
                // The stored error text joins the SDK error code and message.
                setErrorMessage(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onVideoCached() {
            }
        };

        // 创建插屏广告实例
        Activity activity = getActivity();
        // A null or empty adPositionId picks the three-argument constructor. Otherwise a null
        // fourth argument and adPositionId are passed.
        if (TextUtils.isEmpty(adPositionId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener, null, adPositionId);
        }

        // 设置视频选项
        applyVideoOption();

        // 开始加载广告
        interstitialAd.loadAD();
    }

    /**
     * 判断广告是否可缓存
     * @return 是否可缓存
     */
    @Override
    public boolean isCacheable() {
        // Every instance reports itself as cacheable.
        return true;
    }

    /**
     * 显示广告
     * @param activity 显示广告的Activity
     */
    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Options are reapplied before each show. A call made before onStartLoad does nothing.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    /**
     * 从广告对象中提取JSON数据
     * @return JSON对象
     * @throws Throwable 反射异常
     */
    public JSONObject extractJsonFromAd() throws Throwable {
        // Follows a fixed chain of fields. The first is declared on the ad's grandparent class,
        // the next five on each value's own class, and the last two on the superclass. The final
        // value is cast to JSONObject. A null link raises NullPointerException, and a wrong final
        // type raises ClassCastException; both propagate to loadData.
        UnifiedInterstitialAD ad = this.interstitialAd;
        Object fieldValue = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue1 = ReflectionUtils.getFieldValue(fieldValue, fieldValue.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtils.getFieldValue(fieldValue1, fieldValue1.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtils.getFieldValue(fieldValue2, fieldValue2.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtils.getFieldValue(fieldValue3, fieldValue3.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtils.getFieldValue(fieldValue4, fieldValue4.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectionUtils.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置视频选项
     */
    private void applyVideoOption() {
        // soundMode 0 leaves the SDK's default video options untouched. For example, soundMode 1
        // gives muted true, while 2 gives muted false for both autoplay and the detail page.
        if (interstitialAd != null && soundMode != 0) {
            // 仅模式1为静音，其余模式均不静音
            boolean muted = soundMode == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }
}
