/*
 * Shows one drama category as a two-column grid and fills it either from a category-wide list or
 * from a paged recommendation feed. newInstance stores the category name and order in the
 * arguments; onViewCreated reads them, builds the adapter and scroll listener, then calls
 * requestData, which asks the presenter or reuses a dramaList set beforehand. The presenter
 * answers through allDramaListByHeatTypeCallback or fillDramaByRecommend, which push items into
 * the adapter. The fragment shares its pageItemViewHolder list with the adapter, so scroll stops
 * and onResume reach the holders, and each holder binds one card, opens the play screen on click
 * and may start the new-user guide.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaTrackReporter
import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.GuideMaskEvent
import unnamed.LoadMoreFooterView
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    companion object {

        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Lives in the companion object, so it is shared by every fragment and holder; once
         * checkNewUserAnimator sets it, nothing shown clears it and no card tries the guide again.
         */
        var isCheckNewUserAnimator = false

        /**
         * typeName later selects the matching category by name; position becomes mTypeOrder, where
         * 0 marks the tab whose first card gets the cache and guide handling.
         */
        fun newInstance(typeName: String, position: Int): DramaHomeDetailFragmentB {
            val dramaHomeDetailFragment = DramaHomeDetailFragmentB()
            val args = Bundle()
            args.putString(TYPE_NAME, typeName)
            args.putInt(TYPE_ORDER, position)
            dramaHomeDetailFragment.arguments = args
            return dramaHomeDetailFragment
        }

    }

    /**
     * Lazy caches whatever the first read returns, null included, so the first read must happen
     * after the view exists; initRecyclerView from onViewCreated is that first read.
     */
    private val mRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recycler_view) }
    private var mTypeName = ""
    private var mTypeOrder = 0
    private var mAdapter: DramaHomeDetailAdapterB? = null
    /**
     * The adapter gets this same list instance, so whatever holders end up in it receive the
     * scroll-stop and resume calls below.
     */
    private val pageItemViewHolder: MutableList<DramaHolderBDrama> = mutableListOf()
    /**
     * Starts at -1 so that the first idle state still counts as a change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Running sum of dy deltas since creation; scrolling up subtracts again.
     */
    private var recyclerViewScrollY = 0
    private val gradientHeight = DimenUtil.getDimenPixels(R.dimen.gz_dp_584)
    /**
     * Recommendation page index; requestData resets it to 1 and each load-more increments it
     * before requesting.
     */
    private var currentPage = 1
    /**
     * Read only once, in requestData during onViewCreated, so both fields must be set before the
     * view is created.
     */
    var userByRecommend = false
    var dramaList: List<DramaCategory>? = null

    private fun initRecyclerView() {
        mRecyclerView?.let {
            mAdapter = DramaHomeDetailAdapterB().apply {
                setLoadMoreView(LoadMoreFooterView().apply { setNoMoreDataText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) })
                this.pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder
            }

            // Two columns, matching the span count passed to the item decoration.
            it.layoutManager = getGridLayoutManager(2)
            val space12 = DimenUtil.getDimenPixels(R.dimen.gz_dp_12)
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    2, DimenUtil.getDimenPixels(R.dimen.gz_dp_10),
                    DimenUtil.getDimenPixels(R.dimen.gz_dp_4), space12, space12
                )
            )
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a change into idle notifies the holders; repeated idle callbacks do
                    // not.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy
                    // background fades in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        // Multiplying before the integer division keeps precision; with a
                        // gradientHeight of 584 px and a scroll of 292, alpha is 292 * 255 / 584 =
                        // 127.
                        recyclerViewScrollY * 255 / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })

            // Starts transparent to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)
            it.adapter = mAdapter
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the defaults stay, an empty name and order 0.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        // The adapter must exist before requestData, which sets load-more on it and whose
        // callbacks write into it.
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Only a category whose typeName equals mTypeName is used; a null or empty item list leaves
     * the current data, and if several categories match, the last one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaCategory>) {
        dramaList.forEach {
            if (it.typeName == mTypeName) {
                if (!it.dramaItems.isNullOrEmpty()) {
                    mAdapter?.setNewData(it.dramaItems)
                }
            }
        }
    }

    /**
     * When currentPageAdd is true the page is appended and an empty page ends the load-more with
     * loadMoreFail; otherwise the list is replaced.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            // The listener pre-increments, so the first load-more asks for page 2 after the
            // initial page 1.
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            // A list handed in beforehand is filtered at once; otherwise the presenter is asked
            // and its answer comes back through allDramaListByHeatTypeCallback.
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            } ?: kotlin.run {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    /**
     * Needs the fragment attached to an activity when first read; the dialog cannot be cancelled
     * by the user.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Drops any pending show and waits 300 ms, so a hideLoading within that delay cancels it and
     * the dialog never appears; exceptions are swallowed.
     */
    private fun showLoading(hintText: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hintText)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels a pending delayed show before dismissing, so a late show cannot reopen the dialog.
     */
    override fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Passes resume on to every holder collected in pageItemViewHolder.
     */
    override fun onResume() {
        super.onResume()
        val message = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * One grid card; its views are looked up lazily from itemView on first use.
     */
    class DramaHolderBDrama constructor(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        val getMoneyDescTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }
        val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(
            bean: DramaItem, mTypeName: String, mTypeOrder: Int, position: Int
        ) {
            // Base binding runs first, then moduleName and moduleOrder are overwritten for this
            // card.
            super.onBind(bean, position)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val typeNameMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val typeOrderMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeOrder
            // Only the first card of the tab with order 0 is cached, paired with its category
            // name.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(Pair(bean, mTypeName))
            }
            moduleName = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 1-based, so the card at position 0 reports order 1; the click handler uses the same
            // value.
            moduleOrder = position + 1
            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // The badge depends on the position.
                DramaUtil.showRankBadge(it, position)
            }
            tipTv?.let {
                DramaUtil.bindTypeTip(it, bean.gzType, bean.cover)
            }
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, bean.url)

            titleTv?.text = bean.name
            // The name replaces the title when the title contains a fixed string.
            descTv?.text =
                if (bean.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) bean.name else bean.title

            // Reports tracking first, then opens the play screen with the drama id, module name
            // and 1-based position.
            itemView.setOnClickListener { view ->
                DramaTrackReporter.trackEnterPage(bean, mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                DramaTracker.trackDramaStatus(bean)
                view?.let {
                    DramaPlayActivity.navigateWithParams(
                        bean.getDramaId(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1, "", itemView.context
                    )
                }
            }

            DataCenter.getInstance().getEpisodeBalanceAward() {
                // Shows the drama ratio times the award, truncated to an integer; a ratio of 1.5
                // and an award of 10 show 15.
                getMoneyDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (bean.getRatio() * it).toInt() + ""
            }

            checkNewUserAnimator(mTypeOrder, position)
        }

        private fun checkNewUserAnimator(mTypeOrder: Int, position: Int) {
            // The shared flag makes the guide check run at most once across all cards.
            if (isCheckNewUserAnimator) return
            if (mTypeOrder == 0 && position == 0) {
                // Set before the asynchronous answer, so a false need is never checked again.
                isCheckNewUserAnimator = true
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserGuide { need, currentPage ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val needMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + need
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val pageMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage
                    // currentPage here is the callback parameter, not the fragment's paging field;
                    // the mask is posted only when need is true and it equals 2, with an 8 dp
                    // value cut to whole pixels.
                    if (need && currentPage == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault().post(GuideMaskEvent(itemView, DimenUtil.getDimenFloat(R.dimen.gz_dp_8).toInt()))
                    }
                }
            }

        }

    }

}
