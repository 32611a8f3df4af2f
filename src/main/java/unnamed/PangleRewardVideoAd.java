/*
 * Loads, bids for and shows a rewarded video through the TTAdSdk openadsdk library, as a subclass
 * of BiddingAdLoader. getBidRequestToken and onStartLoad both build their request from
 * buildAdSlot(), so the token and the real load describe the same slot. onStartLoad is
 * asynchronous: on success the SDK callback stores the TTRewardVideoAd, builds one
 * RewardAdInteractionListener that forwards show, click, close, video and reward events to the
 * inherited listener and stats object, and then reports the load; on error it reports the failure.
 * showAd only works after that success, because it plays the stored ad and registers cacheKey with
 * tags so that onAdShow or onVideoError can later release the key. The state shared by these steps
 * is rewardVideoAd, interactionListener, rewardFired and cacheKey; the static accessors further
 * down let the anonymous listeners reach this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * @描述：穿山甲激励视频广告加载器
 */
public class PangleRewardVideoAd extends BiddingAdLoader {

    /**
     * 穿山甲广告对象
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * 广告交互监听器
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Guards the reward callback: the first verified reward flips it from false to true, and later
     * compareAndSet calls fail. The field is private and nothing in this class resets it, so one
     * instance reports onRewardVerified at most once, even across repeated shows.
     */
    private final AtomicBoolean rewardFired = new AtomicBoolean(false);
    /**
     * 唯一缓存key
     */
    private String cacheKey;
    /**
     * 关键词规则
     */
    private ArrayList<String> tags;

