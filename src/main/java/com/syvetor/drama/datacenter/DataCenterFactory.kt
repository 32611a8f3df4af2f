/*
 * Creates a DataCenter and calls fetchWithTimeout with Long.MIN_VALUE and an empty callback before
 * returning it.
 */
package com.syvetor.drama.datacenter

object DataCenterFactory : () -> DataCenter {

    override fun invoke(): DataCenter {
        val dataCenter = DataCenter()
        dataCenter.fetchWithTimeout(Long.MIN_VALUE) { }
        return dataCenter
    }
}
