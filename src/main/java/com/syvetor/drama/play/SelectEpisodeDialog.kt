/*
 * Shows a bottom dialog for picking an episode of a drama, with tabs that each hold up to 21
 * episodes. init() fills the header from the DramaItem, decides whether the ticket group is shown
 * from two async lookups, and builds one TabEpisodePageFragment per chunk before wiring the
 * TabLayout to the ViewPager2. The caller hears back only through the three lambdas. Picking an
 * episode sends that episode, cancelling sends null, and the ticket row and tab changes have their
 * own callbacks.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.AnimationUtils
import unnamed.DramaItem
import unnamed.ListUtils
import unnamed.RefreshEvent
import unnamed.StringDecoder

class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?)-> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener:()-> Unit
): AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog and shows it at once, so the caller gets back a dialog that is already
         * on screen.
         */
        fun createAndShow(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClick: (DramaItem.Episode?)-> Unit,
            onTicketContentClick: () -> Unit,
            onTabChangeClick: () -> Unit): SelectEpisodeDialog {
            return SelectEpisodeDialog(activity, dramaItem, onEpisodeClick, onTicketContentClick, onTabChangeClick).also {
                it.show()
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationUtils.createSlideDown(context)
    }

    override fun getInAnimation(): AnimationSet? {
        return AnimationUtils.createSlideUp(context)
    }

    /**
     * Holds the mediator created in init() after attach(), which links tab titles and styles to
     * pager positions.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    @SuppressLint("")
    override fun init() {
        // Sets the navigation bar colour and then hides the bar on the dialog's own window, not
        // the activity's.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it ,false)
        }
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val episodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        val ticketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val gTickect = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var dramaId = ""
        // If dramaSourceType is neither 1 nor 3, the title and total stay unset, dramaId keeps its
        // default and the current episode is 1.
        var currentDramaIndex = 1
        when (dramaItem.dramaSourceType) {
            1 -> {
                dramaTitle?.text = dramaItem.name
                // The total text format depends on whether dpFinishedNum is 0.
                episodeTotal?.text = if (dramaItem.dpFinishedNum == 0) {
                    "${dramaItem.totalCount}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.totalCount + '\u96c6'
                }
                dramaId = dramaItem.dramaId
                currentDramaIndex = dramaItem.currentNo
            }
            3 -> {
                dramaTitle?.text = dramaItem.zpDrama.name
                episodeTotal?.text = "${dramaItem.zpDrama.total}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaId = dramaItem.zpDrama.id
                currentDramaIndex = dramaItem.zpDrama.currentNo
            }
        }
        // dismiss() does not fire the cancel listener set at the end of init(), so this path never
        // sends null to onEpisodeClickListener. The caller's callback runs and a RefreshEvent is
        // posted before navigation.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(RefreshEvent(1))
            DramaRouterPath.checkPageState {
                // The string extra is the value passed in by checkPageState, joined to a fixed
                // piece and then to dramaId.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            }
        }
        OperateModeUtil.getInstance().getOperateMode {
            var isHide = false
            // Operate modes 4 and 5 hide the ticket group outright and skip the withdraw-guide
            // lookup. INVISIBLE keeps the group's space in the layout.
            if (it == 4 || it == 5) {
                isHide = true
            }
            if (isHide) {
                gTickect?.visibility = View.INVISIBLE
            } else {
                DataCenter.getInstance().getWithdrawGuideTest {
                    var isVisibility = true
                    // Any of these six codes hides the ticket group, and every other result shows
                    // it.
                    if (UserUtil.isCode1102(it) || UserUtil.isCode1103(it) || UserUtil.isCode1107(it) ||
                        UserUtil.isCode1106(it) || UserUtil.isCode1108(it) || UserUtil.isCode1104(it)) {
                        isVisibility = false
                    }
                    if (isVisibility) {
                        gTickect?.visibility = View.VISIBLE
                    } else {
                        gTickect?.visibility = View.INVISIBLE
                    }
                }
            }
        }
        // Only the first callback value is shown, as the current ticket count.
        DataCenter.getInstance().requestUserMovieTicket { t, _ ->
            ticketCount?.text = "$t"
        }

        val episodeList = dramaItem.episodes
        // One tab per 21 episodes
        val episodeListGroup = ListUtils.chunked(episodeList, 21)
        val episodeTabList = mutableListOf<EpisodeTab>()
        // Index of the tab that holds the current episode
        var currentDramaIndexPosition = 0
        for (sublist in episodeListGroup) {
            val startIndex = sublist.first().index
            val endIndex = sublist.last().index
            // A chunk with one episode is titled by its index alone. For example, if indexes run
            // 1..50, the chunks of 21 are titled 1-21, 22-42 and 43-50.
            val title = if (sublist.size > 1) {
                "$startIndex-$endIndex"
            } else {
                "$startIndex"
            }
            // Counts the chunks that end before the current episode, which gives the tab that
            // holds it. This assumes indexes rise through the list. With current episode 30, only
            // the chunk ending at 21 counts, so the position is 1.
            if (endIndex < currentDramaIndex) {
                currentDramaIndexPosition++
            }
            val episodePageFragment = TabEpisodePageFragment()
            // Each fragment gets its own copy of the chunk.
            val mutable = mutableListOf<DramaItem.Episode>()
            mutable.addAll(sublist)
            episodePageFragment.episodes = mutable
            episodePageFragment.currentIndex = currentDramaIndex
            // Closes the dialog without the slide-down animation and then passes the chosen
            // episode to the caller.
            episodePageFragment.onItemClickListener = {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            episodeTabList.add(EpisodeTab(title, episodePageFragment))
        }

        val tabAdapter = EpisodeTabAdapter(activity, episodeTabList)
        viewPager?.adapter = tabAdapter
        // The custom view must be set before updateTabTextView, which reads tab.customView. The
        // tab at currentDramaIndexPosition starts in the selected style.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == currentDramaIndexPosition)
            tab.text = episodeTabList[position].title
            // Long clicks on a tab are consumed here.
            tab.view.setOnLongClickListener {
                true
            }
            tab.view.setOnClickListener {

            }
        }.also {
            it.attach()
        }
        // Runs after the pager is laid out. The jump to the current tab happens inside the same
        // posted block, before the selection listener is added.
        viewPager.post {
            viewPager.currentItem = currentDramaIndexPosition
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // Fires for every selection after the listener is registered, whether it comes
                    // from a tab tap or a swipe.
                    onTabChangeClickListener.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
        // A cancel, such as back or a tap outside, reports null to the episode callback.
        this.setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Needs the tab's custom view to contain android.R.id.text1 and R.id.under_line. The selected
     * tab gets bold text, one colour and a visible underline. The others get normal weight,
     * another colour and an INVISIBLE underline, which keeps its space so tab height does not
     * change.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val textView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Pairs a tab title with the page fragment already built for it.
     */
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Serves the prebuilt fragments in list order, so the page count equals the number of
     * 21-episode chunks.
     */
    class EpisodeTabAdapter(activity: FragmentActivity, var tabs: MutableList<EpisodeTab>) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): TabEpisodePageFragment {
            // Returns the same instance each time rather than creating a new one.
            return tabs[position].fragment
        }
    }
}
