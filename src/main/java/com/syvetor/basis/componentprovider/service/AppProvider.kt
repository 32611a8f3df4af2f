package com.syvetor.basis.componentprovider.service

/**
 * What the host app offers around the drama module: a main tab bar, and the filing
 * (case number) line on the home pages. This build's host offers neither.
 */
interface AppProvider {
    fun hasMainTab(): Boolean = false
    fun isCaseNumberEnabled(): Boolean = false
}
