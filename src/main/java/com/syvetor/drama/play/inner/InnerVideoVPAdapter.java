/*
 * Binds a list of DramaEpisode items to pages that show each episode's thumbnail, loaded with
 * Glide over a black placeholder. On bind, an episode whose preloadState is not cached has its url
 * passed to the ImagePreloader singleton with its position. When the page leaves the window, the
 * preload for that url is cancelled. The holder keeps the position it was last bound to, which is
 * how the detach callback finds the episode again.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.DramaEpisode;
import unnamed.ImagePreloader;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();
    /**
     * Kept by reference as passed in, so later changes to that list are seen here.
     */
    private final List<DramaEpisode> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<DramaEpisode> videos) {
        this.innerVideoEpisodeItems = videos;
    }

    @Override
    public int getItemCount() {
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        final DramaEpisode innerVideoEpisodeItem = innerVideoEpisodeItems.get(position);
        // 检查是否预加载过
        if (innerVideoEpisodeItem.preloadState.cached) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // 尝试预加载
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The preload is keyed by the episode url, the same key that onViewDetachedFromWindow
            // cancels.
            ImagePreloader.getInstance(context).preload(innerVideoEpisodeItem.url, position);
        }

        Glide.with(context)
                .load(innerVideoEpisodeItem.imageUrl)
                .placeholder(android.R.color.black)
                .into(holder.thumb);

        // 绑定当前位置
        holder.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // holder.position comes from the last bind, so it can point past the end if the list has
        // shrunk since. For example, a holder bound at 2 is skipped once the list drops to 2
        // items.
        if (holder.position >= innerVideoEpisodeItems.size()) {
            return;
        }
        DramaEpisode videoItem = innerVideoEpisodeItems.get(holder.position);
        ImagePreloader.getInstance(holder.itemView.getContext()).cancel(videoItem.url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumb;
        public FrameLayout playerContainer;
        /**
         * Written by onBindViewHolder and read on detach; it is 0 until the holder is first bound.
         */
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // Storing the holder as the view's tag lets code that has only the item view get back
            // to the holder.
            itemView.setTag(this);
        }
    }

}
