/*
 * When the flag is true, it waits for the main service to be ready, then loads the drama list and
 * opens playback of the first drama. 300 ms later it opens a page addressed by a decoded prefix
 * plus that drama's name. A false flag or an empty list does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.StringDecoder
import unnamed.MainThreadRunner
import unnamed.PageRouter

public class PreLoadDramaASecondLambda(val activity: Activity): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ComponentManager.getInstance().getMainService().runWhenReady {
                // results of these decodes are not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Navigation lives inside the loadDramas callback, so it happens only after the
                // list arrives.
                DataCenter.getInstance().loadDramas { dramas ->
                    if (dramas.isNotEmpty()) {
                        // Only the first drama is used and the rest are ignored.
                        val drama = dramas.first()
                        DramaPlayActivity.navigateWithParams(drama.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
                        // The page is opened 300 ms after the play navigation is started, so the
                        // two never happen in the same step.
                        MainThreadRunner.runDelayed({
                            PageRouter.openPage(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.name, true)
                        }, 300)
                    }
                }
            }
        }
    }
}
