/*
 * Takes the Boolean from the withdraw guide group check. When it is true, logs a popup button
 * click for the first drama, which may be null. When it is false, does nothing.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialog5111(
    private val firstDrama: DramaItem?
) : Function1<Boolean, Unit> {
    override fun invoke(hasDramaData: Boolean) {
        if (hasDramaData) {
            DramaTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama
            )
        }
    }
}
