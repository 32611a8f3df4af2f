/*
 * Shows a seek bar with the current and total play time under a video, and turns drags on the bar
 * into seeks. The player's controller, reached through the ControlWrapper given to attach, pushes
 * ticks into setProgress and state codes into onPlayStateChanged. Those codes hide, reset or show
 * the bar and start or stop the ticks. isTrackingTouch makes ticks skip while the user drags, and
 * lastProgress keeps the bar from moving backwards between resets. attach must run before any
 * ticks, touches or the state codes 3, 6 and 7 arrive, because those paths call the wrapper.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制条
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();

    public ControlWrapper controlWrapper;
    private final SeekBar seekBar;
    private final TextView totalTimeView;
    private final TextView currTimeView;
    private final View timeContainer;
    private boolean isTrackingTouch;
    /**
     * Holds the highest bar value shown since the last reset, and setProgress never sets the bar
     * below it. It is reset to 0 by the hiding states and at the end of a drag.
     */
    private int lastProgress;

    /**
     * All three constructors do the same setup; the time labels start invisible and are shown only
     * while the user drags.
     */
    public VodControlView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);// 进度条
        timeContainer = findViewById(R.id.ll_time);// 时间
        timeContainer.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);// 总时间
        currTimeView = findViewById(R.id.curr_time);// 当前时间
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);
        timeContainer = findViewById(R.id.ll_time);
        timeContainer.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        seekBar = findViewById(R.id.seekBar);
        timeContainer = findViewById(R.id.ll_time);
        timeContainer.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Codes -1, 1, 2 and 8 hide the bar and reset lastProgress. Codes 0 and 5 also clear both
        // progress tracks. Code 3 shows the bar and starts ticks, 6 stops ticks and 7 restarts
        // them, without changing visibility.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                lastProgress = 0;
                setVisibility(GONE);
                break;
            case 0:
                lastProgress = 0;
                // fall through
            case 5:
                setVisibility(GONE);
                lastProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        if (isTrackingTouch) {
            return;
        }
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Multiplying by 1.0 keeps the division in floating point. For example, position
                // 30000 of duration 120000 with max 1000 gives 0.25 × 1000 = 250, where int
                // division would give 0.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                // A tick that maps below lastProgress, such as 248 after 250, leaves the bar at
                // 250.
                if (pos < lastProgress) {
                    seekBar.setProgress(lastProgress);
                } else {
                    seekBar.setProgress(pos);
                    lastProgress = pos;
                }
            } else {
                // With a duration of 0 or less, the bar is disabled and its progress is left as it
                // is; the time labels are still written.
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            // The secondary track is set to percent × 10, so 40 becomes 400; at 95 or more it is
            // filled to the max.
            if (percent >= 95) {
                //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        if (totalTimeView != null) totalTimeView.setText(PlayerUtils.stringForTime(duration));
        if (currTimeView != null) currTimeView.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls also fire this callback, so only user drags update the current-time
        // label.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Duration is a long, so duration × progress does not overflow int. For example, 120000 at
        // progress 500 of 1000 gives 60000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null) currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
        // Stopping ticks as well as setting the flag keeps the thumb from being pulled away from
        // the user's finger.
        controlWrapper.stopProgress();
        timeContainer.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Clearing lastProgress lets the first tick after a backward seek move the bar down to the
        // new position.
        lastProgress = 0;
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        isTrackingTouch = false;
        controlWrapper.startProgress();
        timeContainer.setVisibility(INVISIBLE);
        // Reports the finished drag to the Sensors Data analytics SDK as a click on the seek bar.
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
}
