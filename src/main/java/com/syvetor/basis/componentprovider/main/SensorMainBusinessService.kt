package com.syvetor.basis.componentprovider.main

import com.talratra.guang.debugtools.model.DebugModel
import unnamed.AdWorker

/**
 * Base of the main business service: the hooks the analytics side follows (an ad loaded,
 * an ad shown, the app back in the foreground), which the business extends.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    open fun onAdLoaded(loader: AdWorker?) {
    }

    open fun onAdShown(loader: AdWorker?) {
    }

    override fun onAppForeground() {
    }

    override fun getDebugModel(): DebugModel? = null
}
