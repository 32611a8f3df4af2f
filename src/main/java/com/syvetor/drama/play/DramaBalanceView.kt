/*
 * Provides a balance view that forwards every BalanceViewListener call to the delegate held in
 * listener. In init it fetches the operate mode. Mode 5 adds a DramaBalanceView2 child and makes
 * it the delegate; any other mode passes itself to DramaBalanceViewLotteryCallback through a
 * withdraw check. Until a delegate exists, forwarded calls do nothing and onBackPressed returns
 * false. While attached, the view listens on EventBus and refreshes on each AwardEvent.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AwardEvent
import unnamed.BalanceViewListener
import unnamed.UserInfo2

/**
 * 余额控件
 */
class DramaBalanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), BalanceViewListener {

    /**
     * This stays null until the operate mode resolves. Every override uses a safe call, so early
     * calls are ignored.
     */
    internal var listener: BalanceViewListener? = null
    override fun show(
        parent: ViewGroup?,
        balanceLocation: IntArray?,
        bannerLocation: IntArray?,
        bannerInfo: UserInfo2
    ) {
        // The view is made visible even when no delegate has been set yet.
        visibility = VISIBLE
        listener?.show(parent, balanceLocation, bannerLocation, bannerInfo)
    }

    override fun onLoaded() {
        listener?.onLoaded()
    }

    override fun onBackPressed(): Boolean {
        return listener?.onBackPressed() ?: false
    }

    override fun refresh() {
        listener?.refresh()
    }

    /**
     * Delivered on the main thread, so the delegate's refresh runs there whichever thread posts
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: AwardEvent) {
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister on detach, so each attach registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    init {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            // 模式 5 使用 DramaBalanceView2
            if (mode == 5) {
                addView(DramaBalanceView2(context).apply {
                    // Inside apply, this means the new DramaBalanceView2, so the label selects the
                    // outer view's field.
                    this@DramaBalanceView.listener = this
                })
            } else {
                //检查是否可以提现, 进行示例化
                DataCenter.getInstance().checkLotteryAndLevelWithdraw(
                    DramaBalanceViewLotteryCallback(this, context)
                )

            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        listener?.setLoading(isLoading)
    }
}
