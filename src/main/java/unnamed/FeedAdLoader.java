/*
 * Loads one feed ad through the openadsdk TTAdNative API for a bidding ad position and hands it to
 * the shared loader base. onStartLoad builds an AdSlot with buildAdSlot3 and requests ads. Its
 * callback stores the first TTFeedAd, wraps it in a TTNativeAdAdapter as nativeAdBase and notifies
 * the listener. SDK errors and empty results both end in onLoadFailed with code 0.
 * getBidRequestToken builds the same slot to obtain a token, while loadData reads the stored feed
 * ad by reflection, so it needs a completed load. The static accessors take the loader explicitly
 * and are how the anonymous callback reads and writes its fields; every method except the
 * constructor also times itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告加载器
 * 负责处理穿山甲信息流广告的加载逻辑
 */
public class FeedAdLoader extends BiddingAdLoader {
    /**
     * 穿山甲信息流广告
     */
    private TTFeedAd feedAd;

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param controller   广告控制器
     * @param config       广告位配置项
     * @param listener     广告监听器
     * @param adSlotState  广告槽状态
     * @param logTag       日志标签
     */
    public FeedAdLoader(Context context, BaseAdController controller, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdSlotState adSlotState, String logTag) {
        // Base state is set up first, and then renderControlEnabled is turned on, so slots built
        // later call supportRenderControl unless the flag is cleared again.
        super(context, controller, config, listener, adSlotState, logTag);
        // 启用渲染控制
        renderControlEnabled = true;
    }

    /**
     * 构建信息流广告请求参数
     *
     * @return 信息流广告请求参数
     */
    private AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        // Fixed request shape: one ad, 640x320 images, orientation 1 and deep links allowed, with
        // codeId, user id and media extra taken from the base.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)  // 设置广告ID
                .setSupportDeepLink(true)  // 支持深度链接
                .setAdCount(1)  // 请求1个广告
                .setImageAcceptedSize(640,320)  // 接受的图片尺寸
                .setUserID(getUserId())  // 设置用户ID
                .setMediaExtra(getMediaExtra())  // 设置媒体扩展信息
                .setOrientation(1);  // 设置广告方向
        
        // 设置其他广告参数
        configureBuilder(builder);
        
        // 如果需要，设置渲染控制
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        
        // 设置竞价信息
        if (!TextUtils.isEmpty(adMarkup)) {
            // Attaches the bid markup only when one is set; TextUtils.isEmpty treats null and
            // empty alike, and either one sends a request with no bid data.
            builder.withBid(adMarkup);
        }
        
