/*
 * Invoking it changes no activity or loading state, whatever the flag.
 */
package com.syvetor.drama.play

/**
 * 广告展示失败后添加解锁集数接口返回：结果只由接口本身处理
 */
class OnAdFailedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
