/*
 * Hosts a content page built by the KS component inside container_layout and shows the user's
 * balance and a withdraw entry above it. When the view is created, the fragment sets fixed texts
 * and shows a loading view. It then chains two DataCenter callbacks (unlock coins, then refresh)
 * before building the page, swapping its fragment in and hiding the loading view. Each resume
 * forwards resume to the child page and asks the presenter for balance info, which comes back
 * through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaDataFragment
import unnamed.DramaHomeView
import unnamed.StringDecoder
import unnamed.UserProfileData
import unnamed.UserSession

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaHomeView, DramaDataFragment {

    private var ksTubePageFragment: Fragment? = null

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each view is looked up on first access and then cached, so a lookup made before the fragment
     * has a view caches null for good.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }


    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    /**
     * Attaching here means balance results from the presenter are routed back to this fragment's
     * balanceInfoCallback.
     */
    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        presenter.attachView(this)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loading is shown before requestData so the page stays covered until the content fragment
        // is in place.
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToWithdrawDefault(activity)
        }
    }

    private fun requestData() {
        // The page is built only after both callbacks have returned: the unlock coin count first,
        // then the refresh that reports audit status.
        DataCenter.getInstance().getUnlockCoins { unlock ->
            DataCenter.getInstance().requestRefresh { isAuditStatus ->
                try {
                    // In audit status the limit is Int.MAX_VALUE. Otherwise it is the coin count
                    // from DataCenter, for example 3 stays 3.
                    val unlockCount = if (isAuditStatus) {
                        Int.MAX_VALUE
                    } else {
                        unlock
                    }
                    // The callback fires with a config when content is chosen. A null config, or a
                    // null context after detaching, opens nothing.
                    val request = ComponentManager.getInstance().getKsComponent().createContentPage(
                        context, UserSession.getInstance().userInfo.getUserId(), unlockCount, 1
                    ) { config ->
                        config?.let {
                            context?.let { it1 ->
                                DramaPlayActivity.navigateWithConfig(
                                    it1,
                                    config
                                )
                            }
                        }
                    }
                    ksTubePageFragment = request.fragment
                    ksTubePageFragment?.let {
                        // Allowing state loss lets the replace go through even when the callback
                        // arrives after the fragment's state was saved.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, it).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    // the loading view is hidden below either way
                }
                // This runs outside the try, so the loading view is hidden even if building or
                // attaching the page throws.
                hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ksTubePageFragment?.let {
            // The child is touched only once it is attached. It is given a resume call and marked
            // visible.
            if (it.isAdded) {
                it.onResume()
                it.userVisibleHint = true
            }
        }
        // Balance is re-requested on every resume, so returning from withdraw shows the new
        // amount.
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfo.showBalance
    }

    override fun getDramaDataTop(): Int {
        // Top of the container in pixels relative to its parent, or 0 when the view is not found.
        return containerLayout?.top ?: 0
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
