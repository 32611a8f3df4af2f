/*
 * Runs the main tabbed screen: a RecyclerView tab bar switches a ViewPager2 whose pages come from
 * the FragmentState list the presenter hands to showTabPage. The presenter, built in
 * newBasePresenter with dialogView pointing back here, drives the new-user flow by calling the
 * DramaMainView methods below. Those methods add full-screen overlays to the root ViewGroup, open
 * dialogs, or add the inner-buy and guide fragments, and each overlay field is cleared to null
 * once it is removed. EventBus handlers, registered in onViewCreated and unregistered in
 * onDestroy, switch pages, show the guide and fade the tab mask. onBackPressed checks these
 * overlays in a fixed order before passing back to the current page.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AwardEvent
import unnamed.BiCallback
import unnamed.DramaDataFragment
import unnamed.DramaMainView
import unnamed.DramaTracker
import unnamed.FragmentState
import unnamed.isFragmentGone
import unnamed.GuideMaskEvent
import unnamed.ImmersiveBarUtils
import unnamed.LabelProvider
import unnamed.MainEvent
import unnamed.MainTabEvent
import unnamed.MainThreadRunner
import unnamed.PositionTracker
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.ResultBean
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ValueCallback2
import unnamed.AppHelper
import unnamed.AdListener2

/**
 * 小剧场主页面
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {

    //双倍奖励view
    internal var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    /**
     * One-shot flag read by onResume: when set, onResume resets it to false and then calls
     * showNewUserTip(true), so the tip is shown at most once per setting.
     */
    internal var needShowNewUserTip = false
    /**
     * Resolved on first access and then cached by lazy, so the first read must happen after the
     * fragment's view exists; the same instance is reused afterwards.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById(R.id.weather_tab_container) }
    private val tabContainerMask: View? by lazy { view?.findViewById(R.id.tab_container_mask) }
    /**
     * Created in showTabPage; refreshTabUI notifies it only for the rows whose selection state
     * changed.
     */
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Built once by showNewUserRedPocketDailog and reused on later calls; the timer methods below
     * do nothing while it is still null.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    /**
     * First access calls requireActivity, so it throws if the fragment is not attached at that
     * moment; one dialog instance is then reused for every strong-network success.
     */
    internal val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy { RedPocketSuccessDialog(requireActivity()) }
    /**
     * Built on the first showDoubleItSuccessRedEnvelopeViewDialog call that has a context, and
     * reused afterwards.
     */
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * One half of the guide handshake: checkShowGuide sets it when no guide event is waiting yet,
     * and newUserRedPocketMaskEvent reads it under the same lock to decide whether to show now or
     * store the event.
     */
    private val isCanShowGuide = AtomicBoolean(false)

    /**
     * Index of the page last reported by onPageSelected; back handling, the floating window and
     * the tab mask all resolve "current page" through it.
     */
    private var selectedPosition = 0
    /**
     * Becomes true on the first showNewUserTip call, whatever its argument; until then onResume
     * does not refresh the floating window.
     */
    private var checkTipShowFinish: Boolean = false
    /**
     * Set once the guide fragment has been committed; later GuideMaskEvent deliveries return
     * early, so the guide is added at most once per fragment instance.
     */
    private var hasShowGuideViewFragment = false
    /**
     * Created once in showGuideViewFragment; onBackPressed routes back presses to it while it is
     * added and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null

    //引导层参数照抄
    private var mDramaHolderBUIDone: GuideMaskEvent? = null
    /**
     * Non-null only between showAdLoadingAnimatorView adding the view and
     * dismissAdLoadingAnimatorView removing it.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Each overlay field below follows the same rule: non-null while the view is attached to the
     * root, set back to null when it is removed, and a null value is how other methods tell the
     * overlay is absent.
     */
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    /**
     * While non-null, onBackPressed treats a back press as leaving this view and opens the
     * CPOnSPage page instead.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    /**
     * While non-null, onBackPressed hides the tip instead of letting the page handle back;
     * onResume skips the floating-window refresh.
     */
    private var newUserTipView: NewUserTipView? = null

    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    /**
     * Holds the inner-buy fragment from creation until its onInnerBuyClosed callback removes it,
     * so repeated goToInnerBuyPage calls reuse the same instance in between.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Created on the first hideTabMask call and returned by getHideTabMaskAnimationListener on
     * every later call instead of a new listener.
     */
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Three states: null means TabSwitchUtil has not been asked yet, true means every later switch
     * to a non-first tab goes straight to checkShowSwitchAd, false means no switch ad is requested
     * again.
     */
    private var needShowSwitchAd: Boolean? = null

    override fun layoutResID() = R.layout.gz_drama_main_fragment

    /**
     * The presenter keeps this fragment as its dialogView, which is how presenter logic reaches
     * the show/dismiss methods of DramaMainView below.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        val p = DramaMainPresenter()
        p.dialogView = this
        return p
    }

    /**
     * Unregisters from EventBus first so no handler runs during teardown, then hides the shared
     * web view and destroys the presenter before the base class finishes.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.instance.hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * The floating window is refreshed on return only after the tip flow has started and no tip is
     * on screen, so a visible tip is never covered by it.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Steps run in order: user service registration, EventBus registration, status bar and paging
     * setup, tab request, then activity-bound work. Because mainTransitEvent is sticky, a
     * MainEvent posted earlier is delivered during register().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComponentManager.getInstance().getUserService().register(AppHelper.getApplication())

        EventBus.getDefault().register(this)
        ImmersiveBarUtils.setLightStatusBarIcons(activity)
        // Swiping is off, so pages change only through tab clicks or setCurrentItem calls.
        viewPager?.isUserInputEnabled = false
        //遮罩拦截点击，不向下传递
        tabContainerMask?.setOnClickListener {
        }
        //请求tab信息
        presenter.requestTab()

        // All of the web-view binding, preloading, floating-window check and the main flow are
        // skipped when the fragment has no activity at this point.
        activity?.let {
            DramaCommonWebView.instance.bindActivity(it)
            //缓存小剧场web页面
            presenter.checkPreLoadDramaA(it)
            presenter.checkShowFloatWindow()

            //开始主流程
            presenter.startMainFlow(it)
        }
        // The double-reward view lives in the inflated layout, unlike the overlays that are
        // created and added in code.
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * 页面跳转
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainEvent) {
        // Branches are tested in order and the first path match wins, selecting page 0, 1 or 2
        // without animation; a path matching none leaves the current page unchanged.
        val targetUrl = event.path
        when {
            targetUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            targetUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            targetUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Priority order: weak-network success view, guide fragment, floating web view, inner-buy
     * fragment, new-user tip, unlock-success tip, current page, then the base class; each handled
     * case returns true so nothing below it runs.
     */
    override fun onBackPressed(): Boolean {
        //弱网界面拦截，返回引导返回激励视频
        weakNetEarnNewUserRedPocketSuccessView?.let {
            // The view's animation is stopped before it is detached, and the field is cleared
            // synchronously by the dismiss call, so a second back press moves on to the next case.
            it.stopAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()

            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            // The back press is consumed whether or not an activity exists; with an activity,
            // closing the page, a load failure and a show failure all end in showNewUserTip(true),
            // so the tip appears on every outcome.
            activity?.let {
                val picDramaReplaceLabel = LabelProvider.resolveGuestLabel()
                CPOnSPage.showPage(it, picDramaReplaceLabel, object : AdListener2() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(adError: String?) {
                        super.onAdFailed(adError)
                        showNewUserTip(true)
                    }

                    override fun onAdShowFailed(bean: ResultBean?) {
                        super.onAdShowFailed(bean)
                        showNewUserTip(true)
                    }
                })
                return true
            }
            return true
        }
        //引导界面拦截，返回引导返回键拦截
        guideViewFragment?.let {
            // A guide that is not yet added or is being removed does not consume the back press;
            // handling falls through to the cases below.
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        //悬浮窗h5，返回收起悬浮窗
        if (DramaCommonWebView.instance.isWebShowing()) {
            return true
        }

        //内部购页面返回
        innerBuyFragment?.let {
            // Same rule as the guide: only an attached inner-buy fragment that is not being
            // removed gets the back press.
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        //气泡界面拦截，返回隐藏气泡
        if (newUserTipView != null) {
            // The award request depends on the asynchronous withdraw-guide test and runs only when
            // UserUtil.isCode1004 accepts the type, while the tip is hidden right away below
            // regardless of when that answer arrives.
            DataCenter.getInstance().getWithdrawGuideTest { type ->
                if (UserUtil.isCode1004(type)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }

            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.hide(false)
            return true
        }
        //解锁成功提示界面拦截，返回关闭提示
        if (newUserTipUnlockSuccessView != null) {
            // The dismissListener installed in showNewUserUnLockSuccessTip is what removes this
            // view and clears the field.
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        //首页back事件传递给当前fragment处理
        val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment = adapter?.getFragment(selectedPosition)
        if (fragment is LayoutBaseFragment) {
            if (fragment.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * checkTipShowFinish is set on both branches. With show true, the root ViewGroup and context
     * are checked before posting and the tip view is built inside the post; with show false, only
     * a floating-window refresh runs after 1000 ms.
     */
    override fun showNewUserTip(show: Boolean) {
        checkTipShowFinish = true
        if (show) {
            val ctx = context
            if (view !is ViewGroup || ctx == null) {
                return
            }
            MainThreadRunner.post {
                // A new NewUserTipView is assigned on each call; the callbacks below let the view
                // add and remove itself from the fragment's root.
                newUserTipView = NewUserTipView(ctx)
                newUserTipView?.setCallback(object : NewUserTipView.NewUserTipCallback {
                    override fun onAddView(view: View) {
                        val layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        (this@DramaMainFragment.view as? ViewGroup)?.addView(view, layoutParams)
                    }

                    // The view is hidden before removal, and the floating window is refreshed only
                    // when the tip did not lead into the inner-buy page, so the window is not
                    // brought up over that page.
                    override fun onRemoveView(view: View, isStartInnerBuy: Boolean) {
                        view.visibility = View.GONE
                        if (!isStartInnerBuy) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            pageChangeForFloatWindow()
                        }
                        (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                        // Clearing the field is what lets onBackPressed and onResume treat the tip
                        // as gone.
                        newUserTipView = null
                    }

                    override fun onUnlockSuccess() {
                        showNewUserUnLockSuccessTip()
                    }


                    // Both button paths wait for the withdraw-guide test and hand the result,
                    // together with this fragment, to a separate callback class.
                    override fun onBtnClick() {
                        DataCenter.getInstance().getWithdrawGuideTest(DramaMainFragmentShowNewUserTip1111OnBtnClick1(this@DramaMainFragment))
                    }

                    override fun onAutoBtnClick() {
                        DataCenter.getInstance().getWithdrawGuideTest(DramaMainFragmentShowNewUserTip1111OnAutoBtnClick1(this@DramaMainFragment))
                    }
                })
            }

        } else {
            MainThreadRunner.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
    }

    /**
     * @param enableOpenTimber 是否开始倒计时
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        // Forwards to the private builder, which creates the dialog once and applies the timer
        // flag on every call.
        showNewUserRedPocketDailog(enableOpenTimber)
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        // The timer calls are posted through MainThreadRunner and act on whichever dialog exists
        // when the post runs; with no dialog they do nothing.
        MainThreadRunner.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadRunner.post {
            // Enabling the timer comes first so that checkStartOpenTimber sees it allowed.
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadRunner.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Reports dismissed both when the dialog was never created and when it exists but is not
     * showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        val dialog = newUserRedPocketDialog
        return dialog == null || !dialog.isShowing
    }

    /**
     * 展示新用户气泡界面完成
     */
    override fun showNewUserUnLockSuccessTip() {
        // Preconditions are checked before posting, but the view and its margin are built inside
        // the post. Page 0 is asked for its top only when it is a DramaDataFragment, and a top of
        // 0 or less keeps the view's default margin.
        val ctx = context
        if (view !is ViewGroup || ctx == null) {
            return
        }
        MainThreadRunner.post {
            newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(ctx)

            viewPager?.let { viewPager ->
                val fragment = (viewPager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(
                    0
                )
                if (fragment is DramaDataFragment) {
                    val top = fragment.getDramaDataTop()
                    if (top > 0) {
                        newUserTipUnlockSuccessView!!.setAnimatorTopMargin(top)
                    }
                }
            }

            // On dismiss the view hides, detaches from the root and clears the field, which is
            // what ends onBackPressed's interception for this view.
            newUserTipUnlockSuccessView!!.dismissListener = (object :
                NewUserTipUnlockSuccessView.DismissListener {
                override fun onDismiss(view: View) {
                    view.visibility = View.GONE

                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                    newUserTipUnlockSuccessView = null
                }
            })
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layoutParams)
        }
    }

    /**
     * The view and context checks run inside the post, at the time the work executes, so
     * requireContext cannot fail right after the context null check.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThreadRunner.post {
            if (view is ViewGroup && context != null) {
                newUserRedPocketLoadingView = NewUserRedPocketLoadingView(
                    requireContext()
                )
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParams)
                newUserRedPocketLoadingView?.playAnimation()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * A no-op when no loading view is tracked; otherwise the view is removed and the field
     * cleared.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadRunner.post {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Same flow as showNewUserRedPocketLoadingView for the second loading view, tracked in its own
     * field so each can be dismissed independently.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadRunner.post {
            if (view is ViewGroup && context != null) {
                newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(
                    requireContext()
                )
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParams)
                newUserRedPocketLoadingView2?.playAnimation()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadRunner.post {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * 跳转至内部购页面
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // The fragment is added to fra_container through the parent fragment manager, not this
        // fragment's child manager.
        val fm = parentFragmentManager
        val pageLabel = if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Reuses the existing inner-buy fragment if one is still tracked; a new one is built only
        // after the previous one closed.
        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        fragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            // Unless the close came from a full-in event, the presenter re-checks the new-user
            // tip. The fragment is then removed and the field cleared so the next call builds a
            // fresh instance.
            override fun onInnerBuyClosed(closedFragment: Fragment, isFullInEvent: Boolean) {
                if (!isFullInEvent) {
                    presenter.checkNewUserTip()
                }
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }

        })
        // setMaxLifecycle RESUMED lets the fragment reach resumed state; commitAllowingStateLoss
        // avoids an exception when the state is already saved, at the cost that the transaction
        // may be lost on restore.
        fm.beginTransaction()
            .add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()

    }

    /**
     * Builds the inner-buy fragment through ARouter when none is tracked:
     * UserGroupTestManager.matchesAnyTag picks DramaInnerBuyFragmentB, otherwise
     * DramaInnerBuyFragment. The navigation result is cast to the chosen type, so a route
     * returning another type throws.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val pageLabel = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserGroupTestManager.getInstance().matchesAnyTag()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageLabel)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation()
                        as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageLabel)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation()
                        as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    override fun receiveAward(isWithdrawableTest: Boolean, bean: ReceiveAwardBean?) {
        // The award handling waits for the withdraw-guide test; DramaMainFragmentReceiveAward1
        // receives the flag, this fragment and the bean once it arrives.
        DataCenter.getInstance().getWithdrawGuideTest(
            DramaMainFragmentReceiveAward1(
                isWithdrawableTest,
                this,
                bean
            )
        )
    }

    internal fun showWeakNetEarnNewUserRedPocketSuccessView(
        receiveAwardBean: ReceiveAwardBean?
    ) {
        // The view work runs only with a root ViewGroup and context, but the AwardEvent below is
        // posted after 300 ms in every case.
        val ctx = context
        if (view is ViewGroup && ctx != null) {
            MainThreadRunner.post {
                // Dismissing first clears the field synchronously, so the null check after it
                // always passes and each call builds a new view with fresh close and go actions.
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                if (weakNetEarnNewUserRedPocketSuccessView == null) {
                    val weakView = NewUserRedPocketSuccessView(ctx)
                    weakView.setCloseCallback(WeakNetSecondaryAction(this, weakView))
                    weakView.setGoCallback(WeakNetPrimaryAction(this, weakView))
                    weakNetEarnNewUserRedPocketSuccessView = weakView
                }
                weakNetEarnNewUserRedPocketSuccessView?.let {
                    // The award balance is shown through setAutoCloseTimeText; a missing bean or
                    // balance gives an empty string.
                    it.setAutoCloseTimeText(receiveAwardBean?.awardBalance?.toString() ?: "")
                }

                ComponentManager.getInstance().getMainService().runWhenReady {
                    DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as? ViewGroup)?.addView(
                    weakNetEarnNewUserRedPocketSuccessView,
                    layoutParams
                )

                // The guest label from LabelProvider is passed to CPOnSPage.openPage right after
                // the view is added.
                activity?.let {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val pageLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelProvider.resolveGuestLabel()
                    val picDramaReplaceLabel = LabelProvider.resolveGuestLabel()
                    CPOnSPage.openPage(it, picDramaReplaceLabel)
                }
            }
        }
        MainThreadRunner.postDelayed({
            EventBus.getDefault().post(AwardEvent())
        }, 300L)
    }

    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        // The field is cleared immediately while removal is posted, so a second call does nothing
        // and a new view can be assigned before the old one is detached.
        weakNetEarnNewUserRedPocketSuccessView?.let {
            weakNetEarnNewUserRedPocketSuccessView = null
            MainThreadRunner.post {
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
            }
        }
    }

    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        receiveAwardBean: ReceiveAwardBean?,
        moreThanVip80: Boolean
    ) {
        // Copies the bean into the dialog's UserInfo2, defaulting numbers to 0 and 0.0 when the
        // bean or a field is missing. Without moreThanVip80, experience is hidden and the button
        // text depends on withdrawability before StrongNetEarnDialogCallback takes over.
        val dialog = newUserRedPocketSuccessDialog
        dialog.playerInfo = UserInfo2().apply {
            nickname = receiveAwardBean?.nickname
            avatarUrl = receiveAwardBean?.avatarUrl
            awardExp = receiveAwardBean?.awardExp ?: 0L
            userExp = receiveAwardBean?.userExp ?: 0L
            userLevel = receiveAwardBean?.userLevel ?: 0
            awardBalance = receiveAwardBean?.awardBalance ?: 0.0
            balance = receiveAwardBean?.balance ?: 0.0
            totalBalance = receiveAwardBean?.totalBalance ?: 0.0
            accountInfo = receiveAwardBean?.accountInfo
            points = receiveAwardBean?.points ?: 0
        }
        if (!moreThanVip80) {
            newUserRedPocketSuccessDialog.showExp = false
            DataCenter.getInstance().isCurrentBalanceWithdrawable { canWithdraw ->
                if (canWithdraw) {
                    newUserRedPocketSuccessDialog.goButtonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goButtonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.runWhenReady(StrongNetEarnDialogCallback(this@DramaMainFragment, canWithdraw))
            }
            // This early return means the show call and the AwardEvent post at the end run only on
            // the moreThanVip80 path.
            return
        }
        newUserRedPocketSuccessDialog.showExp = true
        newUserRedPocketSuccessDialog.description = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        newUserRedPocketSuccessDialog.goButtonText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both the dismiss and the show callbacks log a button click and then run
        // closeOrGoRunnable, so either path leads into the same withdraw-guide check.
        newUserRedPocketSuccessDialog.dismissCallback = BiCallback { dialog, clazz ->
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            closeOrGoRunnable(this@DramaMainFragment)
        }
        newUserRedPocketSuccessDialog.showCallback = BiCallback { dialog, clazz ->
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            closeOrGoRunnable(this@DramaMainFragment)
        }
        DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        newUserRedPocketSuccessDialog.show()
        // The AwardEvent is posted 300 ms after show() on the moreThanVip80 path.
        MainThreadRunner.postDelayed({
            EventBus.getDefault().post(AwardEvent())
        }, 300L)
    }

    private fun closeOrGoRunnable(fragment: DramaMainFragment) {
        // Waits for the withdraw-guide test and passes the result to CloseOrGoCallback with the
        // given fragment.
        DataCenter.getInstance().getWithdrawGuideTest(CloseOrGoCallback(fragment))
    }

    internal fun showDoubleItSuccessRedEnvelopeViewDialog(bean: ReceiveAwardBean?) {
        // On the first call with a context, the dialog is built with a redpack whose redpackAmount
        // and amount both equal the award balance, or 0.0 without one. Without a context it stays
        // null and show() does nothing, but the tracking and the AwardEvent below still run.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                doubleItSuccessRedEnvelopeViewDialog!!.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val redpack = ProgressRedpackBean()
                redpack.redpackAmount = bean?.awardBalance ?: 0.0
                redpack.amount = redpack.redpackAmount

                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = redpack
                // Close and go both log a click and fetch balance info, then hand the redpack and
                // the dialog's label to different callback classes.
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = { label: IntArray? ->
                    DramaTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().getBalanceInfo(
                        DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog1111(
                            this,
                            redpack,
                            label
                        )
                    )
                }
                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = { label: IntArray? ->
                    DramaTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.getInstance().getBalanceInfo(
                        DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialog1121(
                            this,
                            redpack,
                            label
                        )
                    )
                }
            }
        }
        DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The AwardEvent is posted 300 ms after the dialog is shown.
        MainThreadRunner.postDelayed({
            EventBus.getDefault().post(AwardEvent())
        }, 300L)
    }

    override fun showFloatWindow() {
        // Without an activity the floating window is not shown.
        activity?.let { DramaCommonWebView.instance.show(it) }
    }

    internal fun checkShowGuide() {
        // Handshake with newUserRedPocketMaskEvent: if the event is already stored, the guide is
        // shown now; otherwise the flag is set so the event path shows it on arrival. The lock on
        // this makes the check and the set a single step against the event path.
        synchronized(this) {
            val event = mDramaHolderBUIDone
            if (event != null) {
                showGuideViewFragment(event)
            } else {
                isCanShowGuide.set(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: GuideMaskEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A null event, a fragment that isFragmentGone reports gone, or a guide already shown all
        // end the handler without effect.
        event ?: return
        if (isFragmentGone(this, this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        // When UserUtil.isCode8 accepts the type, the guide waits for the checkShowGuide
        // handshake. Otherwise it is shown at once unless UserUtil.isCode15 accepts the type, in
        // which case nothing is shown.
        DataCenter.getInstance().getWithdrawGuideTest { type ->
            if (UserUtil.isCode8(type)) {
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        //暂存事件，等待checkShowGuide时展示
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else if (!UserUtil.isCode15(type)) {
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * 展示广告加载动画
     */
    internal fun showAdLoadingAnimatorView() {
        // The view check happens before the asynchronous withdraw-guide answer. When
        // UserUtil.isCode1105 accepts that answer, the loading view is skipped and the award is
        // claimed directly; otherwise the loading view is added and reports through
        // DramaMainFragmentShowAdLoadingAnimatorView111.
        val ctx = context
        if (view is ViewGroup && ctx != null) {
            DataCenter.getInstance().getWithdrawGuideTest { withdrawGuideTest: Int ->
                if (UserUtil.isCode1105(withdrawGuideTest)) {
                    presenter.receiveAward()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    dramaAdLoadingView = DramaAdLoadingView(ctx)
                    dramaAdLoadingView!!.resultCallback = DramaMainFragmentShowAdLoadingAnimatorView111(this)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    internal fun dismissAdLoadingAnimatorView() {
        // A no-op when no loading view is tracked; otherwise the view is removed and the field
        // cleared.
        dramaAdLoadingView?.let {
            (view as? ViewGroup)?.removeView(it)
            dramaAdLoadingView = null
        }
    }

    /**
     * @param enableOpenTimber 是否开始倒计时
     */
    private fun showNewUserRedPocketDailog(enableOpenTimber: Boolean) {
        // The dialog and its three runnables are set up on the first call only. Opening and timing
        // out both log a click and go to the ad loading view, while a back press claims the award
        // and hands off to DramaMainFragmentShowNewUserRedPocketDialog111331.
        MainThreadRunner.post {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it)
                    newUserRedPocketDialog?.enableBackPressedCancel = true
                    newUserRedPocketDialog?.openRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog?.openTimeOutRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        showAdLoadingAnimatorView()
                    }
                    newUserRedPocketDialog?.backPressedRunnable = Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        DramaTracker.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            null
                        )
                        presenter.receiveAward(true)
                        DataCenter.getInstance().getWithdrawGuideTest(
                            DramaMainFragmentShowNewUserRedPocketDialog111331(
                                this@DramaMainFragment
                            )
                        )
                    }
                }
                // The timer flag is applied on every call, including reuse of an existing dialog.
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val type =
                    DataCenter.getInstance().getRedPocketCount()
                // The third show argument is 7 when UserUtil.isCode1105 accepts the red pocket
                // count and 4 otherwise.
                if (UserUtil.isCode1105(type)) {
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    private fun checkSensorsTrack(position: Int) {
        // Pages are compared by simple class name; only a switch to the DramaFuliFragment page
        // triggers DramaRouterPath.checkPageState.
        val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment = adapter?.getFragment(position)
        val newPosName = fragment?.javaClass?.simpleName ?: ""

        //切换到福利页
        if (newPosName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.checkPageState(DramaMainFragmentCheckSensorsTrack1)
        }
    }

    /**
     * createFragment hands back the same fragment objects held in tabs, which is what lets
     * getFragment return the page instance in use for a given position.
     */
    class TabNewsFragmentFragmentStateAdapter(fragment: Fragment, val tabs: List<FragmentState>) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    /**
     * The grid uses one column per tab, so all tabs sit in a single row; a tab click changes the
     * page without animation and reports the position.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        //设置tab
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter()
            tabAdapter?.setOnItemClickListener { adapter, view, position ->
                viewPager?.setCurrentItem(position, false)
                PositionTracker.reportPosition(position)
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        // offscreenPageLimit equal to the tab count keeps every page alive once created.
        viewPager?.let {
            //预加载fragment数量
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // The first onPageSelected, fired for the initial page, only marks setup done.
                // Every selection updates tab UI and selectedPosition, and later ones also refresh
                // the floating window, check the switch ad and run tracking.
                private var viewpageInitFinish: Boolean = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    //刷新tab ui
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    private fun checkShowSwitchAd(position: Int) {
        // Tabs after the first disable TabSwitchUtil's switch-ad flag and, if needShowSwitchAd is
        // null, ask once and cache the answer. Page 0 re-enables the flag. With needShowSwitchAd
        // cached as true, later switches skip the ask.
        when {
            (position > 0) -> {
                TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
                if (needShowSwitchAd == null) {
                    TabSwitchUtil.getInstance().checkNeedShowSwitchAd { needSwitch ->
                        needShowSwitchAd = needSwitch
                        if (needSwitch) {
                            val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                            val fragment = adapter?.getFragment(position)
                            activity?.let {
                                TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                            }
                        }
                    }
                } else if (needShowSwitchAd == true) {
                    val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val fragment = adapter?.getFragment(position)
                    activity?.let {
                        TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                    }
                }
            }
            position == 0 -> {
                TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
            }
        }

    }

    /**
     * Only rows whose visible state flips are refreshed: with three tabs, moving from 0 to 2
     * notifies rows 0 and 2 and leaves row 1 alone.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, item ->
            val isVisible = item.visible
            val willVisible = index == position
            item.visible = willVisible
            if (isVisible != willVisible) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    internal fun pageChangeForFloatWindow() {
        // The presenter decides; when it says yes, the shared web view is shown for the current
        // page's simple class name, and nothing happens without an activity or adapter.
        presenter.needShowFloatWindow { isNew ->
            if (isNew) {
                activity?.let { activity ->
                    val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
                    val fragment = adapter?.getFragment(selectedPosition)
                    fragment?.let {
                        DramaCommonWebView.instance.showFor(activity, it.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * A non-empty color must be a string Color.parseColor accepts, which throws otherwise; null or
     * empty keeps the current background.
     */
    private fun showTabMask(s: String?, animatorDuration: Long) {
        val maskView = tabContainerMask ?: return

        if (!s.isNullOrEmpty()) {
            maskView.setBackgroundColor(Color.parseColor(s))
        }
        // The mask is made visible before the fade-in so the alpha animation is seen, and the
        // navigation bar is tinted black to match.
        maskView.visibility = View.VISIBLE
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(maskView.context, R.color.color_000000)
            )
        }
        val viewPropertyAnimator = maskView.animate()
        viewPropertyAnimator.cancel()
        viewPropertyAnimator.alpha(1f)
        // ViewPropertyAnimator keeps its listener across animations, so clearing it stops a
        // listener left by hideTabMask from setting the mask GONE when this fade-in ends.
        viewPropertyAnimator.setListener(null)
        viewPropertyAnimator.duration = animatorDuration
        viewPropertyAnimator.interpolator = LinearInterpolator()
        viewPropertyAnimator.start()
    }

    /**
     * Fades the mask to alpha 0 with a decelerating curve, tints the navigation bar white and sets
     * the mask GONE when the fade ends. The color rule is the same as in showTabMask.
     */
    private fun hideTabMask(s: String?, animatorDuration: Long) {
        val maskView = tabContainerMask ?: return

        if (!s.isNullOrEmpty()) {
            maskView.setBackgroundColor(Color.parseColor(s))
        }
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(maskView.context, R.color.color_ffffff)
            )
        }
        val viewPropertyAnimator = maskView.animate()
        // Cancelling first stops a running fade-in so the two animations do not fight over alpha.
        viewPropertyAnimator.cancel()
        viewPropertyAnimator.alpha(0f)
        viewPropertyAnimator.setListener(getHideTabMaskAnimationListener {
            maskView.visibility = View.GONE
        })
        viewPropertyAnimator.duration = animatorDuration
        viewPropertyAnimator.interpolator = DecelerateInterpolator(1f)

        viewPropertyAnimator.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: MainTabEvent) {
        // A show request is dropped when its target is the login path or the settings path and the
        // current page name, lowercased with Locale.ROOT so matching does not depend on device
        // locale, lacks the matching substring. A hide request is always applied.
        if (event.isShow) {
            val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
            val fragment = adapter?.getFragment(selectedPosition)
            val name = (fragment?.javaClass?.simpleName ?: "").lowercase(Locale.ROOT)
            val target = event.target ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (DramaRouterPath.getLoginPath() == target
                && !name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (DramaRouterPath.getSettingsPath() == target
                && !name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            showTabMask(event.color, event.duration)
        } else {
            hideTabMask(event.color, event.duration)
        }
    }

    private fun getShowTabMaskAnimationListener(action: () -> Unit): Animator.AnimatorListener {
        return showTabMaskAnimationListener ?: AnimatorEndAction(action)
            .apply {
                showTabMaskAnimationListener = this
            }
    }

    private fun getHideTabMaskAnimationListener(call: () -> Unit): Animator.AnimatorListener {
        // Returns the listener cached by the first call; on later calls the passed lambda is not
        // used.
        return hideTabMaskAnimationListener ?: AnimatorEndCallback(call)
            .apply {
                hideTabMaskAnimationListener = this
            }
    }

    private fun showGuideViewFragment(event: GuideMaskEvent?) {
        // The guide fragment is built once. Its callback shows the floating window either always,
        // or only when the flag is false: that condition applies in try-out mode or when
        // UserUtil.isCode12, isCode13 or isCode14 accepts the red pocket count.
        if (guideViewFragment == null) {
            //获取信息后展示引导层
            guideViewFragment = GuideViewFragment.newInstance(object : ValueCallback2<Boolean> {
                override fun onValue(hasLeftGuideViewWeakNetEarnNewUserRedPocketSuccessView: Boolean) {
                    if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                        if (!hasLeftGuideViewWeakNetEarnNewUserRedPocketSuccessView) {
                            showFloatWindow()
                        }
                    } else {
                        val type =
                            DataCenter.getInstance().getRedPocketCount()
                        if (UserUtil.isCode12(type) || UserUtil.isCode13(type)
                            || UserUtil.isCode14(type)
                        ) {
                            if (!hasLeftGuideViewWeakNetEarnNewUserRedPocketSuccessView) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            // Try-out mode, or a red pocket count accepted by UserUtil.isCode12, isCode13 or
            // isCode14, turns off dismissal by back press and by tapping the mask.
            if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val type =
                DataCenter.getInstance().getRedPocketCount()
            if (UserUtil.isCode12(type) || UserUtil.isCode13(type)
                || UserUtil.isCode14(type)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The add waits for the main service to be ready and is skipped if isFragmentGone reports
        // the fragment gone by then. Only a committed add sets hasShowGuideViewFragment.
        ComponentManager.getInstance().getMainService().runWhenReady {
            guideViewFragment?.let {
                if (!isFragmentGone(this@DramaMainFragment, this@DramaMainFragment)) {
                    it.setDramaHolderBUIDone(event)
                    val transaction = parentFragmentManager
                        .beginTransaction()
                        .add(R.id.fra_container, it)
                        .setMaxLifecycle(
                            it,
                            Lifecycle.State.RESUMED
                        )
                    transaction.commitAllowingStateLoss()

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * Runs its action on the first animation end and then drops it, so a reused listener does
     * nothing on later ends; cancel runs nothing.
     */
    private class AnimatorEndAction(private var action: (() -> Unit)?) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            action?.invoke()
            action = null
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    }

    /**
     * Same one-shot behavior as AnimatorEndAction: the callback runs on the first end only and is
     * cleared afterwards.
     */
    private class AnimatorEndCallback(private var call: (() -> Unit)?) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            call?.invoke()
            call = null
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
