package com.syvetor.basis.componentprovider.service

/**
 * Pages the app treats specially: the activity the return-to-foreground splash skips
 * (none in this build).
 */
interface PageProvider {
    fun getExcludedActivityName(): String? = null
}
