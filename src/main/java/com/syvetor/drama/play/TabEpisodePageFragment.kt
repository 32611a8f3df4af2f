/*
 * Shows a drama's episodes as a selectable grid of three columns. The host sets episodes,
 * currentIndex and onItemClickListener. Once the view exists, the fragment asks DataCenter to
 * refresh. In that callback it reads the red pocket count to choose the member flag, builds
 * TabEpisodePageAdapter with that flag and the current index, and wires up the RecyclerView. Taps
 * go back to the host as the episode at the tapped position, and the adapter styles each cell as
 * current, member, locked or unlocked.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {


    override fun layoutResID() = R.layout.gz_fragment_tab_episode_page
    /**
     * Created only inside the refresh callback, so it stays null until DataCenter calls back.
     */
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    var onItemClickListener: ((DramaItem.Episode?) -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * Read once, when the adapter is built; the setter only stores the value, so changing it later
     * does not restyle the grid.
     */
    var currentIndex: Int? = null
        set(value) {
            field = value
        }

    /**
     * Given to the adapter once in the refresh callback and read again on every tap, so the host
     * should set it before the view is created.
     */
    var episodes: List<DramaItem.Episode> ? = null
        set(value) {
            field = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        DataCenter.getInstance().requestRefresh {
            // For these user types every episode is shown with the member styling
            val redPocketCount = DataCenter.getInstance().getRedPocketCount()
            // True when any of the six UserUtil checks matches the count; it then overrides the
            // flag that the refresh callback supplies.
            val memberUserWhetherItWorks =
                UserUtil.isCode1102(redPocketCount) ||
                        UserUtil.isCode1103(redPocketCount) ||
                        UserUtil.isCode1107(redPocketCount) ||
                        UserUtil.isCode1106(redPocketCount) ||
                        UserUtil.isCode1108(redPocketCount) ||
                        UserUtil.isCode1104(redPocketCount)
            tabEpisodePageAdapter = when (memberUserWhetherItWorks) {
                true -> {
                    TabEpisodePageAdapter(currentIndex, true)
                }

                else -> {
                    // Otherwise the Boolean delivered by requestRefresh decides the member
                    // styling.
                    TabEpisodePageAdapter(currentIndex, it)
                }
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // Span count 3 matches the three columns of the GridLayoutManager set below, with
            // gz_dp_8 passed for each of the four spacing arguments.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_8),
                    DimenUtil.getDimen(R.dimen.gz_dp_8),
                )
            )
            // Looks up the tapped position in the fragment's episodes, not in the adapter's data;
            // a null list gives the listener null.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }


    class TabEpisodePageAdapter(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean,
    ) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * A null item leaves the recycled cell as it was. The current episode takes priority over
         * everything; otherwise the member flag takes priority over item.locked. All three
         * non-current branches use the unlock_item background and set the title colour from their
         * own decoded string.
         */
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            item?.let {
                item.title?.let { helper.setText(R.id.tv_title, it) }
                // With currentIndex null, only an item whose index is also null would match. For
                // example, currentIndex 4 highlights the item whose index is 4, wherever it sits
                // in the list.
                if (item.index == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else {
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        helper.setBackgroundRes(
                            R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                        )
                    } else {
                        if (item.locked) {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        } else {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }
                }
            }
        }

    }

}
