/*
 * Shows drama search results in a RecyclerView, one card per DramaItem, with the matched search
 * key optionally tinted in the title. The adapter keeps its own copy of the items and a list of
 * live view holders. Holders join that list when they are created and when they are bound, and
 * leave it when they are recycled, so onScrollStop and onResume reach only holders that are on
 * screen or still pending. Tapping a card reports the entry with a one-based position, then opens
 * the play screen with the drama id, module name and search key.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AnimationLoader
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {

    companion object

    /**
     * setNewData copies the caller's elements into this list, so later changes to the caller's
     * list do not reach the adapter.
     */
    private var mList: MutableList<DramaItem> = ArrayList()
    /**
     * Read at bind time for title highlighting and at click time for navigation, so callers should
     * set it before calling setNewData.
     */
    var mSearchKey: String = ""
    var needSpannableString: Boolean = false
    /**
     * Each bound holder copies this into moduleName, and clicks pass it to tracking and
     * navigation.
     */
    var adapterModuleName: String =""
    var recyclerView: RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * 滚动停止调用ViewHolder的播放相关的
     */
    fun onScrollStop() {
        for (playViewHolder in pageItemViewHolder) {
            playViewHolder.onScrollStop()
        }
    }

    fun onResume() {
        for (playViewHolder in pageItemViewHolder) {
            playViewHolder.onResume()
        }
    }

    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(tempList: List<DramaItem>) {
        // Unlike clearData, this always calls notifyDataSetChanged, even when both the old and new
        // lists are empty.
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (tempList.isNotEmpty()) {
            mList.addAll(tempList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holderDefault: SearchHolderDrama, position: Int) {
        val data: DramaItem? = mList[position]
        if (data != null) {
            holderDefault.onBind(data, position)
            // Removing before adding keeps each holder in the list only once, even though
            // onCreateViewHolder has already added it, and moves it to the end.
            pageItemViewHolder.remove(holderDefault)
            pageItemViewHolder.add(holderDefault)
        }
    }

    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchHolderDrama {
        val root =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.gz_drama_search_holder, viewGroup, false)
        val holderDrama = SearchHolderDrama(root)
        pageItemViewHolder.add(holderDrama)
        // The reference is copied when the holder is created, so changing recyclerView later does
        // not update holders that already exist.
        holderDrama.recyclerView = recyclerView
        return holderDrama
    }

    override fun onViewRecycled(holderDrama: SearchHolderDrama) {
        super.onViewRecycled(holderDrama)
        // Recycled holders leave the list, so scroll-stop and resume calls skip views that are off
        // screen.
        pageItemViewHolder.remove(holderDrama)
    }

    inner class SearchHolderDrama(itemView: View) :
        DramaBaseViewHolder(itemView) {

        /**
         * Each view is looked up on first access and then cached for the life of the holder.
         */
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        override fun onBind(data: DramaItem, position: Int) {
            super.onBind(data, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = adapterModuleName
            // Positions are one-based here and in the click handler, so the first card reports 1.
            moduleOrder = position + 1
            AnimationLoader.loadImageDefault(
                itemView.context,
                coverRiv,
                data.getUrl()
            )
            val dramaName: String = data.getName()
            if (needSpannableString) {
                // Only the first case-sensitive match is tinted, for example key "Love" in
                // "Moonlight Love" gives start 10 and a span of 10 to 14.
                var startIndex = dramaName.indexOf(mSearchKey)
                if (startIndex != -1) {
                    // 创建SpannableString对象
                    val spannableString = SpannableString(dramaName)

                    // 创建并设置ForegroundColorSpan以改变文本颜色
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        startIndex,
                        startIndex + mSearchKey.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    titleTv.text = spannableString
                } else {
                    titleTv.text = dramaName
                }
            } else {
                titleTv.text = dramaName
            }
            // The description falls back to the drama name when the title contains the decoded
            // marker.
            descTv.text = if (data.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) data.getName() else data.title
            // With 30 total and a finished count of 5, the text is "30", then a decoded suffix,
            // then a second decoded string, then "30" again. A finished count of 0 replaces the
            // last two parts with one decoded string.
            totalNoTv.text = "" + data.getTotalCount() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if (data.getDpFinishedNum() == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.getTotalCount() + "")

            itemView.setOnClickListener { v ->
                DramaTrackReporter.trackEnterPage(data, adapterModuleName, position + 1)
                v?.let {
                    DramaPlayActivity.navigateWithParams(
                        data.getDramaId(),
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        v.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
    }

}
