/*
 * Takes a router path and logs a launch tracking event only when it equals the main page path; any
 * other path is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.TrackingEvents

internal object DramaMainFragmentCheckSensorsTrack1 : Function1<String, Unit> {
    override fun invoke(path: String) {
        if (path == DramaRouterPath.getMainPath()) {
            TrackingEvents.trackLaunch()
        }
    }

}
