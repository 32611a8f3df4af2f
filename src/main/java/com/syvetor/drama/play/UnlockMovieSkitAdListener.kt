/*
 * Drives the lifecycle of a rewarded ad used to unlock a drama episode. Loading reports true
 * through onResult, failing reports false and hands an error message to the host, and showing
 * starts preloading the next ad. Both load and show may flash a short toast, depending on the
 * operate mode and the red-pocket info from DataCenter. Closing the ad adds a movie ticket for the
 * episode, with placement and ecpm data when a placement is given. The presenter is shared by all
 * four callbacks, which read its host, cancelToast, ticket and preload members.
 */
package com.syvetor.drama.play

import android.text.TextUtils

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import unnamed.AdController
import unnamed.AdListener2
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.ToastUtil

/**
 * onResult hears only about loading: true from onAdLoaded, false from onAdFailed. index and
 * episode are passed unchanged to the ticket and error calls.
 */
class UnlockMovieSkitAdListener(
    private val onResult: (success: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem.Episode,
    private val adController: AdController,
    private val placement: String,
    private val item: DramaItem,
) : AdListener2() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // The result is reported before the operate-mode lookup, so the caller learns of the load
        // whether or not a toast follows.
        onResult.invoke(true)
        // The operate mode arrives through a callback. Only modes 1, 5 and 4 have branches, and
        // any other mode shows no toast.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 1) {
                val info = DataCenter.getInstance().getRedPocketCount()
                // Mode 1 shows the toast only when the red-pocket info passes at least one of six
                // code checks.
                if (UserUtil.isCode1102(info) || UserUtil.isCode1103(info) || UserUtil.isCode1107(info)
                    || UserUtil.isCode1106(info) || UserUtil.isCode1108(info) || UserUtil.isCode1104(info)
                ) {
                    // With no host, nothing is shown and no cancel is scheduled.
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        // Cancelling first clears any toast still on screen. The delayed cancel
                        // below removes the new toast after 3000 ms.
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            } else if (operateMode == 5) {
                val info = DataCenter.getInstance().getRedPocketCount()
                // Mode 5 has a single code check.
                if (UserUtil.isCode2001(info)) {
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )

                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            } else if (operateMode == 4) {
                val info = DataCenter.getInstance().getRedPocketCount()
                // Mode 4 leaves the group test to the presenter.
                if (presenter.isUserInAnyGroupFor(info)) {
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // TextUtils.isEmpty is true for both null and empty, so either case takes the plain ticket
        // path without placement data.
        if (TextUtils.isEmpty(placement)) {
            presenter.addMovieTicket(
                item,
                index,
                episode.index.toInt()
            )
        } else {
            // The placement path also sends the ad's ecpm as a string and the reward-video source
            // type, and passes an empty callback, so nothing here reacts to its outcome.
            presenter.addMovieTicketByPlacement(
                item,
                index,
                episode.index.toInt(),
                placement,
                adController.adInfo.ecpm.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                { }
            )
        }
    }

    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        // false is reported before the host is touched. With no host, onResult is the only effect.
        onResult.invoke(false)
        // The host gets the decoded message together with index and episode.
        presenter.host?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episode)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The preload starts as soon as the ad shows, before the operate-mode lookup.
        presenter.preloadAdForKey()
        // Briefly shows the unlock toast to the user groups that match the current operate mode
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 1) {
                val info = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isCode1102(info) || UserUtil.isCode1103(info) || UserUtil.isCode1107(info)
                    || UserUtil.isCode1106(info) || UserUtil.isCode1108(info) || UserUtil.isCode1104(info)
                ) {
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            }
            else if (operateMode == 5) {
                val info = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isCode2001(info)) {
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )

                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            }
            else if (operateMode == 4) {
                val info = DataCenter.getInstance().getRedPocketCount()
                if (presenter.isUserInAnyGroupFor(info)) {
                    presenter.host?.let {
                        val cancelToast = presenter.cancelToast
                        MainThreadRunner.runInUiThread { cancelToast() }
                        ToastUtil.show(presenter.host?.activity,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )

                        val delayedCancel = presenter.cancelToast
                        MainThreadRunner.runInUiThreadDelayed({ delayedCancel() }, 3000)
                    }
                }
            }
        }
    }
}
