/*
 * Handles a ConfigResponse callback by giving its progress red-packet bean to the presenter's
 * host, and falls back to the radar red-packet bean only when the progress one is null.
 */
package com.syvetor.drama.play

import unnamed.ConfigResponse

/**
 * 文件职责：在获取收益相关的红包配置回调中，优先尝试应用进度红包；若不可用则回退至雷达红包。
 */
class QueryEarnProgressRedEnvelopeHandler(
    private val presenter: DramaPlayPresenter
) : (ConfigResponse?) -> Unit {
    override fun invoke(config: ConfigResponse?) {
        // A null response ends the call, so no bean is applied.
        val bean = config ?: return
        if (bean.progressRedpack != null) {
            val active = bean.progressRedpack!!
            presenter.host?.applyProgressRedpackBean(active)
        } else {
            // When both beans are null or presenter.host is null, nothing is applied.
            bean.radarRedpack?.let { presenter.host?.applyRadarRedpackBean(it) }
        }
    }
}
