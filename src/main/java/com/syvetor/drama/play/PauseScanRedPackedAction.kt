/*
 * Pauses the radar red packet center only when the string is non-null and DataCenter reports it as
 * a contained marker; null input does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object PauseScanRedPackedAction : (String?) -> Unit {
    override fun invoke(str: String?) {
        str?.let {
            if(DataCenter.getInstance().containsMarker(str)) {
                RadarRedPacketsCenter.getInstance().pause()
            }
        }
    }
}
