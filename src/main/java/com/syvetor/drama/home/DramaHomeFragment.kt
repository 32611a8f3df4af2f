/*
 * Runs a drama home screen with three parts: a header showing user level, balance and a withdraw
 * entry; a horizontal strip of recently watched dramas; and a tab bar with a pager of drama
 * categories. On view creation it registers with EventBus, wires the listeners and the recycler,
 * shows the loading view and asks DramaHomePresenter for the user mode and the category list. Each
 * onResume asks again for balance, watch history, user info and level. The presenter answers
 * through the ...Callback methods, which end any running pull-to-refresh through checkRefresh,
 * refill recentWatchList or dramaListByHeatList, and then notify the adapter or rebuild the tabs.
 * Recent-watch holders are tracked in pageItemViewHolder so that scroll-stop and resume reach
 * every holder that is bound and not recycled.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsReporter
import unnamed.AnimationLoader
import unnamed.AwardEvent
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaDataFragment
import unnamed.DramaHomeView2
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DramaTracker
import unnamed.EnvironmentChecker
import unnamed.GlideManagerProvider
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.UserProfileData

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView2, DramaDataFragment {
    /**
     * Set to true by the refresh listener after requestData. The category, balance and history
     * callbacks each clear it through checkRefresh, so whichever reply comes first ends the
     * refresh animation.
     */
    private var isRefresh: Boolean = false
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Every view below is found lazily from the fragment's root view on first access. Lazy caches
     * that first lookup, so each reference stays bound to whatever view?.findViewById returned at
     * that moment, including null when no view exists.
     */
    private val refreshLayout: SmartRefreshLayout?
        by lazy { view?.findViewById(R.id.refresh_layout)  }
    private val searchLl: LinearLayout?
        by lazy { view?.findViewById(R.id.search_ll)  }
    private val searchTv: TextView?
        by lazy { view?.findViewById(R.id.search_tv)  }
    private val amountTv: TextView?
        by lazy { view?.findViewById(R.id.amount_tv)  }
    private val recentWatchTitleTv:TextView?
        by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView?
        by lazy { view?.findViewById(R.id.recent_watch_recycler_view)   }
    private val dramaViewPager: ViewPager2?
        by lazy { view?.findViewById(R.id.drama_view_pager)  }
    private val tabLayout: TabLayout?
        by lazy { view?.findViewById(R.id.drama_tab_layout)    }
    private val withdrawTv: TextView?
        by lazy { view?.findViewById(R.id.withdraw_tv)    }
    private val pageLoadingView: View?
        by lazy { view?.findViewById(R.id.page_loading)    }
    private val userLevelCl: ViewGroup?
        by lazy { view?.findViewById(R.id.user_level_cl)    }
    private val userHeadIv: ImageView?
        by lazy { view?.findViewById(R.id.user_head_iv)    }
    private val userLevelNumTv: TextView?
        by lazy { view?.findViewById(R.id.user_level_num_tv)    }
    private val userLevelTextTv: TextView?
        by lazy { view?.findViewById(R.id.user_level_text_tv)    }
    private val myPocketTextTv: TextView?
        by lazy { view?.findViewById(R.id.my_pocket_text_tv)    }
    private val amountUnitTv: TextView?
        by lazy { view?.findViewById(R.id.amount_unit_tv)    }

    /**
     * Assigned in initRecentWatchRecyclerView. While it is null, the notify calls in
     * dramaListHistoryCallback do nothing.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null

    /**
     * Backing list of the recent-watch adapter. It is changed only in dramaListHistoryCallback,
     * and each change is paired with a matching notify call.
     */
    private val recentWatchList: MutableList<DramaItem> = ArrayList()
    /**
     * Category list from the latest allDramaListByHeatTypeCallback. An index in this list equals a
     * tab position and a pager position.
     */
    private val dramaListByHeatList: MutableList<DramaCategory> = ArrayList()

    /**
     * getCacheFragment checks this map by pager position before it builds a new detail fragment.
     */
    private var  fragments: HashMap<Int, DramaHomeDetailFragment> = HashMap()

    /**
     * Tab widths used by the mediator: the first tab gets dp80, the last gets dp49 and any middle
     * tab gets dp69. They are resolved once, when the fragment is constructed.
     */
    private val dp80 = DimenUtil.getPx(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getPx(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getPx(R.dimen.gz_dp_49)

    /**
     * Does anything only while a pull-to-refresh is running. It clears the flag, so a second call
     * from a later callback is a no-op.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Links the presenter back to this fragment so its results arrive at the callbacks below. The
     * presenter must exist before onViewCreated, because requestData uses it there.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Any AwardEvent posted on EventBus is delivered on the main thread and re-requests the
     * balance; balanceInfoCallback then updates amountTv.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(awardEvent: AwardEvent) {
        if (presenter != null) {
            presenter.requestBalanceInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers before any request goes out, so an award posted while loading still refreshes
        // the balance.
        EventBus.getDefault().register(this)
        // initView builds the recycler and adapter before requestData, so history and category
        // replies find the views already wired. showLoading runs before the request so the loading
        // view is up until the category callback hides it.
        initView()
        showLoading()
        requestData()
        AnalyticsReporter.endSessionByStop()
        // Flushes the tracker only once the main service reports it is ready.
        ComponentManager.getInstance().getMainService().runWhenReady {
            DramaTracker.markReadyAndFlush()
        }
    }

    /**
     * Called by the pager adapter. When the cache has nothing for the position, it builds a detail
     * fragment from that category's typeName and hands it the whole category list. Only position 0
     * is marked as the recommend page, and only when hasAppVersion is true. Example: with
     * hasAppVersion true, position 0 gives userByRecommend true and position 2 gives false; with
     * it false, every position gives false. The position must be below dramaListByHeatList.size,
     * or the list lookup throws.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment:DramaHomeDetailFragment? = fragments[position]
        if (fragment == null) {
            fragment = DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].typeName)
            fragment.dramaList = dramaListByHeatList
            val hasAppVersion = UserGroupTestManager.getInstance().hasAppVersion()
            if(hasAppVersion){
                fragment.userByRecommend = position == 0
            }else{
                fragment.userByRecommend = false
            }

        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        // Stops quietly if the layout has no recent-watch recycler; recentWatchAdapter then stays
        // null.
        val recyclerView = recentWatchRecyclerView?:return
        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        val adapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
            override fun getItemCount(): Int {
                return recentWatchList.size
            }

            override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                holder.onBind(recentWatchList.get(position), position)
                // Removing before adding keeps each holder in the list only once, moved to the
                // end, even when a reused holder is bound again.
                pageItemViewHolder.remove(holder)
                pageItemViewHolder.add(holder)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolderDrama {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                val holder = RecentWatchHolderDrama(view)
                // Tracked from creation as well, so a new holder already gets scroll-stop and
                // resume calls.
                pageItemViewHolder.add(holder)
                holder.recyclerView = recyclerView
                return holder
            }

            override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                super.onViewRecycled(holder)
                // A recycled holder leaves the list, so it no longer gets onScrollStop or
                // onResume.
                pageItemViewHolder.remove(holder)
            }
        }
        recentWatchAdapter = adapter
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only on a change into idle. Example: states 1 (dragging), then 2
                // (settling), then 0 (idle) fire once at 0; a repeated idle report while the last
                // state is already 0 does not fire. The initial last state of -1 lets the very
                // first idle fire.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && newState != recyclerViewOnScrollStateChangedLastState) {
                    for (holder in pageItemViewHolder) {
                        holder.onScrollStop()
                    }
                }
                recyclerViewOnScrollStateChangedLastState = newState
            }

        }
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
        // Tells the recycler that its own size does not depend on how many items the adapter has.
        recyclerView.setHasFixedSize(true)
        val space8 = DimenUtil.getPx(R.dimen.gz_dp_8)
        val space12 = DimenUtil.getPx(R.dimen.gz_dp_12)
        recyclerView.addItemDecoration(SpaceItemDecoration(space8, space12, space8))
    }

    /**
     * Runs after every category reply and builds one tab per entry in dramaListByHeatList.
     */
    private fun initTabLayout() {
        val tabLayout1 = tabLayout
        if (tabLayout1 != null) {
            for (i in 0 until dramaListByHeatList.size) {
                val tab = tabLayout1.newTab()
                tab.view.setOnLongClickListener {
                    //拦截长按弹出 TabLayout 的 Tooltip 提示
                    return@setOnLongClickListener true
                }
                tab.view.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                tabLayout1.addTab(tab)
            }
        }
        val viewPager = dramaViewPager
        if (viewPager != null) {
            // Keeps one page on each side of the current page alive.
            viewPager.offscreenPageLimit = 1
            // FragmentStateAdapter(this) ties the page fragments to this fragment's child fragment
            // manager and lifecycle. Pages are created through getCacheFragment.
            viewPager.adapter  = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        if (tabLayout1 != null && viewPager != null) {
            // For each tab, the mediator sets the category name and a custom view. Position 0 is
            // left-aligned at dp80 with its line visible, the last position is right-aligned at
            // dp49 with its line invisible, and any other tab is centred at dp69. Example with 4
            // categories: 0 is left at 80dp, 1 and 2 are centred at 69dp, 3 is right at 49dp. With
            // a single category, the position 0 branch wins.
            TabLayoutMediator(tabLayout1, viewPager) { tab, position ->
                tab.setText(dramaListByHeatList[position].typeName)
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val tabCl = tab.customView
                if (tabCl != null) {
                    val tabContent = tabCl.findViewById<RelativeLayout>(R.id.tab_content)
                    val underLine = tabCl.findViewById<View>(R.id.line)
                    if (position == 0) {
                        (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.LEFT or Gravity.CENTER
                        (tabCl.layoutParams).width = dp80
                        underLine.visibility = View.VISIBLE
                    } else {
                        if (position == dramaListByHeatList.size - 1) {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.RIGHT or Gravity.CENTER
                            (tabCl.layoutParams).width = dp49
                            underLine.visibility = View.INVISIBLE
                        } else {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                            (tabCl.layoutParams).width = dp69
                            underLine.visibility = View.VISIBLE
                        }
                    }
                    // Applies the width and gravity changes made to the layout params above.
                    tabCl.requestLayout()
                }
                // Styles tab 0 as selected and every other tab as unselected from the start, since
                // the listener below only reacts to later changes.
                updateTabTextView(tab, position == 0)
            }.attach()
            // Selecting a tab makes it bold and shows its underline; leaving a tab reverses that.
            // Reselecting does nothing.
            tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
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
    }

    /**
     * Sets the fixed header labels and wires the refresh, search, user-level and withdraw clicks,
     * then builds the recent-watch strip.
     */
    private fun initView() {
        userLevelTextTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        myPocketTextTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        amountUnitTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        amountTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        withdrawTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        recentWatchTitleTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull-to-refresh asks again for the user mode and the category list; the first reply
        // ends the animation through checkRefresh.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener { view ->
            SearchTracker.trackBrowse()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The click requests user info unless an activity exists, EnvironmentChecker matches it,
        // and the user's channel equals the decoded value; only in that case is the request
        // skipped.
        userLevelCl?.setOnClickListener { view ->
            var refresh = true
            activity?.let {
                val userInfo = ComponentManager.getInstance().getUserService().getUserInfo()
                val channel = userInfo.getChannel()
                if (EnvironmentChecker.matchesPrimaryValue(it)) {
                    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                        refresh = false
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            if (refresh) {
                presenter.requestUserInfo()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        withdrawTv?.setOnClickListener { view ->
            DataCenter.getInstance().getUserMode2 {
                if (DataCenter.getInstance().isLotteryVersion(it)) {
                    activity?.let {
                        DramaCommonWebView.getInstance().openWeb(it)
                    }
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        initRecentWatchRecyclerView()
    }

    /**
     * The replies arrive in userModeCallback and allDramaListByHeatTypeCallback respectively.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Takes the name of the first drama in the first category. It stops without changing anything
     * if there are no categories, the first category's items are null or empty, or the name is
     * null or empty. Example: categories [A with items [X named "N"]] store "N" in
     * DramaUtil.baseUrl and show it as the search text.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaCategory>) {
        if (dramaTypeList.isEmpty()) {
            return
        }
        val list = dramaTypeList[0].dramaItems ?: return

        if (list.isEmpty()) {
            return
        }

        val name: String = list[0].name ?: return
        if (name.isEmpty()) {
            return
        }
        DramaUtil.baseUrl = name
        searchTv?.setText(name)
    }

    /**
     * 更新tab状态
     * @param tab tab
     * @param isSelect 是否选中
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // Without a custom view there is nothing to restyle; the mediator installs one on each tab
        // it configures.
        val tabCl = tab.customView ?: return
        if (isSelect) {
            val title = tabCl.findViewById<TextView>(android.R.id.text1)
            val underLine = tabCl.findViewById<View>(R.id.under_line)
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val title = tabCl.findViewById<TextView>(android.R.id.text1)
            val underLine = tabCl.findViewById<View>(R.id.under_line)
            underLine.visibility = View.INVISIBLE
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            title.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    override fun userModeCallback(userMode: String?) {
        // The user-level block is shown only for the lottery-version mode and is removed from the
        // layout otherwise.
        val isLotteryVersion = DataCenter.getInstance().isLotteryVersion(userMode)
        if (isLotteryVersion) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.setText(userLevel.toString())
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the default head drawable; any other URL is loaded through
        // Glide and cropped to a circle.
        if (userIconUrl == null || userIconUrl.isEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
            return
        }
        userHeadIv?.let {
            GlideManagerProvider.getRequestManager(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
        }
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //刷新余额
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    /**
     * Replaces the category list as a whole, rebuilds the tabs and pager from it, hides the
     * loading view, and updates the search text from the first drama.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(info: UserProfileData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Shows showBalance exactly as the presenter supplies it.
        amountTv?.setText(info.showBalance)
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        //这里需要过滤一下，需要判断数据源是否有变化
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            if (recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo) {
                //数据未变化，不需要更新
                return
            }
        }
        // The old items are cleared and reported as removed before the new ones are inserted, so
        // adapter counts always match the list. Example: 4 old items and 2 new give a removal of
        // range (0, 4) and then an insertion of range (0, 2).
        if (!recentWatchList.isEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // The title and the strip are hidden together when the history is empty and shown together
        // otherwise.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override  fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Binds one recent-watch item: cover, title, last viewed episode and total count. A click
     * opens playback for that drama.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }


        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, i: Int) {
            // moduleName and moduleOrder belong to DramaBaseViewHolder; the order is 1-based, so
            // position 0 reports 1.
            super.onBind(dramaItem, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleOrder = i + 1
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.url)
            titleTv?.setText(dramaItem.getName())
            watchedNoTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo + "")
            totalNoTv?.setText("" + dramaItem.totalCount + "")
            // Stores the bound position on the item view as its tag.
            itemView.tag = i

            itemView.setOnClickListener(View.OnClickListener { view ->
                val collectPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The module index is the bound position plus one, captured when the holder is
                // bound. The same index goes to both the enter-page report and the play screen.
                val modIndex = i + 1
                DramaTrackReporter.trackEnterPage(dramaItem, collectPage, modIndex)
                if (view != null) {
                    //短剧id
                    val dramaId = dramaItem.dramaId
                    val collectParentModule = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val itemView = itemView
                    val context = itemView.context
                    // Opens playback with the drama id, the parent module, the index and an empty
                    // string.
                    DramaPlayActivity.navigateWithParams(dramaId, collectParentModule, modIndex, "", context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            })
        }
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, and counts a missing view as
     * 0. Example: a refresh top of 100 and a title top of 40 give 140.
     */
    override fun getDramaDataTop(): Int {
        return ((refreshLayout?.top?: 0) + (recentWatchTitleTv?.top?:0))
    }

    /**
    * RecyclerView onScrollStateChanged 记录变量
    * **/
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Recent-watch holders that have been created or bound and not yet recycled. The scroll
     * listener and onResume go through this list to forward onScrollStop and onResume.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = ArrayList<DramaBaseViewHolder>()
}
