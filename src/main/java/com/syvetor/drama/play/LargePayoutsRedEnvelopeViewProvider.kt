/*
 * On each call, looks up double_it_red_envelope_view by id and returns it typed as a
 * DoubleItRedEnvelopeView, keeping no reference between calls.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

/** Finds the Large Payouts red-envelope DoubleItRedEnvelopeView. */
class LargePayoutsRedEnvelopeViewProvider(private val activity: DramaPlayActivity) : () -> DoubleItRedEnvelopeView {
    override fun invoke(): DoubleItRedEnvelopeView =
        activity.findViewById<DoubleItRedEnvelopeView>(R.id.double_it_red_envelope_view)
}
