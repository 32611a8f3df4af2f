package com.syvetor.drama.play

/**
 * 观影券解锁成功弹窗
 */
interface SuccessMovieTicketDramaDialog {
    /** 弹窗显示与关闭的回调 */
    interface Callback {
        fun onShow()

        fun onClose()
    }
}
