/*
 * Builds the drama home screen: a pull-to-refresh area, a horizontal list of recently watched
 * dramas, and category tabs bound to a ViewPager2 of detail pages. On view creation it shows a
 * loading view and asks the presenter for the category list. The category callback fills
 * dramaListByHeatList, and initTabLayout then builds the tabs and pages from it. Each onResume
 * reloads watch history into recentWatchList through the other callback. Bound recent-watch
 * holders are tracked in pageItemViewHolder so that scroll-stop and resume events can reach them,
 * and isRefresh links a pull gesture to the next presenter reply.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AnalyticsReporter
import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaDataFragment
import unnamed.DramaHomeView2
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.ImmersiveBarUtils
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaHomeFragmentB: BasePresenterFragment<DramaHomePresenter>(), DramaHomeView2,
    DramaDataFragment {

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each lazy view lookup runs once, on first access, and keeps its result even when that result
     * is null. These properties must therefore first be read after the fragment's view exists, as
     * initView does from onViewCreated.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchIconV by lazy {
        view?.findViewById<View>(R.id.search_icon_v)
    }
    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }
    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }
    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }
    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }
    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    private val dramaBalanceView by lazy {
        view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }
    /**
     * Backs the recent-watch adapter. Only dramaListHistoryCallback changes it, and each change is
     * paired with a matching notify call.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? = null
    /**
     * Holds one entry per category tab and ViewPager2 page, in the same order. Its size sets the
     * tab count, the page count and the tab spacing math, and its entries supply the tab titles.
     */
    private val dramaListByHeatList = mutableListOf<DramaCategory>()

    /**
     * Looked up by page index in getCacheFragment.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragmentB>()

    /**
     * Fixed tab widths: dp73 for the first tab and dp56 for the others, used when titles are not
     * spread evenly.
     */
    private val dp73 = DimenUtil.getDimenPx(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.getDimenPx(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.getDimenPx(R.dimen.gz_dp_49)
    /**
     * Holds the recent-watch holders that are currently bound. They receive onScrollStop when
     * scrolling settles and onResume when the fragment resumes.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
    /**
     * -1 matches no RecyclerView scroll state, so the first IDLE report after creation counts as a
     * change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private var isRefresh: Boolean = false

    /**
     * Called at the start of both presenter callbacks, so whichever reply arrives first closes the
     * refresh header. When no pull gesture started the request, isRefresh is false and nothing
     * happens.
     */
    private fun checkRefresh() {
        if(isRefresh){
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }
    /**
     * Returns the fragment stored for this page index, or builds a new detail fragment from that
     * category's typeName and the index. The new fragment receives the whole category list.
     * userByRecommend is true only for page 0, and only when hasAppVersion() is true. currentItem
     * must be a valid index into dramaListByHeatList.
     */
    private fun getCacheFragment(currentItem: Int): Fragment {
        var fragment = fragments[currentItem]
        if (fragment == null) {
            fragment =
                DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[currentItem].typeName, currentItem)
            fragment.dramaList = dramaListByHeatList
            if(UserGroupTestManager.getInstance().hasAppVersion()){
                fragment.userByRecommend = currentItem == 0
            }else{
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter reads recentWatchList directly, so its item count follows that list.
            recentWatchAdapter = object: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>(){
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): DramaHomeFragment.RecentWatchHolderDrama {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val view = layoutInflater.inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val recentWatchHolder = DramaHomeFragment.RecentWatchHolderDrama(view)
                    // New holders are registered right away and are given the RecyclerView they
                    // live in.
                    pageItemViewHolder.add(recentWatchHolder)
                    recentWatchHolder.recyclerView = this@run
                    return recentWatchHolder
                }

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing the holder and then adding it keeps each holder in the list at most
                    // once. A rebound holder moves to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // A recycled holder leaves the list, so it no longer receives scroll-stop or
                    // resume calls.
                    pageItemViewHolder.remove(holder)
                }
            }
            val intervalListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires once per settle. For example, the sequence DRAGGING,
                    // SETTLING, IDLE notifies every holder at IDLE. A second IDLE report in a row
                    // does nothing, because the last state is already idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (i in pageItemViewHolder) {
                            i.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            }
            addOnScrollListener(intervalListener)
            adapter = recentWatchAdapter
            setHasFixedSize(true)
            val dp8 = DimenUtil.getDimenPx(R.dimen.gz_dp_8)
            addItemDecoration(SpaceItemDecoration(dp8, DimenUtil.getDimenPx(R.dimen.gz_dp_12), dp8))
        }
    }

    /**
     * Works in three stages. It adds one tab per category, gives the ViewPager2 a
     * FragmentStateAdapter backed by getCacheFragment, and then attaches a TabLayoutMediator that
     * sets each tab's title and layout. A selection listener keeps the tab styling in step with
     * the selected page.
     */
    internal fun initTabLayout() {
        tabLayout?.run {
            for (i in 0 until dramaListByHeatList.size) {
                val tabV = newTab()
                // Returning true consumes the long press, so it triggers nothing else.
                tabV.view.setOnLongClickListener { true }
                tabV.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
                addTab(tabV)
            }
        }

        dramaViewPager?.run {
            // Keeps one page on each side of the current page built.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB){
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

            }
        }


        if (tabLayout != null && dramaViewPager != null) {
            val size = dramaListByHeatList.size
            // The width is read when this runs. It is 0 if the TabLayout has not been laid out
            // yet.
            val tabWidth = tabLayout?.width ?: 0

            // Total text width of all tab titles, and the left margin spread between them
            var paddingWidth = 0.0f
            var width = 0
            // With five or fewer categories, the space left after the measured titles is split
            // into equal gaps. Example: a 1000px tab bar with four titles measuring 400px in total
            // gives (1000 - 400) / 4 = 150px of left margin for each tab after the first.
            if (size <= 5) {
                val textPaint = TextPaint()
                textPaint.textSize = DimenUtil.getDimenPx(R.dimen.gz_dp_15).toFloat()
                for (dramaCategory in dramaListByHeatList) {
                    paddingWidth += textPaint.measureText(dramaCategory.typeName)
                }
                val leftChat =
                    if (size > 0) ((tabWidth - paddingWidth) / size).toInt() else 0
                width = leftChat
            }

            // The mediator is attached after the ViewPager2 adapter is set, because it reads the
            // page count from that adapter.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!, object :
                TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.text = dramaListByHeatList[position].typeName
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    val tabView = tab.customView
                    if (tabView != null) {
                        val tabContent = tabView.findViewById<RelativeLayout>(R.id.tab_content)
                        val line = tabView.findViewById<View>(R.id.line)
                        line.visibility = View.GONE

                        // The evenly spread layout needs a positive gap and measured text. If the
                        // bar had width 0, the gap is zero or negative and the fixed-width layout
                        // below is used instead.
                        if (size <= 5 && width > 0 && paddingWidth > 0.0f) {
                            if(position == 0){
                                val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.apply {
                                    this.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                }
                            }else{
                                val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.apply {
                                    this.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                    this.leftMargin = width
                                }
                            }
                        } else {
                            // Fixed layout: the first tab is 73dp wide with left-aligned content,
                            // and every other tab is 56dp wide with centered content.
                            if (position == 0) {
                                val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.apply {
                                    gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                                }
                                tabView.layoutParams.width = dp73
                            } else {
                                val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                                layoutParams.apply {
                                    gravity = Gravity.CENTER
                                }
                                tabView.layoutParams.width = dp56
                            }
                        }
                        // Needed so the changed layout params take effect.
                        tabView.requestLayout()
                    }
                    // Only position 0 gets the selected style at setup. Later changes come from
                    // the selection listener.
                    updateTabTextView(tab, position == 0)
                }
            }).attach()

            // Switches the bold text and underline to whichever tab becomes selected. Reselecting
            // a tab changes nothing.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads the categories. isRefresh lets the next presenter callback close the
        // header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchTracker.trackBrowse()
            // If the fragment has no activity, no search screen is opened, but the click is still
            // tracked.
            activity?.let { fragmentActivity -> DramaSearchActivity.startActivity(fragmentActivity) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        initRecentWatchRecyclerView()
        dramaBalanceView?.run {
            // The cast requires the balance view's parent to be a ConstraintLayout. A top margin
            // equal to the status bar height places the view below the status bar.
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            val statusBarHeight = ImmersiveBarUtils.getStatusBarHeight(activity)
            layoutParams.topMargin = statusBarHeight
            requestLayout()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * Creates the presenter and links it back to this fragment, so its callbacks arrive here.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * initView runs before requestData so that views and listeners exist when callbacks arrive.
     * The loading view stays visible until allDramaListByHeatTypeCallback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
        // The tracker flush waits until the main service reports that it is ready.
        ComponentManager.getInstance().getMainService().runWhenReady {
            DramaTracker.markReadyAndFlush()
        }
        AnalyticsReporter.endSessionByStop()
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Expects a custom tab view containing android.R.id.text1 and R.id.under_line. The selected
     * style is bold with a visible underline. The unselected style is normal weight with the
     * underline INVISIBLE rather than GONE, so the underline keeps its space and the text does not
     * shift.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val tabView = tab.customView
        if (tabView != null) {
            if (isSelect) {
                val textView = tabView.findViewById<TextView>(android.R.id.text1)
                val underIine = tabView.findViewById<View>(R.id.under_line)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underIine.visibility = View.VISIBLE
            } else {
                val textView = tabView.findViewById<TextView>(android.R.id.text1)
                val underIine = tabView.findViewById<View>(R.id.under_line)
                underIine.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Each resume reloads watch history, forwards onResume to every bound recent-watch holder, and
     * refreshes the balance view.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        for(i in pageItemViewHolder){
            i.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * Replaces the whole category list, then asks for the operate mode. Every branch ends with tab
     * setup and hiding the loading view. When operateMode is 5, both steps wait until DataCenter's
     * loadStatusCode calls back.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        OperateModeUtil.getInstance().getAllOperateMode{moduleType, operateMode->
            if (operateMode == 5) {
                DataCenter.getInstance().loadStatusCode {
                    initTabLayout()
                    hideLoading()
                }
            } else if (moduleType == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The update is skipped when the first entry keeps the same dramaId and currentNo. Only
        // the first entries are compared. For example, if the first item moves from episode 3 to
        // episode 4, currentNo differs and the list is rebuilt.
        if(dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo){
            return
        }
        // Clearing the list with a removal notice and then inserting it again with an insertion
        // notice keeps the adapter's count in step with recentWatchList at every step.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if(size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // The title and the list are hidden or shown together, depending on whether any history
        // remains.
        if(recentWatchList.isEmpty()){
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        }else{
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Binds one recent-watch card: cover, title, last viewed episode and total count. A click
     * opens the play screen.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val watchedNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }
        val totalNoTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            moduleName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order starts at 1, so position 0 becomes 1. The same +1 is used for tracking
            // and for navigation on click.
            moduleOrder = position + 1
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.url)
            titleTv?.text = dramaItem.name
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo + ""
            totalNoTv?.text = "" + dramaItem.totalCount + ""
            itemView.tag = position
            // Each click first reports the page entry, then opens the play screen with the drama
            // id and its 1-based position, and finally tracks the click.
            itemView.setOnClickListener {
                val titleClick = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackEnterPage(dramaItem, titleClick, position + 1)
                it?.let {
                    DramaPlayActivity.navigateWithParams(
                        dramaItem.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);

            }
        }
    }

    /**
     * Sums the two tops, treating a missing view as 0. Example: a refresh layout top of 100 and a
     * title top of 20 give 120.
     */
    override fun getDramaDataTop(): Int =
        (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)

    /**
     * These view callbacks cause no change on this screen.
     */
    override fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun userModeCallback(userMode: String?) {
    }
}
