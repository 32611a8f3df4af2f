/*
 * Reads ecpm, price and value from the controller's ad info on each access, and uses 0.0 when
 * there is no info.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdController

/**
 * 高价池里一条已加载的短剧广告：按它的 eCPM 排序
 */
class AHighEcpmDramaA(val controller: AdController, override val cacheId: String) : ValidCache {
    override val ecpm: Double
        get() = controller.getAdInfo()?.getEcpm() ?: 0.0
    override val price: Double
        get() = controller.getAdInfo()?.getPrice() ?: 0.0
    override val value: Double
        get() = controller.getAdInfo()?.getShowPrice() ?: 0.0
    /**
     * The reward truncates the price: a price of 12.9 gives 12.
     */
    override val fruiters: Int
        get() = price.toInt()
}
