/*
 * Variant B of the purchase page uses the same loading and purchase path as variant A, with its
 * own layout and transformer. It keeps two stay dialogs and picks one by the routed isNewUser
 * flag. If either dialog is non-null, retention has already happened, so the next back press
 * closes the page. Countdown text goes to two setters in turn on every tick.
 */
package com.syvetor.drama.innerbuy

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.drama.R
import unnamed.UserProfileData

/**
 * 会员购买页（B版）：新用户离开时用 [DramaInnerPlayStayDialog] 挽留，
 * 其他用户用 [DramaInnerBuyStayDialog]。
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>() {

    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    /**
     * Defaults to false, so a missing argument takes the non-new-user dialog.
     */
    @JvmField
    @Autowired(name = "is_new_user")
    var isNewUser = false

    var stayDialog: DramaInnerBuyStayDialog? = null

    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment_b

    override fun newBasePresenter(): DramaInnerBuyPresenter = DramaInnerBuyPresenter(this)

    override fun pageTransformer(): ViewPager2.PageTransformer = InnerBuyViewPagerTransformerB()

    override fun loadPage() {
        presenter.loadGoodsList()
        presenter.requestCarouselDramas()
    }

    override fun purchase(goods: UserProfileData.MemberInfo.MemberGoods) {
        presenter.purchaseCommodity(requireActivity(), goods.commodityId, goods.getPreferredPayType())
    }

    override fun expireTimeSetter(): (String) -> Unit {
        // Both setters are built once per selectGoods call and run in this order for each tick.
        val staySetter = GoodsStayExpireTimeSetter(this)
        val playStaySetter = GoodsPlayStayExpireTimeSetter(this)
        return { expireTime ->
            staySetter(expireTime)
            playStaySetter(expireTime)
        }
    }

    override fun onBackPressed(): Boolean {
        val goods = selectedGoods
        // A stay dialog already shown, or no selected goods, means closing at once without a
        // purchase.
        if (stayDialog != null || dramaInnerPlayStayDialog != null || goods == null) {
            closePage(false)
            return true
        }
        val price = goods.firstPrice ?: goods.unitPrice ?: ""
        if (isNewUser) {
            val dialog = DramaInnerPlayStayDialog(requireActivity())
            dialog.setOpenNowPrice(price)
            dialog.onPayCallback = Runnable {
                dialog.dismiss()
                buySelected()
            }
            // Both exits of the new-user dialog close the page the same way, with isFullInEvent
            // false.
            dialog.onLookGGUseCallback = Runnable { closePage(false) }
            dialog.onCloseCallback = Runnable { closePage(false) }
            dramaInnerPlayStayDialog = dialog
            dialog.show()
        } else {
            val dialog = DramaInnerBuyStayDialog(requireActivity())
            dialog.setOpenNowPrice(price)
            dialog.onPayCallback = Runnable {
                dialog.dismiss()
                buySelected()
            }
            dialog.onLeaveCallback = Runnable { closePage(false) }
            stayDialog = dialog
            dialog.show()
        }
        return true
    }
}
