/*
 * A paged episode player that shares one InnerVideoView across the pages of a ViewPager2.
 * setVideoList fills the list and, after a short post, jumps to the starting episode. Each page
 * selection reaches playAt, which moves the video view into that page's container and points it at
 * the path ImagePreloader gives for the episode's URL. A state listener turns player states into
 * ControlCallback events with 1-based episode numbers, and on one state it pages forward. The
 * flags isPaused, isSwitching and isSwitchingEpisode pass between the public controls and that
 * listener to re-pause or to silence callbacks.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaEpisode;
import unnamed.FileStoreFactory;
import unnamed.ImagePreloader;
import unnamed.StringDecoder;
import unnamed.VideoViewUtil;

public class InnerDramaPlayView extends FrameLayout {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerDramaPlayView.class.getSimpleName();
    private InnerVideoController videoController;
    private InnerVideoView videoView;
    private ViewPager2 viewPager;
    private InnerVideoVPAdapter videoAdapter;
    private final List<DramaEpisode> videoList = new ArrayList<>();
    private DramaEpisode currentVideo;
    /**
     * 0-based page index of the episode last set up by playAt; callbacks receive it plus one.
     */
    private int currentIndex;
    /**
     * Set by pausePlayback so the next state-3 event pauses again instead of reporting a start.
     */
    private boolean isPaused = false;
    /**
     * While true, state-3 events skip the prepared and started callbacks.
     */
    private boolean isSwitching;
    private RecyclerView recyclerView;
    private ControlCallback callback;
    /**
     * While true, state-4 events skip onVideoPaused.
     */
    private boolean isSwitchingEpisode;
    private ImagePreloader cacheManager;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initViewPager, because its findViewById looks up the
        // pager in it.
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);
        cacheManager = ImagePreloader.getInstance(context);
        initViewPager();
        initVideoView();
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        // playAt only finds pages that exist as RecyclerView children, so this keeps the
        // neighbouring pages laid out.
        viewPager.setOffscreenPageLimit(1);
        videoAdapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(videoAdapter);
        viewPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // lastPosition is recorded when a drag begins; isBackward carries the scroll direction
            // to the preloader.
            private int lastPosition;
            private boolean isBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
                // When scrolling stops, preloading resumes around currentIndex. During a drag or
                // settle, work behind the scroll direction is cancelled.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    cacheManager.resumeTasks(currentIndex, isBackward);
                } else {
                    cacheManager.cancelBehindPosition(currentIndex, isBackward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the first visible page, so dragging back from page 3 reports 2 and
                // sets isBackward. A report equal to lastPosition keeps the previous value.
                if (position == lastPosition) return;
                isBackward = position < lastPosition;

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the current index does nothing, so a programmatic jump to page 0
                // while currentIndex is 0 never reaches playAt.
                if (position == currentIndex) {
                    return;
                }
                // The 100 ms post gives the RecyclerView time to attach the new page, since playAt
                // skips pages that are not children yet.
                postDelayedOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onPageChanged(position + 1);
                        }
                        playAt(position);
                    }
                });
            }
        });

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void playAt(int position) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            // The adapter stores each ViewHolder as its item view's tag, which is how a page is
            // matched to a list position.
            InnerVideoVPAdapter.ViewHolder tag = (InnerVideoVPAdapter.ViewHolder) child.getTag();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (tag.position != position) {
                continue;
            }
            // The shared view is released before moving, so the previous episode stops playing.
            videoView.release(); // 停止播放

            // A view can have only one parent, so it must leave the old page before addView.
            VideoViewUtil.removeFromParent(videoView);

            currentVideo = videoList.get(position);
            String path = cacheManager.getFilePath(currentVideo.videoUrl);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            videoView.setUrl(path);
            // Index 0 places the video under the container's other children.
            tag.playerContainer.addView(videoView, 0);
            // If the host reports a next episode, playback is not started here. onEpisodeEnding
            // receives a Runnable that runs replayVideo, so the host decides when to play.
            if (callback != null && callback.hasNextEpisode(position + 1)) {
                callback.onEpisodeEnding(position + 1, () -> replayVideo());
            } else {
                isSwitching = false;
                videoView.start();
            }
            // This changes only when a matching page was found; otherwise the old index stays.
            currentIndex = position; // 更新当前位置
            break;
        }
    }

    private void replayVideo() {
        isPaused = false;
        // isSwitching is true only during resume, so states dispatched in that call skip the
        // prepared and started callbacks; it is cleared before start.
        isSwitching = true;
        videoView.resume();
        isSwitching = false;
        videoView.start();
    }

    public void onResume() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Playback is stopped and released without restarting; startPlay restarts it when the
        // player is not in a playback state.
        videoView.stopPlayback();
        videoView.release();
    }

    private void initVideoView() {

        videoController = new InnerVideoController(getContext());
        videoController.initComponents();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener(){
            private void selectPage(int position){
                viewPager.setCurrentItem(position, true);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Captured per event, so it reflects currentIndex at the moment the state arrives.
                final int playNumber = currentIndex + 1;
                switch (playState) {
                    case -1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentVideo != null) {
                            // For state -1 the cached file for the current URL is removed before
                            // onVideoCompleted is reported.
                            FileStoreFactory.deleteCachedFile(getContext(), currentVideo.videoUrl);
                        }
                        if (null != callback) {
                            callback.onVideoCompleted(playNumber);
                        }
                        break;
                    case 0:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 2:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A pause requested through pausePlayback is applied again here, and the
                        // flag is cleared so it acts only once.
                        if (isPaused) {
                            videoView.pause();
                            isPaused = false;
                            break;
                        }
                        if (!isSwitching) {
                            if (null != callback) {
                                callback.onVideoPrepared(playNumber);
                            }
                            if (null != callback) {
                                callback.onVideoStarted(playNumber);
                            }
                        }
                        break;
                    case 4:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (isPaused) {
                            isPaused = false;
                        }
                        // playEpisode sets this flag around its own pause so that pause is not
                        // reported.
                        if (!isSwitchingEpisode) {
                            if (null != callback) {
                                callback.onVideoPaused(playNumber);
                            }
                        }

                        break;
                    case 5:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Pages forward when a next entry exists. With 10 episodes and
                        // currentIndex 4, page 5 is smoothly selected after 100 ms, and
                        // onPageSelected then plays it. At currentIndex 9, nextIndex 10 is not
                        // below the size, so paging stops. onVideoStopped is reported in both
                        // cases.
                        int size = videoList.size();
                        int nextIndex = currentIndex + 1;
                        if (size > nextIndex) {
                            postDelayedOnUi(() -> selectPage(nextIndex));
                        }
                        if (null != callback) {
                            callback.onVideoStopped(playNumber);
                        }
                        break;
                    case 6:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 7:
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }
        });
    }


    /**
     * Same field as setCallback; whichever is called last wins.
     */
    public void setControlCallback(ControlCallback callback) {
        this.callback = callback;
    }

    public void setVideoClickListener(View.OnClickListener onVideoTouchClickListener) {
        videoView.setOnClickListener(onVideoTouchClickListener);
    }

    public void startPlay() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        isPaused = false;
        videoView.resume();
        // If resume cannot continue because the player is not in a playback state, restart plays
        // from a fresh start.
        if (!videoView.isInPlaybackState()){
            videoView.restart();
        }
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void seekTo(long pos) {
        videoView.seekTo(pos);
    }


    public void pausePlayback() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        isPaused = true;
        videoView.pause();

    }

    /**
     * Items are copied into the view's own list; currentEpisode is 1-based and is applied after a
     * 100 ms post so the adapter can lay out first.
     */
    public void setVideoList(List<DramaEpisode> items, int currentEpisode) {
        videoList.clear();
        videoList.addAll(items);
        videoAdapter.notifyDataSetChanged();
        postDelayedOnUi(() -> scrollToPrevious(currentEpisode));
    }

    private void scrollToPrevious(int currentEpisode) {
        // Episode 3 gives index 2, and setCurrentItem then triggers onPageSelected and playAt(2).
        // Episodes 0 and 1 give index 0, which is played directly because onPageSelected ignores
        // the already-current index.
        int index = currentEpisode - 1;
        if (index < 0) {
            index = 0;
        }
        if (index == 0) {
            playAt(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setCallback(ControlCallback controlCalBack) {
        this.callback = controlCalBack;
    }

    public void playEpisode(int episodeNumber) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The pause before switching is hidden from onVideoPaused by isSwitchingEpisode.
        if (videoView.isPlaying()) {
            isSwitchingEpisode = true;
            videoView.pause();
            isSwitchingEpisode = false;
        }
        postDelayedOnUi(() -> switchEpisode(episodeNumber));
    }

    private void switchEpisode(int episodeNumber) {
        int index = episodeNumber - 1;
        // Asking for the episode already shown only clears isPaused and resumes or restarts it.
        if (currentIndex == index) {
            isPaused = false;
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.restart();
            }
            return;
        }
        if (index < 0) {
            index = 0;
        }
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        }
        // No animation; the page change callback then calls playAt after its own delay.
        viewPager.setCurrentItem(index, false);
    }
    public int getCurrentEpisodeNumber(){
        return currentIndex + 1;
    }

    /**
     * Every episode argument is 1-based, built as position or currentIndex plus one.
     */
    public interface ControlCallback {

        void onVideoPaused(int episode);

        void onVideoPrepared(int episode);

        void onVideoStopped(int episode);

        void onVideoStarted(int episode);

        void onVideoCompleted(int episode);

        boolean hasNextEpisode(int episode);

        void onPageChanged(int episode);

        /**
         * Running replay starts playback of the episode that playAt set up but did not start.
         */
        void onEpisodeEnding(int episode, Runnable replay);
    }

    private void postDelayedOnUi(Runnable runnable) {
        if (recyclerView != null) {
            // Posts with a fixed 100 ms delay; the pager is used only if its inner RecyclerView
            // was not found.
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending preload work is cancelled once the view leaves the window.
        cacheManager.cancelAll();
    }

}
