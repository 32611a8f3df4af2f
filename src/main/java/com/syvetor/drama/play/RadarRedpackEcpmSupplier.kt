/*
 * Takes a callback and hands it the presenter's current ad value, with an empty string in place of
 * null.
 */
package com.syvetor.drama.play

/**
 * 雷达红包：从 Presenter 读取当前值并回调。
 */
class RadarRedpackEcpmSupplier(
    private val activity: DramaPlayActivity
) : ((String) -> Unit) -> Unit {
    override fun invoke(notify: (String) -> Unit) {
        val ecpm = (activity.presenter as DramaPlayPresenter).getCurrentAdValue()
        notify.invoke(ecpm ?: "")
    }
}
