/*
 * Runs a vertical, page-by-page video feed inside a pull-to-refresh layout, with one shared player
 * view that moves into whichever list item is selected. Items are loaded from a cached JSON list
 * when enabled, otherwise from the network: a refresh replaces the list and a load-more appends to
 * it. Each page change runs pausePage on the old position, then resumePage on the new one, which
 * starts the player in that item and calls onPageChanged to move mCurPos and build action beans.
 * Play-order records and pending order callbacks are shared state guarded by one lock. Host
 * lifecycle calls pause, save or release everything.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ValueCallback2;
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.ImagePreloader;
import unnamed.MainThreadRunner;
import unnamed.AppHelper;
import unnamed.SharedPrefsHelper;
import unnamed.OnViewPagerListener;
import unnamed.VideoPlayerUtils;
import unnamed.PagerListener;
import unnamed.ToastUtil;
import unnamed.RequestCallbacks;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class VideoRecyclerView extends SwipeRefreshLayout implements PagerListener, MyVideoView.OnStateChangeListener,
        MyVideoView.OnInfoListener, OnViewPagerListener {
    /**
     * Set to null when the view detaches from its window.
     */
    private WebView webView;

    /**
     * 列表数据通过RecyclerView展示
     */
    private RecyclerView mRecyclerView;
    /**
     * Owns videoList, which every position check in this class reads and which
     * findViewHolderForAdapterPosition positions index into.
     */
    private ListVideoAdapter listVideoAdapter;
    /**
     * 是否在请求数据
     */
    private boolean isRequestData;
    /**
     * 当前播放的位置
     */
    private int mCurPos = -1;

    /**
     * 播放器
     * 播放器所在布局基本内容已定，放在固定位置
     * 随着滑动加载到的位置不同，更换所在容器控件
     */
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    /**
     * Attached to mVideoView; on each start the selected holder's control view is added to it.
     */
    private TikTokController mController;

    /**
     * 非静态使用，
     * 当Ids长度达到100，删最早传入的。
     * 因为只是曾经获取过，
     * 最新的更有参考性，所以使用该数据结构
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    /**
     * Guards recentVideoIds, which requestData's success callback writes before any main-thread
     * post and getIdsJsonArray reads.
     */
    private final Object recentVideoIdLock = new Object();

    /**
     * 已经记录的视频顺序
     * 长度达到100，删最早记录添加的
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();
    /**
     * Guards alreadyResumeVideoBeanList and waitgetVideoOrder; it is held for the whole of each
     * iteration or removal over them.
     */
    private final Object alreadyResumeVideoIdLock = new Object();
    /**
     * Number of unanswered type-1 videos that getReturnPos looks for, and the number of newest
     * records that removeLastIntervalResumeIds drops.
     */
    private int answerInterval;

    /**
     * 是否是暂停状态
     */
    private boolean isOnPause;

    /**
     * When true, onInitComplete resumes at returnPos instead of 0, then clears this flag.
     */
    private boolean isScrollReturn;

    /**
     * Taken from the init bean and cleared after the first successful fetch.
     */
    private boolean isNewly;
    /**
     * Enables both reading the cached list in getData and writing it in setNonAnswerListSp.
     */
    private boolean isSaveList;
    /**
     * Set only after the first playback at position 0 is posted; until then onResume does nothing.
     */
    private boolean isLaunchStatus;

    //记录滑动后落在用答题视频点的位置
    private int returnPos = 0;

    //外层是否有视频，默认有
    private boolean isVideoShow = true;
    //等待播放视频的位置
    private boolean waitPlayVideo = false;
    /**
     * Written together with waitPlayVideo by enterVideo's callback, and read when the player
     * reports a state change.
     */
    private int waitPlayVideoPos = 0;
    //等待获取视频顺序的回调
    private final Map<Integer, List<ValueCallback2<Long>>> waitgetVideoOrder = new HashMap<>();

    /**
     * Makes the layout background transparent, then builds the list, the player and the refresh
     * handling, and starts loading data.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean initBean) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, initBean);
    }

    /**
     * Order matters: the adapter is created in initRecyclerView before getData writes cached items
     * into it and before requestData posts setData on it.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean initBean) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + initBean;
        answerInterval = initBean.getAnswerInterval();
        isNewly = initBean.isNewly();
        isSaveList = initBean.isSaveList();
        // SwipeRefreshLayout starts out enabled, so the pull gesture stays off until some caller
        // enables it.
        setEnabled(false);//默认是设置可用，所以先设置为不可用
        initRecyclerView(initBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * 用于判断RecyclerView对应位置播放的视频是否已经记录过
     */
    private boolean isAlreadyResumeVideoId(int position) {
        // Out-of-range positions, including -1 before anything has played, count as not recorded.
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int examId = listVideoAdapter.videoList.get(position).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * 设置刷新样式与绑定监听事件
     */
    private void initRefreshLayout() {
        //刷新
        setOnRefreshListener(() -> requestData(true));
        //设置progressbar显示的颜色
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(@NonNull VideoInitBean initBean) {
        // mRecyclerView must exist before the layout manager and adapter are set on it below.
        addRecyclerView();

        //Adapter
        final VideoRecyclerView videoRecyclerView = this;
        listVideoAdapter = new ListVideoAdapter(getContext(), initBean);
        // Answer taps inside items are routed to callBackVideoAnswerToWebView with the item bean
        // and its flags.
        listVideoAdapter.setAnswerClickListener((bean, canAnswer, showFinger, skipRewards) -> videoRecyclerView.callBackVideoAnswerToWebView(bean,
                canAnswer, showFinger, skipRewards));

        //LayoutManager
        final ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        // The layout manager reports each settled page through onPageSelected.
        layoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(layoutManager);

        //Adapter绑定
        mRecyclerView.setAdapter(listVideoAdapter);
        // The RecyclerView fills its parent, so adapter changes never change its own size.
        mRecyclerView.setHasFixedSize(true);
    }

    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);
    }

    /**
     * 初始化视频播放控件
     */
    private void initMyVideoView() {
        // Sets up the player library (logging per debug config, ijk player factory) before the
        // shared view below is created.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isLogEnabled())
                //播放器
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());

        // One player instance serves every item; startPlayVideo re-parents it into the selected
        // holder.
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        //视频播放完毕后是否循环播放
        mVideoView.setLooping(false);
        //添加播放状态监听
        mVideoView.addOnStateChangeListener(this);
        //设置监听播放器回调信息
        mVideoView.setOnInfoListener(this);

        // Each control view that startPlayVideo adds is added to this controller.
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * 手动执行滑动相关的回调
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
        // Moves one page from mCurPos; selectPos does not affect the target. For example, with
        // mCurPos 4 a next request targets 5 and a last request targets 3, and scrollToPosByCmd
        // rejects targets outside the list.
        if (nextPage) {
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        // Command-driven page changes take the same path as the public pageSelectByCmd.
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        // Lets a caller feed touch events into this layout's normal dispatch, so the refresh
        // gesture sees them.
        super.dispatchTouchEvent(ev);
    }

    @Override
    public void setUserLabel(String userAge, String userGender) {
    }

    @Override
    public void onInitComplete() {
        //首次初始化完成
        if (isScrollReturn) {
            // The flag is cleared first so the return path runs only once per setting.
            isScrollReturn = false;
            //把记录的上一期id删除
            removeLastIntervalResumeIds();
            //开始播放视频
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            // The first playback waits until the main service is ready, then runs on the main
            // thread; resumePage with mCurPos still -1 leads to onPageChanged(-1, 0).
            ComponentManager.Companion.getInstance().getMainService().runWhenReady(() -> MainThreadRunner.post(() -> {
                //开始播放视频
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    @Override
    public void resetVideoAnswer() {
        //将当前答题视频的答案改为正常状态
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).resetAnswer();
        }
    }

    @Override
    public void setVideoShow(boolean videoShow) {
        // isVideoShow also gates resumeVideo, so while it is false later resume calls leave the
        // player paused.
        isVideoShow = videoShow;
        if (videoShow) {
            resumePage(mCurPos, false, false);
        } else {
            // isPageChanged is false here, so mCurPos and the play records are left unchanged.
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        // The adapter holds this flag for its items.
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    @Override
    public void videoGuideAnswer(boolean show) {
        // Acts only on the holder at mCurPos, and only if that holder is currently bound.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }
    }

    /**
     * 手动设置跳转到对应位置
     *
     * @param smoothScroll 是否需要滑动过渡
     */
    private void scrollToPosByCmd(int targetPos, boolean smoothScroll) {
        // No-op for the current position or one outside the list; for example, with 10 items
        // targetPos 10 and -1 are both rejected.
        if (mCurPos == targetPos || targetPos < 0 || targetPos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + targetPos;
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        // The finger-hint state is read before pausing so it can be passed to onPageChanged for
        // the new page.
        boolean isShowFinger = viewHolder instanceof VideoViewHolder && ((VideoViewHolder) viewHolder).isShowFinger();
        pausePage(mCurPos, true);
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(targetPos);
        } else {
            mRecyclerView.scrollToPosition(targetPos);
        }
        // Called right after the scroll request; if the target holder cannot be found yet, nothing
        // starts playing, but onPageChanged still moves mCurPos.
        resumePage(targetPos, true, isShowFinger);
        //判断是否是最后3个视频之一，如果是则尝试加载下一页
        if (targetPos >= listVideoAdapter.getItemCount() - 1 - 2) {
            // Loads more near the end: with 10 items, targets 7, 8 and 9 qualify. requestData
            // returns early if a request is already running.
            requestData(false);
        }
    }

    @Override
    public void onPageSelected(boolean isNext, int selectPosition, boolean needLoadMore) {
        // Ignores a repeated report for the page that is already current.
        if (mCurPos == selectPosition) {
            return;
        }
        // Calls the private two-argument overload, which does the pause/resume pair, not the
        // public three-argument one.
        pageSelect(isNext, selectPosition);
        if (needLoadMore) {
            requestData(false);
        }
    }

    /**
     * 手指拖动到一个新的视频类型
     *
     * @param nextPagePosition 选中的位置
     */
    private void pageSelect(boolean isSlideUp, int nextPagePosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPagePosition;
        boolean isShowFinger = false;
        // If mCurPos is past the end of the list, the finger-hint lookup is skipped and the hint
        // is treated as not shown.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            isShowFinger = viewHolder instanceof VideoViewHolder && ((VideoViewHolder) viewHolder).isShowFinger();
        }

        //滑动视频滑走
        pausePage(mCurPos, true);
        //新选中的视频播放
        resumePage(nextPagePosition, true, isShowFinger);
    }

    /**
     * 新的视频播放前，滑走前的视频结束
     */
    private void pausePage(int pausePos, boolean isPageChanged) {
        // Only the upper bound is checked, so callers may pass -1; no holder is found for it and
        // nothing is paused.
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (viewHolder instanceof VideoViewHolder) {
            // The shared player is paused only when a holder is found; the holder's own onPause
            // gets the page-change flag.
            pauseVideo();
            ((VideoViewHolder) viewHolder).onPause(isPageChanged);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    @Override
    public void onPause() {
        //选中的视频暂停
        isOnPause = true;
        pausePage(mCurPos, false);
        // Pausing the host also saves the unanswered tail of the list to preferences.
        saveVideoMessage();
    }

    /**
     * 新的视频开始播放
     */
    private void resumePage(int resumePos, boolean isPageChanged, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (viewHolder instanceof VideoViewHolder) {
            // A page change rebinds the holder and starts a new stream in it; otherwise the
            // current stream is resumed, subject to isVideoShow.
            if (isPageChanged) {
                ((VideoViewHolder) viewHolder).onResume(isPageChanged);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }
        if (isPageChanged) {
            // Runs even when no holder was found, so mCurPos still advances to resumePos.
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    @Override
    public void onResume() {
        //选中的视频继续播放
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * 请求接口数据
     * 刷新 loadMore
     */
    public void requestData(boolean isRefresh) {
        // Allows one request at a time; the flag is cleared on success, on error and when starting
        // the request throws.
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchInitConfig(new RequestCallbacks.SuccessListener<JSONObject>() {

                //响应接口
                @Override
                public void onSuccess(JSONObject response) {
                    // Any successful response clears isNewly, even one with an empty list.
                    isNewly = false;//更新，不再是新用户
                    JSONObject dataObject = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The data object is turned back into text and parsed by fastjson into
                    // NextGroupResp.
                    NextGroupResp niceVideoBean = JSON.parseObject(String.valueOf(dataObject), NextGroupResp.class);
                    //需要判断列表数据是否不为空，不然页面会出现问题
                    if (niceVideoBean == null || niceVideoBean.getVideoExamVos() == null || niceVideoBean.getVideoExamVos().isEmpty()) {
                        // An empty or missing list leaves the current items unchanged and only
                        // ends the refresh spinner.
                        MainThreadRunner.post(() -> {
                            if (isRefresh) {
                                onRefreshComplete();
                            }
                        });
                    } else {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (viewHolder instanceof VideoViewHolder) {
                                    ((VideoViewHolder) viewHolder).isShowFinger();
                                }
                                getVideoActionBean(waitPlayVideoPos, new ValueCallback2<VideoActionBean>() {
                                    @Override
                                    public void onValue(VideoActionBean action) {
                                    }
                                });
                            }
                            // Pending preloads for the old list are cancelled before the list is
                            // replaced.
                            ImagePreloader.getInstance(getContext()).cancelAll();
                            MainThreadRunner.post(() -> {
                                // Replacing the data and stopping the spinner are posted together
                                // to the main thread.
                                listVideoAdapter.setData(niceVideoBean.getVideoExamVos());
                                onRefreshComplete();
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The insert start is taken before posting; for example, 12 existing
                            // items and 5 new ones give notifyItemRangeInserted(12, 5).
                            int last = listVideoAdapter.videoList.size();
                            MainThreadRunner.post(() -> {
                                listVideoAdapter.videoList.addAll(niceVideoBean.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(last,
                                        niceVideoBean.getVideoExamVos().size());
                            });
                        }
                        // Both refreshed and appended batches add their exam ids to the recent-id
                        // history.
                        saveRecentVideoIds(niceVideoBean.getVideoExamVos());
                    }
                    isRequestData = false;
                }
            }, new RequestCallbacks.ErrorListener() {
                //请求错误
                @Override
                public void onError(VolleyError error) {
                    // Cleared before the UI post so a retry can begin at once.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    MainThreadRunner.post(() -> {
                        if (isRefresh) {
                            onRefreshComplete();
                        }
                        // The error message is shown as a toast on the main thread, after the
                        // spinner is stopped for a refresh.
                        ToastUtil.show(getContext(), error.getMessage());
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Covers exceptions thrown while starting the request; the spinner is always stopped
            // here, whether or not this was a refresh.
            isRequestData = false;
            MainThreadRunner.post(() -> onRefreshComplete());
        }
    }

    private void onRefreshComplete() {
        // Ends the spinner for both successful and failed refreshes.
        setRefreshing(false);
    }

    @Override
    public void onInfoRenderingStart() {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only state codes -1, 3 and 5 are handled; other codes are ignored.
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    // waitPlayVideo is cleared only inside the callback, so if the order lookup is
                    // queued the flag stays set.
                    getVideoActionBean(waitPlayVideoPos, new ValueCallback2<VideoActionBean>() {
                        @Override
                        public void onValue(VideoActionBean action) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ValueCallback2<VideoActionBean>() {
                        @Override
                        public void onValue(VideoActionBean action) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                // Resumes through resumeVideo, so nothing plays while isVideoShow is false.
                resumeVideo();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * 开始播放视频
     *
     * @param position 播放的位置
     */
    private void startPlayVideo(int position) {
        // Guards against an empty list; callers pass positions already checked through holder
        // lookup.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            // The player is released and detached from its old holder first, because a view can be
            // added to only one parent.
            mVideoView.release();
            VideoPlayerUtils.removeFromParent(mVideoView);
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);

            // The player gets the path that ImagePreloader returns for the play URL, while
            // setOriginUrl keeps the URL itself.
            String path = ImagePreloader.getInstance(getContext()).getFilePath(videoShowBean.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;

            mVideoView.setUrl(path);
            //播放真实原始地址
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            // The holder's control view is added to the controller before the player is inserted
            // at index 0 of the holder's container.
            mController.addControlComponent(((VideoViewHolder) viewHolder).videoControlView, true);
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    /**
     * 获取当前的问答列表展示数据
     */
    private void getData() {
        //等于false，表示从网络获取。否则表示从缓存获取
        if (isSaveList) {
            // Reads the list that setNonAnswerListSp saved as JSON; an empty string means nothing
            // is cached.
            String videos = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication()).getString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(videos)) {
                List<VideoShowBean> list =
                        JSON.parseArray(videos, VideoShowBean.class);
                if (list != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    list.size();
                    // Cached items are inserted at the start of the list and the adapter is
                    // notified of that range.
                    listVideoAdapter.videoList.addAll(list);
                    listVideoAdapter.notifyItemRangeInserted(0, list.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        // Falls back to a network refresh when caching is off, the cache is empty or parsing gave
        // no items.
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * 将当前未答题的视频列表存入缓存
     */
    private void saveVideoMessage() {
        // The prefs write is prepared by setNonAnswerListSp and committed here.
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        setNonAnswerListSp(prefsHelper);
        prefsHelper.commit2();
    }

    /**
     * 保存当前位置之后、最近一个已答题视频之后的视频问答数据
     */
    private void setNonAnswerListSp(SharedPrefsHelper prefsHelper) {
        // Nothing is written when the list is empty, so an earlier saved value is kept.
        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> normalVideoItemBeans = new LinkedList<>();
        // -1 before the first playback is raised to 0, so the scan can reach the start of the
        // list.
        int min = Math.max(mCurPos, 0);
        if (isSaveList) {
            // Walks back from the end and stops at the first answered item; addFirst keeps list
            // order. With 8 items, mCurPos 3 and item 5 answered, only type-1 items among 6 and 7
            // are saved.
            for (int pos = listVideoAdapter.videoList.size() - 1; pos >= min; pos--) {
                if (listVideoAdapter.videoList.get(pos).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(pos).getType() == 1) {
                    normalVideoItemBeans.addFirst(listVideoAdapter.videoList.get(pos));
                }
            }
            if (normalVideoItemBeans.isEmpty()) {
                // An empty string makes getData fetch from the network next time.
                prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String jsonStr = JSON.toJSONString(normalVideoItemBeans);
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr;
                prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStr);
            }
        }
    }

    /**
     * 滑动到当前视频时
     *
     * @param lastPosition         前一个已经滑出的视频位置
     * @param currentPosition      当前选中视频的位置
     * @param isFingerGestureShown 当前界面选择时手指操作提示是否已经显示
     */
    private void onPageChanged(int lastPosition, int currentPosition, boolean isFingerGestureShown) {
        // Runs before mCurPos changes, so it still sees the previous position.
        addResumeBean(lastPosition, currentPosition);
        if (lastPosition == 0 && currentPosition == 0) {
            // When the same page 0 is reported again, its action bean is requested once more.
            enterVideo(mCurPos);
        }
        if (lastPosition != currentPosition) {
            // Only a real move away from an earlier page requests a bean for waitPlayVideoPos; the
            // callback does nothing with it.
            if (lastPosition != -1) {
                getVideoActionBean(waitPlayVideoPos, new ValueCallback2<VideoActionBean>() {
                    @Override
                    public void onValue(VideoActionBean action) {
                    }
                });
            }
            // Apart from its initial -1, this is the only place mCurPos is assigned.
            mCurPos = currentPosition;
            enterVideo(mCurPos);
        }
    }

    private void enterVideo(int position) {
        // The callback marks this position as waiting, and onPlayStateChanged then requests it
        // again.
        getVideoActionBean(position, new ValueCallback2<VideoActionBean>() {
            @Override
            public void onValue(VideoActionBean action) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    private void addResumeBean(int lastPos, int resumePos) {
        // Positions outside the list are ignored.
        if (resumePos < 0 || resumePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (lastPos != -1) {
            final int examId = listVideoAdapter.videoList.get(resumePos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
                while (iterator.hasNext() && !Objects.equals(iterator.next().getExamId(), String.valueOf(examId))) {
                }
            }
        }
    }

    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean canAnswer, boolean isShowFinger,
            boolean isSkipReward) {
        int n = !videoShowBean.getAnswerVos().get(0).isRight() ? 1 : 0;
        videoShowBean.getAnswerVos().get(n).getOptionValue();
        getVideoActionBean(waitPlayVideoPos, new ValueCallback2<VideoActionBean>() {
            @Override
            public void onValue(VideoActionBean action) {
            }
        });
    }

    /**
     * 获取视频的顺序后回调VideoActionBean
     */
    private void getVideoActionBean(final int position, ValueCallback2<VideoActionBean> execute) {
        // The order is resolved first; the bean is built in the callback, which runs at once if a
        // record exists or is queued otherwise.
        getVideoOrder(position, new ValueCallback2<Long>() {
            @Override
            public void onValue(Long order) {
                // A negative position is treated as 0; a position past the end gives an empty
                // exam-id text and a null hasAd.
                int index = position < 0 ? 0 : position;
                String actionName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String actionValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd;
                String examIdText;
                if (index < listVideoAdapter.videoList.size()) {
                    final VideoShowBean videoShowBean = listVideoAdapter.videoList.get(index);
                    examIdText = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                } else {
                    hasAd = null;
                    examIdText = "";
                }
                final VideoActionBean videoActionBean = new VideoActionBean(actionName, examIdText
                        , actionValue, examIdText, order, hasAd);
                execute.onValue(videoActionBean);
            }
        });
    }

    /**
     * 如果在缓存list中直接返回
     */
    private void getVideoOrder(int position, ValueCallback2<Long> execute) {
        // Out-of-range positions get order 0 right away, with nothing queued.
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            execute.onValue(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // The list is capped at 100 entries by dropping the oldest before each lookup, even
            // when nothing new is added.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            final int examId = listVideoAdapter.videoList.get(position).getExamId();
            AlreadyResumeVideoBean alreadyResumeVideoBean = null;
            for (AlreadyResumeVideoBean item : alreadyResumeVideoBeanList) {
                // Records hold the exam id as text, so the int id is converted to a string before
                // comparing.
                if (Objects.equals(item.getExamId(), String.valueOf(examId))) {
                    alreadyResumeVideoBean = item;
                    break;
                }
            }
            //没有记录时先保存回调，等待获取顺序
            if (alreadyResumeVideoBean == null) {
                List<ValueCallback2<Long>> executeList;
                // Callbacks wait in a list keyed by position; a missing or null list is replaced,
                // and the callback is not run here.
                if (!waitgetVideoOrder.containsKey(position)) {
                    executeList = new ArrayList<>();
                    waitgetVideoOrder.put(position, executeList);
                } else {
                    executeList = waitgetVideoOrder.get(position);
                    if (executeList == null) {
                        executeList = new ArrayList<>();
                        waitgetVideoOrder.put(position, executeList);
                    }
                }
                executeList.add(execute);
            } else {
                // A found record answers the callback at once, while the lock is still held.
                execute.onValue(alreadyResumeVideoBean.getOrder());
            }
        }
    }

    /**
     * 向前查找，连续未答题视频数达到答题间隔时的位置
     */
    private int getReturnPos(int curPos) {
        // Scans back from curPos - 1, counting unanswered type-1 items; with all items type-1,
        // answerInterval 3 and curPos 10, items 9, 8 and 7 give 7, item 6 gives 6, and an answered
        // item 5 returns 6.
        int result = -1;
        //视频数目
        int positionJump = 0;
        for (int pos = curPos - 1; pos >= 0; pos--) {
            final VideoShowBean videosBean = listVideoAdapter.videoList.get(pos);
            if (videosBean.getType() == 1) {
                if (videosBean.isAlreadyAnswer()) {
                    //如果是已经回答视频
                    return result;
                }
                //视频数+1
                ++positionJump;
                if (positionJump >= answerInterval) {
                    result = curPos - positionJump;
                }
            }
        }
        return result;
    }


    private void saveRecentVideoIds(List<VideoShowBean> videosBeans) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean videosBean : videosBeans) {
                // Keeps at most 100 ids by dropping the oldest before each add.
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(videosBean.getExamId());
            }
        }
    }

    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            // Builds the array while the lock is held, so it is a snapshot that later adds cannot
            // change.
            return new JSONArray(recentVideoIds);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from EventBus, releases the shared player and destroys the adapter as the
        // view leaves the window.
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            //删除最近记录的answerInterval条
            Iterator<AlreadyResumeVideoBean> descendingIterator = alreadyResumeVideoBeanList.descendingIterator();
            int i = 0;
            while (i < answerInterval && descendingIterator.hasNext()) {
                ++i;
                descendingIterator.next();
                descendingIterator.remove();
            }
        }
    }
}
