/*
 * Handles an award request that returned a message: unless quiet, the presenter's dialog view
 * receives receiveAward(false, null).
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

internal class ReceiveAwardMessageCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (String) -> Unit {
    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.dialogView?.receiveAward(false, null)
        }
    }
}
