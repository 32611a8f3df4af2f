package com.syvetor.basis.componentprovider.service

import unnamed.AdConfig
import unnamed.AdLoader2

/**
 * The ad module as the rest of the app reaches it (`ComponentManager.getInstance().getAdComponent()`): it makes
 * the ad of one ad position from its [AdConfig]; the ad facade (unnamed.AdController) loads and shows through it.
 */
interface AdComponent {
    fun createAdLoader(config: AdConfig): AdLoader2

    fun createRewardLoader(config: AdConfig): AdLoader2 = createAdLoader(config)
}