        // Settings from configureBuilder are applied after the fixed values and before render
        // control and bid markup, and then the slot is built.
        AdSlot slot = builder.build();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 获取竞价结果
     * 从已加载的信息流广告中提取竞价数据
     *
     * @return 竞价结果对象
     * @throws Throwable 反射过程中可能抛出的异常
     */
    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to fetchBidJson, which starts from feedAd; that field stays null until
        // onFeedAdLoad stores an ad, so this needs a successful load first, and any reflection
        // failure propagates to the caller.
        JSONObject bidJson = fetchBidJson();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidJson;
    }

    /**
     * 加载广告
     * 执行穿山甲信息流广告的加载流程
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        // 获取广告加载器
        TTAdNative ttAdNative = createAdNative2();
        // 加载信息流广告
        ttAdNative.loadFeedAd(buildAdSlot3(), new TTAdNative.FeedAdListener() {
            // Failure path: logs the position, code id, SDK error code and message, ends the load
            // through resetState (onLoadFailed with code 0) and records the SDK code and message
            // through reportError.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtil.logInfo(FeedAdLoader.getPlacementKey(FeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getPosition(FeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeId(FeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 加载失败，重置状态
                FeedAdLoader.resetState(FeedAdLoader.this);
                // 记录错误
                FeedAdLoader.reportError(FeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174040267L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Success path: only ads.get(0) is used, matching the slot's request for one ad.
                // It is stored in feedAd, wrapped with the listener into nativeAdBase, and its
                // media extra goes to handleExtras, all before the listener is told.
                long startTime = System.currentTimeMillis();
                // 记录广告加载日志
                LogUtil.logInfo(FeedAdLoader.getPlacementId(FeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getPositionKey(FeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getCodeIdValue(FeedAdLoader.this));
                // 检查广告列表是否为空
                if (ads == null || ads.isEmpty()) {
                    // 广告列表为空，通知无广告
                    FeedAdLoader.notifyNoAd(FeedAdLoader.this);
                    // A null or empty list stops here. notifyNoAd has already reported failure,
                    // and feedAd and nativeAdBase keep whatever they held before.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1716174040267L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 保存第一个信息流广告
                FeedAdLoader.setFeedAd(FeedAdLoader.this, ads.get(0));
                // 包装成抽象的广告实体
                FeedAdLoader.setNativeAd(FeedAdLoader.this, new TTNativeAdAdapter(FeedAdLoader.getFeedAd(FeedAdLoader.this), FeedAdLoader.getListenerRef(FeedAdLoader.this), FeedAdLoader.this));
                // 处理扩展信息
                FeedAdLoader.this.handleExtras(ads.get(0).getMediaExtraInfo());
                // 通知加载成功
                if (FeedAdLoader.getListenerHandle(FeedAdLoader.this) != null) {
                    // Skipped when no listener was supplied, though the ad stays stored and
                    // wrapped.
                    FeedAdLoader.this.notifyLoaded();
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174040267L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only building the slot and issuing loadFeedAd; each callback times
        // itself separately.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     * 执行穿山甲信息流广告的显示逻辑
     *
     * @param activity 当前Activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 调用父类的显示处理
        super.showAd(activity);
        // Display is left entirely to the base implementation.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁广告
     * 释放穿山甲信息流广告资源
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // 调用父类的销毁处理
        super.destroy();
        // 销毁穿山甲信息流广告
        if (feedAd != null) {
            // Base cleanup runs first. The SDK ad is then released and cleared, so a second
            // destroy skips it and a later loadData no longer sees it.
            feedAd.destroy();
            feedAd = null;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告对象
     *
     * @param loader 加载器
     * @return 信息流广告
     */
    public static TTFeedAd getFeedAd(FeedAdLoader loader) {
        // The static accessors read or write the loader's fields directly; the anonymous
        // FeedAdListener in onStartLoad goes through them.
        long startTime = System.currentTimeMillis();
        TTFeedAd feedAd = loader.feedAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    /**
     * 设置广告对象
     *
     * @param loader 加载器
     * @param feedAd 信息流广告
     * @return 设置的信息流广告
     */
    public static TTFeedAd setFeedAd(FeedAdLoader loader, TTFeedAd feedAd) {
        // Returns the value it stored, and passing null clears the ad.
        long startTime = System.currentTimeMillis();
        loader.feedAd = feedAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return feedAd;
    }

    /**
     * 获取广告ID
     *
     * @param loader 加载器
     * @return 广告ID
     */
    public static String getCodeId(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // getCodeId, getCodeIdValue, getPosition and getPositionKey all return the same codeId
        // field.
        String adId = loader.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * 获取广告ID值
     * 用于日志记录
     *
     * @param loader 加载器
     * @return 广告ID值
     */
    public static String getCodeIdValue(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adId = loader.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * 获取日志标签
     * 用于日志记录
     *
     * @param loader 加载器
     * @return 日志标签
     */
    public static String getPlacementKey(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // getPlacementKey and getPlacementId both return logTag, which the callbacks pass as the
        // first argument to LogUtil.logInfo.
        String logTag = loader.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取日志标签
     * 用于日志记录
     *
     * @param loader 加载器
     * @return 日志标签
     */
    public static String getPlacementId(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 获取广告位
     * 用于日志记录
     *
     * @param loader 加载器
     * @return 广告位
     */
    public static String getPosition(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String posId = loader.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * 获取广告位键
     * 用于日志记录
     *
     * @param loader 加载器
     * @return 广告位键
     */
    public static String getPositionKey(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String posId = loader.codeId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * 获取广告监听器
     *
     * @param loader 加载器
     * @return 广告监听器
     */
    public static AdListener5 getListener(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        // getListener, getListenerRef and getListenerHandle all return the same listener field.
        // The load callback uses getListenerRef to build the adapter and getListenerHandle to
        // decide whether to notify.
        AdListener5 adListener = loader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取广告监听器
     *
     * @param loader 加载器
     * @return 广告监听器
     */
    public static AdListener5 getListenerRef(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 获取广告监听器
     *
     * @param loader 加载器
     * @return 广告监听器
     */
    public static AdListener5 getListenerHandle(FeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = loader.listener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 设置抽象的广告实体
     *
     * @param loader            加载器
     * @param nativeAdInterface 抽象的广告实体
     * @return 设置的抽象广告实体
     */
    public static NativeAdBase setNativeAd(FeedAdLoader loader, NativeAdBase nativeAdInterface) {
        long startTime = System.currentTimeMillis();
        // Stores the wrapper in nativeAdBase, replacing any earlier one, and returns it unchanged.
        loader.nativeAdBase = nativeAdInterface;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdInterface;
    }

    /**
     * 设置广告加载错误
     *
     * @param loader 加载器
     * @param msg    错误信息
     */
    public static void reportError(FeedAdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        // Only records the text through setErrorMessage; it neither ends the load nor notifies
        // anyone.
        loader.setErrorMessage(msg);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知没有广告
     * 清理状态
     *
     * @param loader 加载器
     */
    public static void notifyNoAd(FeedAdLoader loader) {
        // Reports no fill as a failure with code 0 and whatever error message is stored at that
        // moment, through the same onLoadFailed path that SDK errors use.
        long startTime = System.currentTimeMillis();
        // 清理状态
        loader.onLoadFailed(0, loader.getErrorMessage());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置状态
     *
     * @param loader 加载器
     */
    public static void resetState(FeedAdLoader loader) {
        // Same call as notifyNoAd: onLoadFailed(0, getErrorMessage()).
        long startTime = System.currentTimeMillis();
        // 清理状态
        loader.onLoadFailed(0, loader.getErrorMessage());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价JSON数据
     * 通过反射从穿山甲返回的广告对象中逐层读取内部字段，取得竞价JSON数据
     * 
     * @return 竞价JSON数据对象
     * @throws Throwable 反射过程中可能抛出的异常
     */
    public JSONObject fetchBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows three nested fields from feedAd, then invokes a method on the last object and
        // casts the result to JSONObject. Field and method names are resolved at run time. A
        // missing member raises an exception from ReflectUtils, and a non-JSONObject result raises
        // ClassCastException. A null result passes the cast and is returned as null.
        JSONObject bidJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidJson;
    }

    /**
     * 获取竞价请求令牌
     * 穿山甲SDK提供的竞价机制，用于向穿山甲广告平台发起竞价请求
     *
     * @return 竞价请求令牌字符串
     */
    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds the same AdSlot as a real load, so codeId, render control and any adMarkup
        // already set go into the token request; false and 5 are passed to getBiddingToken
        // unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 5);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040267L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

}
