package com.syvetor.drama.play

/**
 * 解锁弹窗
 */
interface DramaUnlockDialog {
    /** 解锁弹窗的显示、关闭、广告展示回调 */
    interface Callback {
        fun onUnLockShow(infoFlow: Boolean)

        fun onUnLockClose()

        fun onUnLockAdShow()
    }
}
