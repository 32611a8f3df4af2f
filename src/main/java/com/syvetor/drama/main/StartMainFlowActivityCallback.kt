/*
 * On a true result, waits until the main service is ready, fetches the drama list and opens the
 * first drama in DramaPlayActivity. After a delay of 300 it also opens a PageRouter page built
 * from a decoded prefix plus that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainThreadRunner
import unnamed.PageRouter
import unnamed.StringDecoder

class StartMainFlowActivityCallback(private val activity: Activity) :
    Function1<Boolean, Unit> {
    /**
     * A false result does nothing.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            ComponentManager.getInstance().getMainService()
                .runWhenReady {
                    openFirstDrama(activity)
                }
        }
    }

    private fun openFirstDrama(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty list does nothing; only the drama at index 0 is used.
        DataCenter.getInstance().fetchDramaList { dramas ->
            if (dramas.isNotEmpty()) {
                val drama0 = dramas[0]
                DramaPlayActivity.navigateWithParams(
                    drama0.getDramaId(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    activity
                )
                // The page opens after the play screen has been started, reusing drama0 captured
                // from the fetched list.
                MainThreadRunner.postDelayed({
                    PageRouter.openPage(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama0.getName(),
                        true
                    )
                }, 300)
            }
        }
    }
}
