/*
 * Shows a two-column grid of drama items for one category, picked by a type name read from the
 * fragment arguments. onViewCreated reads that name, sets up the adapter, spacing and scroll
 * listener, then requests data, and the presenter answers through allDramaListByHeatTypeCallback
 * or fillDramaByRecommend. With userByRecommend set, items arrive page by page through the
 * adapter's load-more listener; otherwise one list is shown, taken from dramaList or requested
 * from the presenter. The pageItemViewHolder list is shared with the adapter so resume and
 * scroll-stop events reach the item holders.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.AnimationLoader
import unnamed.DimenUtil
import unnamed.DramaCategory
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.LoadMoreFooterView
import unnamed.NumberUtils
import unnamed.StringDecoder

/**
 * Drama home详情页面，比如热播推荐
 */
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {
        // 1. 静态伴生对象，包含用于控制新实例化的 DramaHomeDetailFragment 的类型名称的常量
        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 2. newInstance方法，用于创建新的 DramaHomeDetailFragment 实例
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val arguments = Bundle()
            // The type name travels in the arguments Bundle, which the framework keeps when it
            // recreates the fragment, so it is read back in onViewCreated rather than passed to a
            // constructor.
            arguments.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = arguments
            return fragment
        }
    }

    // 3. 获取 DramaHomeDetailPresenter 的方法
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Setting view lets the presenter deliver its callbacks to this fragment.
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    // 布局资源ID，用于设置视图
    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    // 类型名称
    private var mTypeName = ""

    // 用于存储 DramaCategory 的列表
    var dramaList: List<DramaCategory>? = null

    // 页面中条目的 ViewHolder 列表
    private val pageItemViewHolder = ArrayList<DramaHolderDrama>()

    /**
     * lazy keeps its first result, so the first access must come after the view exists; here that
     * is initRecyclerView, called from onViewCreated.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.recycler_view)
    }
    private var mAdapter: DramaHomeDetailAdapter? = null
    /**
     * Read only once, in requestData during onViewCreated, so it and dramaList must be set before
     * the view is created.
     */
    var userByRecommend = false

    // 页面进入状态
    override fun onResume() {
        super.onResume()
        val page = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Holders are added to this list by the adapter, so only holders it has registered get the
        // resume event.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * RecyclerView滚动状态
     */
    private var recyclerViewScrollY = 0
    /**
     * -1 is not a RecyclerView scroll state, so the first move to idle counts as a change.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Scroll distance in pixels over which the list background fades from transparent to opaque.
     */
    private val gradientHeight = DimenUtil.getPixelSize(R.dimen.gz_dp_584)


    // 创建View后的回调
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing argument leaves the name empty, and no category then matches in
            // allDramaListByHeatTypeCallback.
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }

        // The adapter must exist before requestData, whose adapter calls go through ?. and would
        // otherwise do nothing.
        initRecyclerView()
        requestData()
    }

    /**
     * 初始化RecyclerView的适配器和数据加载方式
     */
    private fun initRecyclerView() {
        mRecyclerView?.let {
            val adapter = DramaHomeDetailAdapter()
            val loadMoreView = LoadMoreFooterView()
            loadMoreView.setNoMoreDataText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            adapter.setLoadMoreView(loadMoreView)
            adapter.pageItemViewHolder = pageItemViewHolder
            adapter.typeName = mTypeName
            mAdapter = adapter
            it.layoutManager = getGridLayoutManager(2)
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.getPixelSize(R.dimen.gz_dp_10),
                    DimenUtil.getPixelSize(R.dimen.gz_dp_4),
                    DimenUtil.getPixelSize(R.dimen.gz_dp_12),
                    DimenUtil.getPixelSize(R.dimen.gz_dp_12)
                )
            )
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the move into idle, so holders get one scroll-stop per
                    // gesture, not one per idle report.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        // 滚动停止时通知各条目
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The running sum of dy is the net vertical offset since the listener was
                    // added.
                    recyclerViewScrollY += dy
                    // Alpha grows with the offset and is capped at 255; with a gradientHeight of
                    // 1000 px and an offset of 250, integer math gives 250 * 255 / 1000 = 63.
                    val alpha = if (recyclerViewScrollY > gradientHeight) 255 else recyclerViewScrollY * 255 / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    // A view with no background is skipped.
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts transparent so onScrolled can fade it in.
            mRecyclerView?.background?.alpha = 0
            mAdapter?.bindToRecyclerView(mRecyclerView)
            mRecyclerView?.adapter = mAdapter
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                // The first page is requested as 1, so the first load-more asks for page 2, then
                // 3, and so on.
                val page = ++currentPage
                presenter.requestAllDramaByRecommend(page)
            }, mRecyclerView)
            // Each call to requestData restarts paging from the first page.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // A list supplied by the caller is used directly, without asking the presenter.
            if (dramaList != null) {
                dramaList?.let {
                    allDramaListByHeatTypeCallback(it)
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    override fun allDramaListByHeatTypeCallback(list: List<DramaCategory>) {
        // Every category whose name matches replaces the adapter data, so with duplicates the last
        // non-empty one wins; categories with null or empty items leave the current data as it is.
        list.forEach {
            if (it.typeName == mTypeName) {
                val dramas = it.dramaItems
                if (!dramas.isNullOrEmpty()) {
                    mAdapter?.setNewData(it.dramaItems)
                }
            }
        }
    }

    private var currentPage = 1

    /**
     * Appended pages close the pending load-more; an empty page is reported as loadMoreFail, not
     * as the end of data. When currentPageAdd is false, the whole list is replaced.
     */
    override fun fillDramaByRecommend(list: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(list)
            if (list.isEmpty()) {
                mAdapter?.loadMoreFail()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(list)
        }
    }


    /**
     * Binds one grid cell. Each view is looked up on first use, and a missing id gives null, which
     * the ?. calls skip.
     */
    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        private val hotTv by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        private val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        private val tipTv by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        private val coverRiv by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        private val noV by lazy { itemView.findViewById<View>(R.id.no_v) }
        // 描述
        private val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }

        /**
         * @param dramaItem DramaItem 数据
         * @param page String 页面
         * @param i Int 位置
         */
        @SuppressLint("")
        fun onBind(dramaItem: DramaItem, page: String, i: Int) {
            super.onBind(dramaItem, i)
            moduleName = page + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The position is 0-based and the tracking order is 1-based, so position 0 is order 1.
            moduleOrder = i + 1
            if (i < 3) {
                noV?.background
            }
            noV?.let {
                // The rank badge depends on the cell's position in the grid.
                DramaUtil.showRankBadge(it, i)
            }
            tipTv?.let {
                val gzType = dramaItem.gzType
                val cover = dramaItem.cover
                DramaUtil.bindTypeTip(it, gzType, cover)
            }
            AnimationLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.url)
            hotTv?.text = NumberUtils.formatCount(dramaItem.heatNum)
            titleTv?.text = dramaItem.name
            // When the title contains the decoded marker, the drama name is shown instead of the
            // title.
            descTv?.text = if (dramaItem.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) dramaItem.name else dramaItem.title
            itemView.setOnClickListener { v ->
                DramaTrackReporter.trackEnterPage(dramaItem, page + StringDecoder.decode(byteArrayOf(), byteArrayOf()), i + 1)
                if (v != null) {
                    val dramaId = dramaItem.dramaId
                    DramaPlayActivity.navigateWithParams(dramaId, page + StringDecoder.decode(byteArrayOf(), byteArrayOf()), i + 1, "", itemView.context)
                }
            }
        }
    }
}
