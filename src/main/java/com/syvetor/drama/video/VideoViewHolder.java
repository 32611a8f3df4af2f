/*
 * Binds a feed item by building one TextView per answer into answerLayout; a tap on an answer
 * reaches the adapter's listener only while the adapter allows answering. The finger guide's
 * visibility is what isShowFinger reports to that listener, so showGuideAnswer and hideGuideAnswer
 * change what the next tap reports. onPause and onResume act only when the page changed: leaving
 * hides the guide, and coming back clears the selected answers.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import java.util.List;

/**
 * One page of the short-video feed: the player container, the control layer, the answers and the finger guide.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {
    public final FrameLayout mPlayerContainer;
    public final TikTokView videoControlView;
    private final LinearLayout answerLayout;
    private final View fingerGuideView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        // These ids must exist in the item layout; a missing one leaves its field null, and later
        // calls on it throw.
        mPlayerContainer = itemView.findViewById(R.id.fl_play_container);
        videoControlView = itemView.findViewById(R.id.tiktok_view);
        answerLayout = itemView.findViewById(R.id.answer_layout);
        fingerGuideView = itemView.findViewById(R.id.finger_guide_view);
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean bean) {
        // Cleared first because holders are reused: without this a recycled page would keep the
        // previous item's answers.
        answerLayout.removeAllViews();
        List<VideoShowBean.AnswerVosBean> answers = bean.getAnswerVos();
        // With no answers the layout stays empty.
        if (answers == null) {
            return;
        }
        for (VideoShowBean.AnswerVosBean answer : answers) {
            TextView answerView = new TextView(itemView.getContext());
            answerView.setText(answer.getOptionValue());
            answerView.setOnClickListener(v -> {
                // Both checks run at tap time, not bind time, so a listener set later, or
                // answering turned on later, still takes effect.
                if (adapter.getCanAnswer() && adapter.getAnswerClickListener() != null) {
                    // The tapped answer is marked selected before the listener runs; resetAnswer
                    // clears the mark.
                    v.setSelected(true);
                    adapter.getAnswerClickListener().onAnswerClick(bean, answer.isRight(), isShowFinger(), false);
                }
            });
            answerLayout.addView(answerView);
        }
    }

    public void setAnswerLayoutBottom(int bottom) {
        // The layout params must be margin params; the cast throws otherwise.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    public void resetAnswer() {
        for (int i = 0; i < answerLayout.getChildCount(); i++) {
            answerLayout.getChildAt(i).setSelected(false);
        }
    }

    public void showGuideAnswer() {
        fingerGuideView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        fingerGuideView.setVisibility(View.GONE);
    }

    public boolean isShowFinger() {
        return fingerGuideView.getVisibility() == View.VISIBLE;
    }

    public void onPause(boolean isPageChanged) {
        if (isPageChanged) {
            hideGuideAnswer();
        }
    }

    public void onResume(boolean isPageChanged) {
        if (isPageChanged) {
            resetAnswer();
        }
    }
}
