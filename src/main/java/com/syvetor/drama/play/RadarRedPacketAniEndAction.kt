/*
 * Runs when the red-packet animation ends: it calls showRadarRedPacket, then resets flAni's
 * background color and removes flAni's child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class RadarRedPacketAniEndAction(private val showRadarRedPacket:()->Unit, private val radarView: RadarRedPacketsView):()->Unit {

    override fun invoke() {
        showRadarRedPacket.invoke()
        radarView.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarView.flAni.removeAllViews()
    }
}
