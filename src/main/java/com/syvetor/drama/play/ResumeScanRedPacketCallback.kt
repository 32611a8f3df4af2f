/*
 * Resumes RadarRedPacketsCenter when the scene is non-null and DataCenter contains it as a marker,
 * and otherwise does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object ResumeScanRedPacketCallback: (String?) -> Unit {
    override fun invoke(scene: String?) {
        if (scene != null && DataCenter.getInstance().containsMarker(scene)) {
            RadarRedPacketsCenter.getInstance().resume()
        }
    }

}
