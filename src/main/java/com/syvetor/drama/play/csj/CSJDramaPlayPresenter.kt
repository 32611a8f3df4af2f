/*
 * Fetches drama details and opens the drama detail view through the component service, passing
 * each result back to the optional DramaPlayView callback. The margin values are dp numbers,
 * converted once from dimension resources when the presenter is built. createDramaDetail runs in a
 * fixed order: it waits for the lottery check, then for the unlock mode, and only then opens the
 * detail with those values.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenUtil
import unnamed.DramaDetailOptions
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.LogWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var callback: DramaPlayView?) : BasePresenter {

    /**
     * The resource's pixel size is converted back to dp before it is handed to DramaDetailOptions.
     */
    private val dp10Px = SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_10).toFloat())

    private val dp20Px = SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_20).toFloat())

    private val dp62Px = SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_62).toFloat())

    fun requestDramaDetail(boxDramaId: String) {
        DataCenter.getInstance().requestDramaDetail(boxDramaId) {
            LogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            LogWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (callback == null)
            )
            // If no callback is attached, the result is dropped, and the log line above records
            // whether that is the case.
            callback?.requestDramaDetailResult(it)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { lotteryTouChe, lotteryShowStatus ->
            val scriptTipsTopMargin = if (lotteryTouChe && lotteryShowStatus == 2) dp62Px else dp20Px
            DataCenter.getInstance().getUnlockCoins { mode ->
                ComponentManager.getInstance().getDramaService().openDramaDetail(
                    context,
                    dramaItem.dpDrama,
                    DramaDetailOptions().apply {
                        this.mode = mode
                        horizontalMargin = dp10Px
                        topMargin = scriptTipsTopMargin
                        extra = null
                        listener = callback?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
                    }
                ) { dpWidget ->
                    callback?.requestDramaDetailResultDpWidget(dpWidget)
                }
            }
        }
    }

    /**
     * These lifecycle hooks do nothing, and callback is not cleared here.
     */
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }

}
