package com.syvetor.basis.componentprovider.main

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.MainThreadRunner
import unnamed.RouteInfo

/**
 * The main business of the app (the drama module answers it as the ARouter provider
 * "/main_business/service/main"): the main page's fragments, and the work that waits for it.
 */
interface IMainBusinessService : IProvider {

    /** Receives the fragment a route resolved to. */
    interface FragmentCallback {
        fun onFragment(fragment: LayoutBaseFragment)
    }

    /** Runs the task on the main thread after the main business has taken its turn there. */
    fun runWhenReady(task: Runnable) {
        MainThreadRunner.post(task)
    }

    fun routeToFragment(activity: Activity?, routeInfo: RouteInfo?, callback: FragmentCallback?)

    fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment?
}