    /**
     * @描述：构造方法
     */
    public PangleRewardVideoAd(Context context, BaseAdController baseAdController, PositionConfigBean.PositionConfigItem adConfigItem, AdListener5 adListener, AdSlotState adSlotState, String adPositionSource) {
        // The base class receives every constructor input, and the inherited fields read later
        // (listener, statBean, slotState, codeId, LOG_TAG) come from it. The cacheKey built next
        // joins a decoded prefix, the position type from the config item and this.hashCode(), so
        // two loaders of the same position type get different keys unless their hash codes
        // collide.
        super(context, baseAdController, adConfigItem, adListener, adSlotState, adPositionSource);
        //指定唯一缓存Key
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPositionType() + this.hashCode();
        //指定关键词规则
        tags = new ArrayList<>();
        // tags holds a single decoded entry. showAd passes the list to AdActivityTracker together
        // with cacheKey as a keyword rule, so the entry only matters once an ad is actually shown.
        tags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always reports the loader as usable. No configuration, SDK init state or loaded ad is
     * checked here, so callers must not treat true as meaning an ad is ready.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the media extra JSON that readMediaExtra pulls out of the loaded ad. It reads
     * rewardVideoAd, so the result only has meaning after onRewardVideoAdLoad has stored an ad,
     * and any reflection failure propagates as a Throwable to the caller.
     */
    @Override
    public Object loadData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject extra = readMediaExtra();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * @描述：获取竞价请求token
     *
     * @return 竞价请求token
     */
    @Override
    public String getBidRequestToken() {
        // Asks the SDK for a bidding token for the same slot that onStartLoad loads. If
        // buildAdSlot changes between the token request and the load, the bid and the load would
        // describe different requests. The boolean and numeric arguments are passed straight to
        // getBiddingToken as fixed values.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * @描述：开始请求
     */
    @Override
    public void onStartLoad() {
        // Starts an asynchronous load and returns at once. Exactly one of onError or
        // onRewardVideoAdLoad decides the outcome; the two onRewardVideoCached callbacks only
        // follow a successful load and do nothing here.
        long startTime = System.currentTimeMillis();
        //调用穿山甲广告SDK广告加载的方法
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            /**
             * @描述：广告加载错误回调
             * @param code 错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                // Load failure path: logs the loader class, position id/code and the SDK error
                // code and message, then reports the failure to the base class. No ad object is
                // stored, so rewardVideoAd stays as it was and showAd will do nothing if it is
                // still null.
                long startTime = System.currentTimeMillis();
                //打印加载广告错误的日志
                LogUtil.logError(PangleRewardVideoAd.getLogTag2(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionId(PangleRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionCode3(PangleRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // onLoadFailed ends up being called twice with code 0: first through releaseAd
                // with the base class's getErrorMessage(), then through notifyLoadFailed with the
                // SDK code joined to the SDK message. For example code 40006 and message m give a
                // second call whose text starts with 40006 and ends with m.
                PangleRewardVideoAd.releaseAd(PangleRewardVideoAd.this);
                //广告加载失败通知
                PangleRewardVideoAd.notifyLoadFailed(PangleRewardVideoAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040261L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @描述：视频缓存完成时
             */
            @Override
            public void onRewardVideoCached() {
                // Caching completion is ignored. Success is already reported in
                // onRewardVideoAdLoad, so showAd can be called before this callback arrives.
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040261L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @描述：视频缓存完成时,回调TTRewardVideoAd对象
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The overload that carries the ad object is ignored as well; the ad used for
                // showing is the one stored in onRewardVideoAdLoad, not this one.
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040261L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @描述：广告加载成功时
             * @param ad 广告对象
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Success path order matters. The ad is stored first because handleExtras and
                // setDownloadListener read it back through getRewardVideoAd; the interaction
                // listener is then stored and attached before notifyLoaded, so any show triggered
                // by the load notification already has its callbacks in place. notifyLoaded is
                // skipped entirely when the inherited listener is null.
                long startTime = System.currentTimeMillis();
                //打印加载广告成功的日志
                LogUtil.logInfo(PangleRewardVideoAd.getLogTag3(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionId3(PangleRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionCode2(PangleRewardVideoAd.this));
                //设置广告
                PangleRewardVideoAd.setRewardVideoAd(PangleRewardVideoAd.this, ad);
                //处理广告扩展参数
                handleExtras(getRewardVideoAd(PangleRewardVideoAd.this).getMediaExtraInfo());
                //广告添加下载监听器
                getRewardVideoAd(PangleRewardVideoAd.this).setDownloadListener(new AdDownloadListener(PangleRewardVideoAd.this));
                //设置广告交互监听器
                PangleRewardVideoAd.setInteractionListener(PangleRewardVideoAd.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * @描述：广告被关闭时
                     */
                    @Override
                    public void onAdClose() {
                        // Close handling runs only when a listener exists: onRewardFinish is sent
                        // before onAdClosed, and the stats object records the current activity
                        // record in between. With no listener nothing is reported, not even the
                        // stats update.
                        long startTime = System.currentTimeMillis();
                        //打印广告关闭日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag9(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //判断广告监听器是否为空
                        if (getCallback11(PangleRewardVideoAd.this) != null) {
                            //调用广告监听器的方法
                            getCallback13(PangleRewardVideoAd.this).onRewardFinish();
                            // The stats update sits inside the listener check, so a loader without
                            // a listener leaves no close record in statBean.
                            getStatsReporter4(PangleRewardVideoAd.this).setEnabled2(AdActivityTracker.getInstance().getActivityRecord());
                            //广告关闭回调方法
                            getCallback3(PangleRewardVideoAd.this).onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：广告展示时
                     */
                    @Override
                    public void onAdShow() {
                        // Show handling: logs the position, removes this loader's cacheKey from
                        // AdActivityTracker, records two flags on the stats object, notifies the
                        // listener and finally tracks the request id. The key removed here is the
                        // one showAd registered just before playing.
                        long startTime = System.currentTimeMillis();
                        //打印广告展示的日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag10(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionId4(PangleRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionCode(PangleRewardVideoAd.this));
                        //去掉缓存key
                        boolean keyReleased = AdActivityTracker.getInstance().releaseKey(PangleRewardVideoAd.getCacheKey(PangleRewardVideoAd.this));
                        // The boolean returned by releaseKey is stored as the preset flag, so the
                        // stats object learns whether the key was still registered at the moment
                        // the ad appeared.
                        getStatsReporter(PangleRewardVideoAd.this).setPresetFlag(keyReleased);
                        // The tracker compares a decoded name against the stats object's legacy
                        // id; the result is stored on the same stats object through setArchived,
                        // before the listener hears about the show.
                        boolean duplicate = AdActivityTracker.getInstance().isDuplicateValue(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatsReporter3(PangleRewardVideoAd.this).getLegacyId());
                        getStatsReporter5(PangleRewardVideoAd.this).setArchived(duplicate);
                        //广告监听器不为空时
                        if (getCallback6(PangleRewardVideoAd.this) != null) {
                            //调用广告监听器的方法
                            getCallback7(PangleRewardVideoAd.this).onAdShowed();
                        }
                        // Tracks the slot state's request id, or an empty string when slotState is
                        // null. getAdInfo and getAdInfo2 both read slotState, so the null check
                        // and the read refer to the same field.
                        ContextSingleton.getInstance(getApplication3(PangleRewardVideoAd.this)).track(getAdInfo(PangleRewardVideoAd.this) != null ? getAdInfo2(PangleRewardVideoAd.this).getRequestId() : "");
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：广告是跳转点击时
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        // Click handling mirrors close handling: the stats object records the
                        // current activity record and then onAdClicked fires, both only when a
                        // listener exists.
                        long startTime = System.currentTimeMillis();
                        //打印广告点击的日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag11(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //判断广告监听器是否为空
                        if (getCallback8(PangleRewardVideoAd.this) != null) {
                            // As in onAdClose, this stats write is skipped when there is no
                            // listener.
                            getStatsReporter2(PangleRewardVideoAd.this).setEnabled2(AdActivityTracker.getInstance().getActivityRecord());
                            //广告点击回调方法
                            getCallback(PangleRewardVideoAd.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：广告校验时
                     * @param rewardVerify 表示该广告是否发放了奖励
                     * @param rewardAmount 表示奖励数量
                     * @param rewardName 表示奖励的名称
                     * @param errorCode 错误的状态码
                     * @param errorMsg 错误的提示信息
                     */
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only logs the verification flag. Rewards are granted solely in
                        // onRewardArrived, so if the SDK calls both callbacks the reward is still
                        // counted once.
                        long startTime = System.currentTimeMillis();
                        //打印广告校验日志
                        LogUtil.logDebugChunked(PangleRewardVideoAd.getLogTag4(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：视频播放完成后
                     */
                    @Override
                    public void onVideoComplete() {
                        // Playback finished: the listener receives onVideoFinish when present, and
                        // the ContextSingleton for the application context is reset whether or not
                        // a listener exists.
                        long startTime = System.currentTimeMillis();
                        //打印视频播放完成的日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag6(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //判断广告监听器对象不为空
                        if (getCallback9(PangleRewardVideoAd.this) != null) {
                            //调用广告监听器的方法
                            getCallback14(PangleRewardVideoAd.this).onVideoFinish();
                        }
                        // Reset runs on every completion; onVideoError makes the same reset, so
                        // both end states leave the singleton cleared.
                        ContextSingleton.getInstance(getApplication2(PangleRewardVideoAd.this)).reset();
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：视频播放错误时
                     */
                    @Override
                    public void onVideoError() {
                        // Playback failure path: the cacheKey is released without keeping the
                        // result, the error is logged, the singleton is reset, and then two
                        // separate failure reports follow, first to the base class through
                        // markShowFailed and then to the listener through notifyFailure with code
                        // -500.
                        long startTime = System.currentTimeMillis();
                        //去掉缓存key
                        AdActivityTracker.getInstance().releaseKey(PangleRewardVideoAd.getCacheKey(PangleRewardVideoAd.this));
                        //打印视频播放错误日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag7(PangleRewardVideoAd.this), PangleRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionId2(PangleRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + PangleRewardVideoAd.getPositionCode4(PangleRewardVideoAd.this));
                        // After the reset, expired is true only when an ad is stored and the
                        // current time is past its getExpirationTimestamp. For example, a
                        // timestamp of 1000 and a current time of 1500 give true, and the
                        // show-failure text gets an extra decoded suffix; a null ad always gives
                        // false and an empty suffix.
                        ContextSingleton.getInstance(getApplication(PangleRewardVideoAd.this)).reset();
                        //判断广告是否过期
                        boolean expired = getRewardVideoAd(PangleRewardVideoAd.this) != null && System.currentTimeMillis() > getRewardVideoAd(PangleRewardVideoAd.this).getExpirationTimestamp();
                        //广告展示失败通知
                        PangleRewardVideoAd.notifyShowFailed(PangleRewardVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        //广告失败通知
                        PangleRewardVideoAd.notifyFailureFrom(PangleRewardVideoAd.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：视频被跳过时
                     */
                    @Override
                    public void onSkippedVideo() {
                        // Skipping only forwards onSkippedVideo to a non-null listener. It does
                        // not touch rewardFired or stats, so closing after a skip still goes
                        // through onAdClose as usual.
                        long startTime = System.currentTimeMillis();
                        //判断广告监听器是否为空
                        if (getCallback10(PangleRewardVideoAd.this) != null) {
                            //调用跳过方法回调
                            getCallback19(PangleRewardVideoAd.this).onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    /**
                     * @描述：激励视频播发放的实时回调，验证是否有效激励
                     * @param rewardVerify 表示该广告是否发放了奖励
                     * @param rewardAmount 奖励类型
                     * @param rewardInfo 激励视频播发放的实时回调对象
                     */
                    @Override
                    public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle rewardInfo) {
                        // Reward callback: the Bundle is wrapped in AdConfig2 for its title,
                        // level, ratio, code and url. If verification fails, the listener, when
                        // present, gets onRewardError with the code and url from the bundle. If it
                        // passes, both branches below grant the reward the same way, and
                        // rewardAmount only decides whether an extra debug log is written.
                        long startTime = System.currentTimeMillis();
                        //获取激励视频播发放的实时回调对象
                        AdConfig2 model = new AdConfig2(rewardInfo);
                        //打印激励视频播发放的实时对象的值日志
                        LogUtil.logInfo(PangleRewardVideoAd.getLogTag5(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getRatio());
                        //判断校验是否通过
                        if (!rewardVerify) {
                            //打印校验失败日志
                            LogUtil.warn(PangleRewardVideoAd.getLogTag(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getUrl());
                            //错误回调方法
                            if (getCallback18(PangleRewardVideoAd.this) != null) {
                                ((AdErrorListener) getCallback2(PangleRewardVideoAd.this)).onRewardError(new AdPlatformInfo(model.getCode(), model.getUrl()));
                            }
                        } else {
                            //判断奖励类型是否为0
                            if (rewardAmount == 0) {
                                //打印校验成功日志
                                LogUtil.logDebugChunked(PangleRewardVideoAd.getLogTag8(PangleRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLevel());
                                //广告监听器不为空时
                                if (getCallback17(PangleRewardVideoAd.this) != null) {
                                    //奖励只回调一次
                                    if (getRewardFired(PangleRewardVideoAd.this).compareAndSet(false, true)) {
                                        // compareAndSet makes the grant happen once. For example,
                                        // a first call with rewardVerify true and rewardAmount 0
                                        // flips the flag and fires onRewardVerified; a second call
                                        // with rewardAmount 5 finds the flag already true and
                                        // fires nothing.
                                        getCallback4(PangleRewardVideoAd.this).onRewardVerified();
                                    }
                                }
                            } else {
                                // Non-zero rewardAmount takes this branch, which has no extra log
                                // but shares the same rewardFired flag, so mixing zero and
                                // non-zero callbacks still yields one grant.
                                if (getCallback16(PangleRewardVideoAd.this) != null) {
                                    //奖励只回调一次
                                    if (getRewardFired(PangleRewardVideoAd.this).compareAndSet(false, true)) {
                                        // Same single grant as the zero branch; which branch runs
                                        // first wins the flag.
                                        getCallback15(PangleRewardVideoAd.this).onRewardVerified();
                                    }
                                }
                            }
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1716174040260L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                //广告对象添加广告交互监听器
                getRewardVideoAd(PangleRewardVideoAd.this).setRewardAdInteractionListener(getInteractionListener(PangleRewardVideoAd.this));
                //广告监听器不为空
                if (getCallback12(PangleRewardVideoAd.this) != null) {
                    //调用广告监听器的方法
                    PangleRewardVideoAd.this.notifyLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040261L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors from here on read or write one field of the given instance, or forward
     * to one instance method, with no logic of their own. Numbered copies such as getLogTag to
     * getLogTag11 all read the same inherited LOG_TAG and can be used interchangeably.
     */
    public static String getLogTag(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * getStatsReporter through getStatsReporter5 all return the same inherited statBean, so flags
     * written through one copy are visible through every other copy.
     */
    public static AdPositionStrategy getStatsReporter(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statsReporter = pangleRewardVideoAd.statBean;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsReporter;
    }

    /**
     * getCallback through getCallback19 all return the inherited listener. A null check with one
     * copy and a call with another, as in the listeners above, still target the same object, as
     * long as the field is not changed in between.
     */
    public static AdListener5 getCallback13(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdPositionStrategy getStatsReporter2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statsReporter = pangleRewardVideoAd.statBean;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsReporter;
    }

    public static AdPositionStrategy getStatsReporter3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statsReporter = pangleRewardVideoAd.statBean;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsReporter;
    }

    public static AdPositionStrategy getStatsReporter4(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statsReporter = pangleRewardVideoAd.statBean;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsReporter;
    }

    public static AdPositionStrategy getStatsReporter5(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdPositionStrategy statsReporter = pangleRewardVideoAd.statBean;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statsReporter;
    }

    public static String getLogTag2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getCallback(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * getApplication, getApplication2 and getApplication3 ignore their argument and return
     * AppBootstrap2.getAppContext(), so the ContextSingleton used in the callbacks is keyed by the
     * application context, not by the loader.
     */
    public static Application getApplication(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getApplication2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getApplication3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        Application application = AppBootstrap2.getAppContext();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the per-instance key built in the constructor; showAd registers it and onAdShow and
     * onVideoError release it through this accessor.
     */
    public static String getCacheKey(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String str = pangleRewardVideoAd.cacheKey;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener5 getCallback3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback4(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback5(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback6(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback7(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback8(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getLogTag3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener5 getCallback9(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * getAdInfo and getAdInfo2 both return the inherited slotState; onAdShow checks one for null
     * and reads the request id through the other.
     */
    public static AdSlotState getAdInfo2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdSlotState adSlotState = pangleRewardVideoAd.slotState;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static String getLogTag4(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag5(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag6(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag7(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag8(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag9(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * getPositionCode through getPositionCode4 and getPositionId through getPositionId4 all return
     * the same inherited codeId, so log lines that print both an id and a code show the same value
     * twice.
     */
    public static String getPositionCode(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionCode = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    public static AdListener5 getCallback10(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback11(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback12(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback14(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback15(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback16(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback17(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback18(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener5 getCallback19(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = pangleRewardVideoAd.listener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionId(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionId = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionId2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionId = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionId3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionId = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionId4(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionId = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getPositionCode2(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionCode = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    /**
     * Gives the anonymous listeners the stored ad. It is null until onRewardVideoAdLoad runs,
     * which is why onVideoError checks it before reading the expiration time.
     */
    public static TTRewardVideoAd getRewardVideoAd(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd rewardVideoAd = pangleRewardVideoAd.rewardVideoAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = pangleRewardVideoAd.interactionListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdInteractionListener;
    }

    /**
     * Stores the listener and returns the same value it stored, like an assignment expression;
     * onRewardVideoAdLoad ignores the return value.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(PangleRewardVideoAd pangleRewardVideoAd, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.interactionListener = rewardAdInteractionListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdInteractionListener;
    }

    /**
     * Exposes the single rewardFired flag to the reward callbacks, so every compareAndSet there
     * acts on the same AtomicBoolean.
     */
    public static AtomicBoolean getRewardFired(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = pangleRewardVideoAd.rewardFired;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Passes the show-failure text to the base class's markShowFailed; the listener is told
     * separately by notifyFailureFrom.
     */
    public static void notifyShowFailed(PangleRewardVideoAd pangleRewardVideoAd, String str) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.markShowFailed(str);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loaded ad and returns it. Whatever ad was stored before is replaced without any
     * call on it.
     */
    public static TTRewardVideoAd setRewardVideoAd(PangleRewardVideoAd pangleRewardVideoAd, TTRewardVideoAd rewardVideoAd) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.rewardVideoAd = rewardVideoAd;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getLogTag10(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getLogTag11(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String logTag = pangleRewardVideoAd.LOG_TAG;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getPositionCode3(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionCode = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    public static String getPositionCode4(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        String positionCode = pangleRewardVideoAd.codeId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCode;
    }

    /**
     * Despite its name this only calls onLoadFailed with code 0 and the base class's current
     * getErrorMessage(); it does not clear rewardVideoAd or interactionListener.
     */
    public static void releaseAd(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.onLoadFailed(0, pangleRewardVideoAd.getErrorMessage());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same field as getAdInfo2; used for the null check in onAdShow.
     */
    public static AdSlotState getAdInfo(PangleRewardVideoAd pangleRewardVideoAd) {
        long startTime = System.currentTimeMillis();
        AdSlotState adSlotState = pangleRewardVideoAd.slotState;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    /**
     * Forwards the code and message to the private notifyFailure, so the anonymous listener can
     * reach it.
     */
    public static void notifyFailureFrom(PangleRewardVideoAd pangleRewardVideoAd, int i, String str) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.notifyFailure(i, str);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @描述：通知广告监听器展示失败
     */
    private void notifyFailure(int code, String message) {
        // Reports a show failure to the listener in the richest form it supports. A null listener
        // means nothing happens; an AdErrorListener receives onShowError with an AdPlatformInfo
        // carrying the code and message, for example -500 from onVideoError; any other listener
        // only gets onAdShowFailed and loses both values.
        long startTime = System.currentTimeMillis();
        AdListener5 adListener = this.listener;
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onShowError(new AdPlatformInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Second failure report of the onError path: onLoadFailed with code 0 and the SDK code and
     * message joined into one string.
     */
    public static void notifyLoadFailed(PangleRewardVideoAd pangleRewardVideoAd, String str) {
        long startTime = System.currentTimeMillis();
        pangleRewardVideoAd.onLoadFailed(0, str);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @描述：读取媒体扩展参数
     */
    public org.json.JSONObject readMediaExtra() throws Throwable {
        // Reaches into the SDK's ad object by reflection: it reads one field of rewardVideoAd,
        // then one field of that value, then calls a no-argument method on the result and casts
        // the return to JSONObject. The field and method names come from StringDecoder at runtime;
        // if the SDK's internal structure differs, or the method does not return a JSONObject, the
        // exception propagates to loadData.
        long startTime = System.currentTimeMillis();
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    /**
     * @描述：广告展示方法
     * @param activity 展示广告的Activity对象
     */
    @Override
    public void showAd(Activity activity) {
        // Shows the loaded ad in the given activity. When no ad is stored or the activity is null
        // the call returns silently with no failure callback, so callers must rely on the load
        // callbacks to know whether an ad is ready.
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            // Attaches the stored interaction listener again; it is the same listener set in
            // onRewardVideoAdLoad, so the callbacks do not change between load and show.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            //登记缓存key对应的关键词规则
            AdActivityTracker.getInstance().putKeywordRule(cacheKey, tags);
            // The keyword rule is registered before playback starts, so the key is already present
            // when onAdShow or onVideoError tries to release it.
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040261L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
