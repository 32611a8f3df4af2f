/*
 * Fetches drama detail through the data center and passes the result to its listener; once destroy
 * clears the listener, later results are dropped.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailListener

class InnerDramaPlayPresenter(var listener: DramaDetailListener?) : BasePresenter {
    override fun pause() {

    }

    override fun resume() {

    }

    override fun destroy() {
        listener = null
    }

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetailZP(dramaId) {
            listener?.requestDramaDetailResult(it)
        }
    }
}
