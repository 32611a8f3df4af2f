package com.syvetor.drama.play.csj

/**
 * 失败回调
 *
 * 功能: 持有 CSJDramaPlayFragment.this, int current 两个变量.
 *       Function1<String, Unit> 接口的 Lambda 实现, 触发时
 *         回调 dramaPlayCallBack.onDurationUpdated(current).
 */
class CSJDramaPlayFragmentPlayErrorCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onDurationUpdated(current)
    }
}
