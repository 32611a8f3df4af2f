/*
 * Chooses how the ad controller loads once the fast ad config arrives: with a timeout when one is
 * configured, otherwise through the default load.
 */
package com.syvetor.drama.main

import unnamed.AdController
import unnamed.UserProfileData

internal class NewUserInnerScreenAdConfigLoaded(
    private val dramaA: AdController
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(adConfig: UserProfileData.FastAdConfig?) {
        // A null config counts as 0.0 and falls through to loadDefault; a timeout of 2.5 s gives
        // (2.5 + 1) × 1000 = 3500 ms.
        val firstAdTimeoutSec = adConfig?.firstAdTimeoutSec ?: 0.0
        if (firstAdTimeoutSec > 0) {
            // configured timeout plus one second, in milliseconds
            dramaA.loadWithTimeout(((firstAdTimeoutSec + 1) * 1000).toLong())
        } else {
            dramaA.loadDefault()
        }
    }
}
