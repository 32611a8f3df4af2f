/*
 * Shows a banner with a close button at the top of the foreground activity's content view. Calling
 * setCloseListener both adds the banner (unless that activity is a BaseActivity) and wires the
 * close button. A click finishes the top activity, subject to type checks, and then runs the
 * callback. The constructor's style picks one of three layouts. Style 1 also runs a three-step
 * countdown on a Handler, and the close button cannot be clicked until the countdown ends. dismiss
 * hides the view, cancels pending ticks and detaches it.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.CloseableActivity;
import unnamed.StringDecoder;

public class DramaCloseDialogView extends FrameLayout {
    private View closeView;
    private TextView titleView;
    private View arrowView;
    /**
     * The no-argument Handler binds to the looper of the constructing thread. removeFromParent
     * clears every message posted to it.
     */
    private Handler handler = new Handler();
    private int style;
    
    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            // Because default comes before case 0, any unknown style inflates the base layout. The
            // stored style keeps the raw value, and only 1 starts auto-close.
            default:
            case 0:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
        }
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }
    
    public void setCloseListener(Runnable runnable) {
        // The click listener is set even when showOnTopActivity returns early and the banner is
        // never added.
        showOnTopActivity();
        closeView.setOnClickListener(v -> {
            onCloseClick(runnable, v);
        });
    }
    
    public void dismiss() {
        setVisibility(GONE);
        removeFromParent();
    }
    
    /**
     * 从父布局中移除
     */
    private void removeFromParent() {
        // Clearing pending ticks here means a re-show through showInView restarts the countdown
        // from the beginning instead of running two at once.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
    
    @SuppressLint("")
    private void startCountdown(int time) {
        // The arrow stays hidden for every tick and appears only on the final step in
        // updateCountdown.
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(INVISIBLE);
        // Trace for 3: it shows 3, then after 1 s calls updateCountdown(3) and shows 2, then after
        // 1 s shows 1. After 1 more second updateCountdown(1) sets the final text, shows the arrow
        // and re-enables close, about 3 s in all.
        handler.postDelayed(() -> {
            updateCountdown(time);
        }, 1000);
    }
    
    /**
     * 关闭当前最上层activity
     */
    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // A BaseActivity subclass is finished only if it also implements CloseableActivity;
            // any other activity is finished. Exceptions from finish are swallowed.
            if ((activity instanceof BaseActivity)) {
                if (activity instanceof CloseableActivity) {
                    try {
                        activity.finish();
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    activity.finish();
                } catch (Exception e) {
                }
            }
        }
    }
    
    @SensorsDataInstrumented
    private void onCloseClick(Runnable runnable, View v) {
        // The top activity is finished before the callback runs. The callback runs even if nothing
        // was finished, and runnable must not be null.
        finishTopActivity();
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    private void showInView(View contentView, String tag) {
        ViewGroup contentViewGroup = (ViewGroup) contentView;
        setTag(tag);
        removeFromParent();
        // Full width, own height and pinned to the top. bringToFront then keeps the banner above
        // the existing children.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        contentViewGroup.addView(DramaCloseDialogView.this, params);
        bringToFront();
        if (style == 1) {
            beginAutoClose();
        }
    }
    
    private void beginAutoClose() {
        // The countdown's last step makes the button clickable again.
        closeView.setClickable(false);
        startCountdown(3);
    }
    
    private void updateCountdown(int time) {
        if (time == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(VISIBLE);
            closeView.setClickable(true);
        } else {
            startCountdown((time - 1));
        }
    }
    
    /**
     * 将View展示在最上层的Activity中
     */
    private void showOnTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            return;
        }
        View contentView = activity.findViewById(android.R.id.content);
        String tag = getClass().getName();
        if (contentView instanceof ViewGroup) {
            // Posting defers the add to the content view's message queue. The instanceof check
            // above guards the ViewGroup cast in showInView.
            contentView.post(() -> {
                showInView(contentView, tag);
            });
        }
    }
}
