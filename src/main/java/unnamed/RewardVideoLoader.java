/*
 * Wraps the Baidu RewardVideoAd SDK object behind the AbstractAdLoader contract. loadAd builds and
 * configures the SDK ad and starts the request, and its anonymous listener turns SDK callbacks
 * into calls on the shared listener and on the parent's load state (notifyLoaded, onLoadFailed,
 * setEcpm). showAd and loadData act on the rewardAd field that loadAd sets, so loadAd must run
 * first. For bidding, a win is reported to the SDK when the ad is shown, priced with the ad's own
 * ECPM level. A loss is reported through reportBiddingFailure, using a status text and map that
 * the parent builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends AbstractAdLoader {

    /**
     * 奖励视频广告实例
     */
    private RewardVideoAd rewardAd;

    /**
     * 创建ADLoader,但此时未发起广告加载请求
     * @param context 上下文
     * @param controller 广告控制器
     * @param positionConfig 广告位配置信息
     * @param adListener 广告监听器
     * @param slotState 广告位状态管理器
     * @param adId 代码位ID
     */
    public RewardVideoLoader(
            Context context,
            BaseAdController controller,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener5 adListener,
            AdSlotState slotState,
            String adId) {
        // Only stores state in the parent. The inherited context and codeId fields used by loadAd
        // come from here, and no request is made until loadAd is called.
        super(context, controller, positionConfig, adListener, slotState, adId);
    }

    /**
     * 是否可用，沿用父类判断
     */
    @Override
    public boolean isEnabled() {
        long l = System.currentTimeMillis() ;
        // Availability is decided entirely by the parent; this override adds no condition of its
        // own.
        boolean var10000 = super.isEnabled();
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040170L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * 广告类型，当前为全视频
     */
    @Override
    public AdSourceType getSourceType() {
        long l = System.currentTimeMillis() ;
        // The same constant is returned on every call, so any caller that branches on source type
        // treats this loader as FULL_VIDEO.
        AdSourceType var10000 = AdSourceType.FULL_VIDEO;
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040170L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var10000;
    }

    /**
     * 发起广告请求
     */
    @Override
    public void loadAd() {
        long l = System.currentTimeMillis() ;
        // Each call replaces rewardAd with a fresh SDK object. The callbacks read rewardAd through
        // the outer field, so they see whichever instance was assigned last.
        rewardAd = new RewardVideoAd(context, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            public void onAdShow() {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 通知上层广告曝光
                if (listener != null) {
                    // The upper-layer notification is skipped when listener is null, but the
                    // bidding report below still runs, because it depends only on rewardAd.
                    listener.onAdShow();
                }

                // 曝光后向百度上报竞价成功
                if (rewardAd != null) {
                    LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAd.getECPMLevel());
                    // The win is reported only on exposure, so an ad that loads but is never shown
                    // sends no win. The price passed is the ad's own ECPM level, the same value
                    // logged just above.
                    rewardAd.biddingSuccess(rewardAd.getECPMLevel());
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onRewardVerify(boolean arg0) {
                long l = System.currentTimeMillis() ;
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void playCompletion() {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Play completion is passed upward as onVideoComplete.
                    listener.onVideoComplete();
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onVideoDownloadFailed() {
                long l = System.currentTimeMillis() ;
                LogUtil.logError(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download takes the same failure path as onAdFailed, with code 0.
                // The upper layer therefore cannot tell the two apart by code, only by the stored
                // message.
                onLoadFailed(0, getErrorMessage());
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onVideoDownloadSuccess() {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 竞价模式下按广告的ecpm更新价格
                if (isStatusFive()) {
                    // In status-five mode, the SDK's ECPM level string is converted by parseRatio
                    // and stored before the loaded notification. Anyone reacting to the load
                    // therefore already sees the bid price. rewardAd is dereferenced without a
                    // check, which relies on this callback coming from that instance.
                    double ecpm = parseRatio(rewardAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                if (listener != null) {
                    // Success is signalled on video download success rather than in onAdLoaded,
                    // which only logs. The ad counts as ready once the video is downloaded, and
                    // notifyLoaded is skipped entirely when listener is null.
                    RewardVideoLoader.this.notifyLoaded();
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAdFailed(String reason) {
                long l = System.currentTimeMillis() ;
                LogUtil.logError(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                // The SDK's reason text becomes the stored error message, and onLoadFailed
                // receives it back through getErrorMessage with code 0.
                setErrorMessage(reason);
                onLoadFailed(0, getErrorMessage());
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAdLoaded() {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAdClose(float arg0) {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    // Close is forwarded without the float argument the SDK supplies.
                    listener.onAdClosed();
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAdSkip(float arg0) {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (listener != null) {
                    // A skip is forwarded as onSkippedVideo, and the SDK's float argument is
                    // dropped.
                    listener.onSkippedVideo();
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onAdClick() {
                long l = System.currentTimeMillis() ;
                LogUtil.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 通知上层广告点击
                if (listener != null) {
                    // The click is forwarded only when listener is present; there is no bidding or
                    // pricing side effect here.
                    listener.onAdClicked();
                }
                long l1 = System.currentTimeMillis() ;
                if ( (l1 - l) > 1716174040169L ) {
                    System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } , false);

        // 需要设置APPSID
        rewardAd.setAppSid(AppBootstrap2.getAppConfig().getBalance());
        // 设置下载类广告的二次确认弹框策略
        rewardAd.setDownloadAppConfirmPolicy(3);

        // 传入用户id
        rewardAd.setUserId(getUserId());

        // The media extra string from the parent is attached to this request along with the app
        // sid, confirm policy and user id set above.
        rewardAd.setExtraInfo(getMediaExtra());

        // 构建RequestParameters 对象
        RequestParameters requestParameters = createRequestBuilder().build();
        // Request parameters come from the parent's builder. Every setter above runs before
        // load(), so all of them apply to this request.
        rewardAd.setRequestParameters(requestParameters);

        // 调用RewardVideoAd的load方法请求广告
        rewardAd.load();
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040169L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告视图
     */
    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis() ;
        // The activity argument is not used; the SDK shows by itself. rewardAd is not
        // null-checked, so calling this before loadAd throws NullPointerException.
        rewardAd.show();
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040170L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射取出SDK内部的广告对象
     */
    @Override
    public Object loadData() throws Throwable {
        long l = System.currentTimeMillis() ;
        // Follows two fields in a chain: first a field on rewardAd, then a field on the object
        // that field holds. A missing field or a null rewardAd raises an error that leaves through
        // the throws clause instead of returning null.
        Object hostAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040169L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostAd;
    }

    /**
     * 竞价失败时上报失败信息
     * @param otherAdLoader 另一个广告加载器
     */
    @Override
    public void reportBiddingFailure(AdLoader otherAdLoader) {
        long l = System.currentTimeMillis() ;
        // The parent's failure handling always runs first. The SDK report below is sent only if
        // loadAd has created an ad.
        super.reportBiddingFailure(otherAdLoader);
        if (rewardAd != null) {
            String statusText = getStatusText();
            HashMap statusMap = collectStatusMap(otherAdLoader);
            LogUtil.logDebugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            // The loss is reported with the parent's status text and the map built by comparing
            // against otherAdLoader. Both are logged first, so the log shows exactly what the SDK
            // received.
            rewardAd.biddingFail(statusText, statusMap);
        }
        long l1 = System.currentTimeMillis() ;
        if ( (l1 - l) > 1716174040169L ) {
            System.out.println( l1 - l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
