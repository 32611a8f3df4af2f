/*
 * Feeds a RecyclerView from one shared list of VideoShowBean entries, mapping each entry's type to
 * a video row or an info-ad row. Bind, attach, detach and recycle events go to the holder, cast to
 * TikTokBaseViewHolder. The constructor copies draw-ad settings and the answer-panel bottom offset
 * out of a VideoInitBean. setData replaces the whole list and sends the matching change notices.
 * The answer listener and the canAnswer flag are stored here for whoever holds the adapter.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VIEW_TYPE_VIDEO = 1;
    public static final int VIEW_TYPE_INFO_AD = 2;
    /**
     * Public and refilled in place by setData, so outside edits to it skip the adapter's change
     * notices.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();

    /**
     * Draw-ad values are copied once in the constructor and stay zero when the bean is null.
     */
    private int adDrawStart;
    private int adDrawInterval;
    // ad code Id
    private int adDrawId1;
    private int adDrawId2;
    private boolean canAnswer = true;
    private AnswerClickListener onAnswerClickListener;
    /**
     * Zero counts as unset, so onCreateViewHolder only pushes a non-zero value into new video
     * holders.
     */
    private int answerBottom;

    public ListVideoAdapter(Context context,VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }



    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    public int getItemViewType(int position) {
        // Example: an entry of type 3 gives VIEW_TYPE_INFO_AD (2), while type 1, 0 or any other
        // value gives VIEW_TYPE_VIDEO (1).
        int type = videoList.get(position).getType();
        // types 2 and 3 are info ads, everything else is a video
        switch (type) {
            case 2:
            case 3:
                return VIEW_TYPE_INFO_AD;
            default:
                return VIEW_TYPE_VIDEO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the video view type inflates drama_item_video and gets the answer offset.
        if (VIEW_TYPE_INFO_AD != viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false);
            VideoViewHolder videoViewHolder = new VideoViewHolder(itemView);
            if (answerBottom != 0) {
                videoViewHolder.setAnswerLayoutBottom(answerBottom);
            }
            holder = videoViewHolder;
        }

        return holder;
    }

    /**
     * Hands the holder the adapter itself along with the entry; a holder that does not extend
     * TikTokBaseViewHolder throws ClassCastException here and in the lifecycle hooks below.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TikTokBaseViewHolder) holder).onBind(this, videoList.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    public boolean checkAndAddInfoAd(int scrollState, int curPosition) {
        return false;
    }

    public boolean addInfoAdToList(int scrollState, int curPosition, int step) {
        int count = getItemCount();
        if (scrollState > count) {
            return false;
        }
        return false;
    }

    private void checkAddAdDraw(int curPosition) {
    }

    //回答正确
    public void answerCorrect(int curPosition) {
        checkAddAdDraw(curPosition);
    }

    public void onDestroy() {

    }

    /**
     * Notices depend on the old size. Example: going from 0 to 5 entries sends one insert of 5 at
     * index 0, then calls checkAndAddInfoAd(1, 1); going from 4 to 6 sends a removal of 4 and an
     * insert of 6, both from index 0.
     */
    public void setData(@NonNull List<VideoShowBean> videoBeanList) {
        // Read before clear, since this is the count the removal notice reports.
        int len = videoList.size();
        videoList.clear();
        videoList.addAll(videoBeanList);
        if (len == 0) {
            notifyItemRangeInserted(0, videoBeanList.size());
            checkAndAddInfoAd(1, 1);

        } else {
            notifyItemRangeRemoved(0, len);
            notifyItemRangeInserted(0, videoBeanList.size());

        }
    }


    public void setAnswerClickListener(AnswerClickListener answerClickListener) {
        onAnswerClickListener = answerClickListener;
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public interface AnswerClickListener {
        void onAnswerClick(VideoShowBean videoShowBean, boolean isRight, boolean isLast, boolean isNeedQuit);
    }


    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }
}
