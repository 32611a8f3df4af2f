package com.syvetor.basis.componentprovider.syh.bean

/**
 * A loaded ad kept ready to show, with what it is worth: its ecpm, price and value, and
 * the reward (fruiters) it brings. Caches order by ecpm, then by id.
 */
interface ValidCache : Comparable<ValidCache> {
    val cacheId: String
    val ecpm: Double
    val price: Double
    val value: Double
    val fruiters: Int

    override fun compareTo(other: ValidCache): Int {
        val byEcpm = ecpm.compareTo(other.ecpm)
        return if (byEcpm != 0) byEcpm else cacheId.compareTo(other.cacheId)
    }
}
