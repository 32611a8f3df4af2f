/*
 * Variant A of the purchase page: it supplies its layout, presenter and carousel transformer,
 * loads goods and carousel through the presenter, and pays with each goods' preferred pay type.
 * The first back press with goods selected shows one stay dialog with the current price. Any later
 * back press, or one with no goods, closes the page.
 */
package com.syvetor.drama.innerbuy

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.drama.R
import unnamed.UserProfileData

/**
 * 会员购买页（A版）：离开时用 [DramaInnerBuyStayDialog] 挽留。
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>() {

    /**
     * Filled by the ARouter injection in the base onCreate; stays empty when the argument is
     * absent.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Set when the stay dialog is shown and never cleared here, so it marks that retention was
     * already offered.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformer()

    override fun loadPage() {
        presenter.loadGoodsList()
        presenter.requestCarouselDramas()
    }

    override fun purchase(goods: UserProfileData.MemberInfo.MemberGoods) {
        presenter.purchaseCommodity(requireActivity(), goods.commodityId, goods.getPreferredPayType())
    }

    override fun expireTimeSetter(): (String) -> Unit = DramaInnerBuyFragmentSetExpireTime(this)

    override fun onBackPressed(): Boolean {
        val goods = selectedGoods
        if (stayDialog != null || goods == null) {
            closePage(false)
            return true
        }
        val dialog = DramaInnerBuyStayDialog(requireActivity())
        // Falls back from firstPrice to unitPrice, and then to an empty string.
        dialog.setOpenNowPrice(goods.firstPrice ?: goods.unitPrice ?: "")
        dialog.onPayCallback = Runnable {
            // The stay dialog is dismissed before buySelected opens the agreement dialog.
            dialog.dismiss()
            buySelected()
        }
        dialog.onLeaveCallback = Runnable { closePage(false) }
        stayDialog = dialog
        dialog.show()
        return true
    }
}
