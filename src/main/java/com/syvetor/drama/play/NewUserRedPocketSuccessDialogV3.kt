/*
 * Shows a dialog confirming a new-user red pocket award and sends both of its buttons to the
 * withdraw page. init finds the success view and registers its callbacks. onStart fills the view
 * from receiveAwardBean, which the caller sets before showing. Every exit (close, go or back)
 * stops the view's animation, dismisses the dialog, logs a click and posts RefreshEvent(1).
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView

import org.greenrobot.eventbus.EventBus

import unnamed.ReceiveAwardBean
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.MainThreadRunner
import unnamed.RefreshEvent

class NewUserRedPocketSuccessDialogV3(var activity: Activity): NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    var receiveAwardBean: ReceiveAwardBean? = null//领取红包的回包

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()
        // Back can cancel the dialog and is handled in onBackPressed, but outside touches do not
        // close it.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        // If the layout has no success_View, this stays null and no button callbacks are
        // registered.
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            // Close and go run identical steps, so both buttons open the withdraw page.
            setCloseCallback {
                DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdraw(this@NewUserRedPocketSuccessDialogV3.activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // The refresh is posted to the main thread 300 ms later, after dismissal has been
                // requested.
                MainThreadRunner.postDelayed({
                    EventBus.getDefault().post(RefreshEvent(1))
                }, 300L)
            }
            setGoCallback {
                DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdraw(this@NewUserRedPocketSuccessDialogV3.activity, true)
                stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadRunner.postDelayed({
                    EventBus.getDefault().post(RefreshEvent(1))
                }, 300L)
            }
        }

    }

    override fun onBackPressed() {
        // Because the dialog is cancelable, super already cancels it, and the cleanup below still
        // runs.
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaTracker.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        // Unlike the button paths, this refresh is posted at once, with no delay.
        EventBus.getDefault().post(RefreshEvent(1))
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null bean leaves the view's text unset.
        receiveAwardBean?.run {
            weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText(amount.toString())
        }
    }

    override fun show() {
        super.show()
        // The popup event is logged after super.show on each call.
        DramaTracker.trackPopupEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }
}
