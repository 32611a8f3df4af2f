package com.syvetor.drama.play

/**
 * 领取成功弹窗
 */
interface SuccessMovieTicketDialog {
    /** 弹窗显示与关闭的回调 */
    interface Callback {
        fun onShow()

        fun onClose()
    }
}
