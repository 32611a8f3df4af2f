/*
 * Runs a search screen that shows one of three panels at a time: recommendations (history tags
 * plus a guess-you-like list), input suggestions, or search results with an all-see list. Each
 * non-blank text change stores the search key and asks the presenter for suggestions, unless
 * isIgnoreInputChange is set. The presenter answers through the SearchCallback methods, which fill
 * the adapters and then call switchShow. The confirm button and history tag clicks run a full
 * search behind a loading dialog, which the result callback hides. curShowType records the visible
 * panel, so switchShow skips repeats and onResume notifies only that panel's adapters.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaItem
import unnamed.DimenUtil
import unnamed.MainThreadDispatcher
import unnamed.NumberUtil
import unnamed.SearchCallback
import unnamed.SearchTracker
import unnamed.StringDecoder
import unnamed.TitleBarOptions

/**
 * 搜索页
 * 在推荐、输入联想、搜索结果三种内容之间切换显示
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchCallback {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Views resolve lazily on their first access, so nothing may touch them before the layout from
     * layoutResID has been set.
     */
    private val backV: View by lazy { findViewById(R.id.back_v) }

    private val inputEt: EditText by lazy { findViewById(R.id.input_et) }
    private val clearSearchKeyV: View by lazy { findViewById(R.id.clear_search_key_v) }
    private val searchConfirmTv: TextView by lazy { findViewById(R.id.search_confirm_tv) }

    private val searchRecordTextTv: TextView by lazy { findViewById(R.id.search_record_text_tv) }
    private val recommendScrollView: ScrollStateScrollView by lazy { findViewById(R.id.recommend_scroll_view) }
    private val deleteRecordV: View by lazy { findViewById(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv: TextView by lazy { findViewById(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv: TextView by lazy { findViewById(R.id.guest_you_like_text_tv) }

    private val searchResultTextTv: TextView by lazy { findViewById(R.id.search_result_text_tv) }

    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById(R.id.search_record_cfl) }

    private val guestYouLikeRecyclerView: RecyclerView by lazy { findViewById(R.id.guest_you_like_recycler_view) }

    private val inputtingRecyclerView: RecyclerView by lazy { findViewById(R.id.inputting_recycler_view) }

    private val searchResultScrollView: ScrollStateScrollView by lazy { findViewById(R.id.search_result_scrollView) }


    private val searchResultNumberTv: TextView by lazy { findViewById(R.id.search_result_number_tv) }
    private val searchResultRecyclerView: RecyclerView by lazy { findViewById(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView: RecyclerView by lazy { findViewById(R.id.all_see_recycler_view) }
    private val noResultTv: TextView by lazy { findViewById(R.id.no_result_tv) }
    private val allSeeTextTv: TextView by lazy { findViewById(R.id.all_see_text_tv) }


    /**
     * Holds the current search key; searchDrama always receives this field, never the raw EditText
     * text.
     */
    private var mSearchKey: String = ""
    /**
     * Set only around programmatic setText calls. While it is set, onTextChanged still updates
     * mSearchKey but skips the suggestion request.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Created on its first show and not cancelable, so only hideLoading from searchDrama's result
     * callback closes it.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    //当前显示内容的类型（0表示尚未切换过）
    private var curShowType = 0

    //隐藏loading弹窗
    private fun hideLoading() {
        // Exceptions from dismiss are caught and dropped, so the result callback continues to fill
        // the list even if the dialog cannot be closed.
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    //输入框初始化
    private fun initInputEditText() {

        inputEt.hint = DramaUtil.baseUrl

        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs synchronously inside setText as well as on typing, which is what lets the
            // programmatic setText calls in initView update mSearchKey before searchDrama reads
            // it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }

                // Blank text, including whitespace only, returns to the recommend panel and leaves
                // mSearchKey at its last non-blank value.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }

                // The key is stored before the ignore check, so programmatic setText still changes
                // the key used by the search that follows.
                setSearchKey(s.toString())

                if (isIgnoreInputChange.get()) {
                    return
                }

                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s

                if (TextUtils.isEmpty(s)) {
                    val adapter = inputtingRecyclerView.adapter
                    if (adapter is DramaSearchAdapter) {
                        adapter.clearData()
                    }

                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }

                } else {
                    // Every non-blank typed change sends a request; the answer arrives in
                    // searchDramaTipCallback, which switches to the suggestion panel.
                    SearchTracker.trackStatusChange()
                    //去请求数据
                    presenter.searchTips(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    //提示推荐列表初始化
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val searchAdapter = DramaSearchAdapter()
        searchAdapter.recyclerView = inputtingRecyclerView
        searchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The suggestion and result adapters both receive mSearchKey through setSearchKey and have
        // needSpannableString set.
        searchAdapter.needSpannableString = true
        inputtingRecyclerView.adapter = searchAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        val dividerDecoration = RecycleViewDivider(
            this, LinearLayoutManager.VERTICAL, DimenUtil.getDimen(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        inputtingRecyclerView.addItemDecoration(dividerDecoration)

        // This list scrolls itself, so its own scroll state decides when the adapter's
        // onScrollStop runs.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (recyclerView.adapter is DramaSearchAdapter) {
                    // The last state is kept on the adapter, so only a change from a moving state
                    // to idle fires onScrollStop. A repeated idle event fires nothing.
                    val lastState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState

                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }

                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    //猜你喜欢及大家都在看列表初始化
    private fun initRecommendRecyclerView() {
        // Vertical scrolling is disabled because this list scrolls with recommendScrollView, whose
        // stop event is forwarded to the adapter in initScrollView.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val searchAdapter = DramaSearchAdapter()
        searchAdapter.recyclerView = guestYouLikeRecyclerView
        searchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeRecyclerView.adapter = searchAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        val divider5 = DimenUtil.getDimen(R.dimen.gz_dp_0_5)
        val dividerDecoration = RecycleViewDivider(
            this, LinearLayoutManager.VERTICAL, divider5,
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        guestYouLikeRecyclerView.addItemDecoration(dividerDecoration)

        // The all-see list also does not scroll itself; searchResultScrollView forwards stop
        // events to it.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val seeAdapter = DramaSearchAdapter()
        seeAdapter.recyclerView = allSeeRecyclerView
        seeAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeRecyclerView.adapter = seeAdapter
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DimenUtil.getDimen(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    //scrollView滑动停止时通知列表
    private fun initScrollView() {
        // These scroll views own the scrolling for the non-scrolling lists inside them. Each stop
        // event is forwarded to the adapters of the lists each one contains.
        recommendScrollView.setScrollViewListener(object : ScrollStateScrollView.ScrollViewListener {
            override fun onScrollStop() {
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrolling() {
            }
        })

        // The result panel holds two lists, so both the result adapter and the all-see adapter are
        // told when scrolling stops.
        searchResultScrollView.setScrollViewListener(object : ScrollStateScrollView.ScrollViewListener {
            override fun onScrollStop() {
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrolling() {
            }
        })
    }

    //搜索结果列表初始化
    private fun initSearchResultRecyclerView() {
        // Scrolling is turned off here; searchDramaResultCallback gives this list an explicit
        // height so that all of its rows show inside the scroll view.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val searchAdapter = DramaSearchAdapter()
        searchAdapter.recyclerView = searchResultRecyclerView
        searchAdapter.adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchAdapter.needSpannableString = true
        searchResultRecyclerView.adapter = searchAdapter
        searchResultRecyclerView.setHasFixedSize(true)
        val dividerDecoration = RecycleViewDivider(
            this, LinearLayoutManager.VERTICAL, DimenUtil.getDimen(R.dimen.gz_dp_0_5),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        searchResultRecyclerView.addItemDecoration(dividerDecoration)
    }

    //搜索关键字设置
    private fun setSearchKey(searchKey: String) {
        // A key equal to the current one is ignored, so repeated text events with the same text do
        // not reset the adapters' keys.
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey

            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    //显示loading弹窗
    private fun showLoading() {
        // A failed show is swallowed, so the search request still goes out without a dialog.
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    //显示or隐藏历史记录为空布局
    private fun showSearchRecordNoDataView(show: Boolean) {
        // true shows the empty-history text and hides both the tag layout and the delete button;
        // false does the reverse.
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    //内容类型切换
    private fun switchShow(showType: Int) {
        // The same type shown twice does nothing. This keeps the recommend branch from re-checking
        // the history each time blank text comes in.
        if (curShowType == showType) {
            return
        }

        when (showType) {
            //推荐
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                // The panel picks the empty-history view or the tag layout from the current tag
                // count, so clearing or loading records is reflected the next time this panel is
                // shown.
                if (searchRecordCfl.getTags().size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            //输入联想
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }
            //搜索结果
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        // Finishes the screen without any other cleanup.
        backV.setOnClickListener {
            finish()
        }

        initInputEditText()

        clearSearchKeyV.setOnClickListener {
            // Empty text already triggers the recommend switch through the watcher; the direct
            // call repeats that, and switchShow ignores it if the panel is already showing.
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        searchConfirmTv.setOnClickListener {
            // Text that is empty or only spaces counts as no input, and the hint is searched
            // instead.
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                //未输入时用提示词搜索
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    // The flag covers only the setText call and the searchDrama call, which run
                    // synchronously, so the watcher stores the hint as mSearchKey without
                    // requesting suggestions.
                    isIgnoreInputChange.set(true)
                    // This setText runs onTextChanged at once, so mSearchKey holds the hint before
                    // searchDrama reads it on the next line.
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The record is saved only when addTag returns true; otherwise the stored records
                // are left unchanged.
                MainThreadDispatcher.execute {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveRecordsAsync(searchRecordCfl.getTags())
                    }
                }
            }
        }

        deleteRecordV.setOnClickListener {
            // The UI, the stored records and the tag list are all cleared together, so the
            // recommend panel shows the empty state right away.
            showSearchRecordNoDataView(true)
            presenter.clearRecordsAsync()
            searchRecordCfl.setTags(emptyList())
        }

        // A tag click runs the same ignore, setText and search sequence as the hint search, with
        // the tag text as the key.
        searchRecordCfl.setTagClickListener { key ->
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(key)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        // The adapters are attached before the first switchShow and before the presenter loads, so
        // the callbacks find DramaSearchAdapter instances to fill.
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()

        switchShow(SHOW_TYPE_RECOMMEND)

        // The two loads answer through searchRecordListCallback and through
        // guestYouLikeDramaListCallback and allSeeDramaListCallback.
        presenter.loadSearchRecords()
        presenter.loadRecommendDramaList()
    }

    //搜索tip结果
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val inputTipAdapter = inputtingRecyclerView.adapter as? DramaSearchAdapter
        // The suggestion list is replaced as a whole; the panel switch is posted so it runs after
        // this callback has returned.
        inputTipAdapter?.setNewData(list)

        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    //搜索结果
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        // Every result, including an empty one, closes the loading dialog opened by the search
        // triggers in initView.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty result shows the no-result text and hides the list, but the panel still
        // switches to the result view below.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            val searchResultAdapter = searchResultRecyclerView.adapter as? DramaSearchAdapter
            searchResultAdapter?.setNewData(list)
            val params = searchResultRecyclerView.layoutParams
            val divider5 = DimenUtil.getDimen(R.dimen.gz_dp_0_5)
            // The height fits every row: list.size rows of gz_dp_101 plus a gz_dp_0_5 divider
            // between each pair. For 3 results that is 2 dividers plus 3 rows. The divider count
            // passes through NumberUtil.atLeast with 0.
            params.height = divider5 * NumberUtil.atLeast(list.size - 1, 0) + DimenUtil.getDimen(R.dimen.gz_dp_101) * list.size
            searchResultRecyclerView.requestLayout()
        }

        // The switch is posted after the list's data and height are set, so the result panel
        // becomes visible in the same post for both empty and non-empty results.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    //猜你喜欢
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val guestYouLikeAdapter = guestYouLikeRecyclerView.adapter as? DramaSearchAdapter
        guestYouLikeAdapter?.setNewData(list)
    }

    //大家都在看
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val allSeeAdapter = allSeeRecyclerView.adapter as? DramaSearchAdapter
        allSeeAdapter?.setNewData(list)
    }

    /**
     * An empty list shows the empty-history view and leaves the tag layout as it is; a non-empty
     * list replaces all tags.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.setTags(list)
        }
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    override fun onResume() {
        super.onResume()
        // Only the adapters of the visible panel are told the screen has resumed. In the result
        // panel that is both the result list and the all-see list.
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
        }
    }

    companion object {
        /**
         * These values are the types switchShow accepts. 0 is left unused so that curShowType can
         * start out as no panel.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3


        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an Application, so it is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }
}
