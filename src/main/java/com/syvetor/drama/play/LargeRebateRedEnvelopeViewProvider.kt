package com.syvetor.drama.play

import com.syvetor.drama.R

/** Finds the Large Rebate radar red-packet view. */
class LargeRebateRedEnvelopeViewProvider(private val activity: DramaPlayActivity) : () -> RadarRedPacketsView {
    override fun invoke(): RadarRedPacketsView =
        activity.findViewById<RadarRedPacketsView>(R.id.double_it_red_envelope_view2)
}
