/*
 * Shared base of the member purchase page: a drama carousel, a horizontal goods list and a pay
 * button acting on the selected goods. onViewCreated wires the views, shows loading and calls the
 * subclass's loadPage. The presenter answers through goodsListCallback and carouselDramasCallback,
 * which refill the lists that both adapters read. Selecting goods restarts one CountDownTimer that
 * feeds the subclass's text setter. buySelected asks for agreement before calling purchase, and a
 * successful order shows a dialog whose closing calls closePage(true), which hands removal to
 * mInnerBuyCallback when set and otherwise finishes the activity.
 */
package com.syvetor.drama.innerbuy

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 会员购买页：顶部轮播剧，中间会员商品，底部开通按钮与协议。
 * 两个版本（[DramaInnerBuyFragment]、[DramaInnerBuyFragmentB]）各自决定布局、轮播动画和挽留弹窗。
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>(), DramaInnerBuyView {

    /** 宿主页面（内购Activity）移除本页面 */
    interface Callback {
        fun onRemoveFragment(fragment: Fragment, isRemove: Boolean)
    }

    /** 首页里叠加的内购页关闭，[isFullInEvent] 为购买成功后关闭 */
    interface InnerBuyCallback : Callback {
        fun onInnerBuyClosed(closedFragment: Fragment, isFullInEvent: Boolean)

        /**
         * The default mapping passes isRemove straight through as isFullInEvent, so
         * closePage(true) after a successful payment arrives as onInnerBuyClosed(fragment, true).
         */
        override fun onRemoveFragment(fragment: Fragment, isRemove: Boolean) {
            onInnerBuyClosed(fragment, isRemove)
        }
    }

    /**
     * The property is typed as Callback, so assigning it directly accepts any Callback, while
     * setMInnerBuyCallback only takes an InnerBuyCallback.
     */
    var mInnerBuyCallback: Callback? = null

    fun setMInnerBuyCallback(callback: InnerBuyCallback) {
        mInnerBuyCallback = callback
    }

    /**
     * Read by GoodsAdapter for item count and binding; it is replaced as a whole in
     * goodsListCallback.
     */
    protected val goodsList = ArrayList<UserProfileData.MemberInfo.MemberGoods>()
    /**
     * Stays null until goods arrive or when the list is empty; buySelected and the stay dialogs
     * check it.
     */
    protected var selectedGoods: UserProfileData.MemberInfo.MemberGoods? = null
    private val carouselList = ArrayList<DramaItem?>()

    protected var carouselVp: ViewPager2? = null
    private var payTv: TextView? = null
    /**
     * At most one timer runs, because selectGoods, closePage and onDestroy each cancel the current
     * one.
     */
    private var expireTimer: CountDownTimer? = null
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /** 轮播的切换动画 */
    protected abstract fun pageTransformer(): ViewPager2.PageTransformer

    /** 拉取商品和轮播剧 */
    protected abstract fun loadPage()

    /** 按商品下单支付 */
    protected abstract fun purchase(goods: UserProfileData.MemberInfo.MemberGoods)

    /** 商品的限时倒计时文案交给挽留弹窗 */
    protected abstract fun expireTimeSetter(): (String) -> Unit

    /** 返回键：先挽留，挽留过后关闭页面 */
    abstract override fun onBackPressed(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the subclasses' @Autowired fields from the fragment's arguments before any view is
        // built.
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.close_iv).setOnClickListener { onBackPressed() }
        carouselVp = view.findViewById<ViewPager2>(R.id.carousel_vp).apply {
            adapter = CarouselAdapter()
            // Keeps one page on each side of the current one bound, so neighbouring carousel pages
            // exist for the page transformer.
            offscreenPageLimit = 1
            setPageTransformer(pageTransformer())
        }
        view.findViewById<RecyclerView>(R.id.goods_rv).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = GoodsAdapter()
        }
        payTv = view.findViewById<TextView>(R.id.pay_tv).apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener { buySelected() }
        }
        // The loading shown here is hidden by goodsListCallback; carousel data alone does not hide
        // it.
        showLoading()
        loadPage()
    }

    /** 开通所选商品：先同意会员与订阅协议（[DramaPlayTipDialog]） */
    fun buySelected() {
        // With nothing selected the pay button does nothing.
        val goods = selectedGoods ?: return
        val tipDialog = DramaPlayTipDialog(requireActivity())
        // Payment starts only after the user agrees in the tip dialog; the loading shown here is
        // hidden in orderWithCommodityCallback.
        tipDialog.agreeRunnable = Runnable {
            showLoading()
            purchase(goods)
        }
        tipDialog.show()
    }

    override fun goodsListCallback(list: List<UserProfileData.MemberInfo.MemberGoods>) {
        hideLoading()
        goodsList.clear()
        goodsList.addAll(list)
        view?.findViewById<RecyclerView>(R.id.goods_rv)?.adapter?.notifyDataSetChanged()
        // The first goods is selected automatically; an empty list selects null, which stops any
        // countdown.
        selectGoods(list.firstOrNull())
    }

    override fun carouselDramasCallback(list: List<DramaItem?>, curIndex: Int) {
        carouselList.clear()
        carouselList.addAll(list)
        carouselVp?.adapter?.notifyDataSetChanged()
        // Jumps to the presenter's chosen index without a scroll animation.
        carouselVp?.setCurrentItem(curIndex, false)
    }

    override fun orderWithCommodityCallback(isSuccess: Boolean, msg: String?) {
        hideLoading()
        // Loading is hidden first, even when the fragment is no longer attached and no dialog or
        // toast follows.
        if (!isAdded) {
            return
        }
        if (isSuccess) {
            val dialog = DramaPaySuccessDialog(requireActivity())
            // Closing the success dialog ends the page with isFullInEvent true.
            dialog.closeRunnable = Runnable { closePage(true) }
            paySuccessDialog = dialog
            dialog.show()
        } else {
            ToastUtils.showShort(msg ?: "")
        }
    }

    /** 选中商品，按商品的到期时间开始限时倒计时 */
    protected fun selectGoods(goods: UserProfileData.MemberInfo.MemberGoods?) {
        selectedGoods = goods
        // Rebinds every item, so each one recomputes its selected state from selectedGoods.
        view?.findViewById<RecyclerView>(R.id.goods_rv)?.adapter?.notifyDataSetChanged()
        expireTimer?.cancel()
        expireTimer = null
        // expireTime is compared with epoch milliseconds: expireTime = now + 90_000 gives a
        // 90-second timer ticking each second, while a null goods or a past time starts no timer
        // and leaves the last text.
        val left = (goods?.expireTime ?: 0L) - System.currentTimeMillis()
        if (left <= 0) {
            return
        }
        // Fetched once per selection and reused for every tick.
        val setter = expireTimeSetter()
        expireTimer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                setter(formatLeftTime(millisUntilFinished))
            }

            override fun onFinish() {
                // The final text is always 00:00:00.
                setter(formatLeftTime(0))
            }
        }.start()
    }

    /** 关闭页面，[isFullInEvent] 为购买成功后关闭 */
    protected fun closePage(isFullInEvent: Boolean) {
        expireTimer?.cancel()
        val callback = mInnerBuyCallback
        if (callback != null) {
            // A registered callback removes the fragment from its host; without one, the whole
            // activity finishes.
            callback.onRemoveFragment(this, isFullInEvent)
        } else {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from pushing text after the fragment is destroyed.
        expireTimer?.cancel()
        super.onDestroy()
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.gz_inner_buy_goods_item, parent, false)
            ) {}

        override fun getItemCount(): Int = goodsList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val goods = goodsList[position]
            val itemView = holder.itemView
            // The display name wins; commodityName is the fallback when it is null.
            InnerBuyGoodsNameTvFinder(itemView)().text = goods.showCommodityName ?: goods.commodityName
            InnerBuyGoodsPriceSignTvFinder(itemView)().text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Price order is firstPrice, then unitPrice, the same order the stay dialogs use.
            InnerBuyGoodsPriceTvFinder(itemView)().text = goods.firstPrice ?: goods.unitPrice
            InnerBuyGoodsOriginPriceTvFinder(itemView)().text = goods.originalPrice
            val tagTv = InnerBuyGoodsTagTvFinder(itemView)()
            tagTv.text = goods.tips
            // A null or empty tips hides the tag.
            tagTv.visibility = if (goods.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
            val bg = InnerBuyGoodsItemBgClFinder(itemView)()
            // Identity comparison, so an equal but different instance is not marked selected.
            bg.isSelected = goods === selectedGoods
            // Tapping an item reselects it and restarts the countdown, even when it is already
            // selected.
            bg.setOnClickListener { selectGoods(goods) }
        }
    }

    private inner class CarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.gz_inner_buy_drama_item, parent, false)
            ) {}

        override fun getItemCount(): Int = carouselList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Entries may be null; the cover load and the text then receive null.
            val drama = carouselList[position]
            val itemView = holder.itemView
            val cover: ImageView = InnerBuyDramaCoverRivFinder(itemView)()
            Glide.with(cover).load(drama?.cover).into(cover)
            InnerBuyDramaCoverBgVFinder(itemView)().visibility = View.VISIBLE
            InnerBuyDramaPlayCountTvFinder(itemView)().text = drama?.name
        }
    }

    companion object {
        /** 剩余时间 时:分:秒 */
        fun formatLeftTime(millis: Long): String {
            // Integer division truncates, and hours are not capped: 3_725_000 ms is 3725 s, giving
            // "01:02:05", and 90_000 s gives "25:00:00".
            val seconds = millis / 1000
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
    }
}
