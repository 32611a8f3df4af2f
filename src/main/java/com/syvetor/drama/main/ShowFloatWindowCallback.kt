/*
 * Shows the presenter's float window unless the call succeeded with user status 2. A failed call
 * shows the window whatever the status is.
 */
package com.syvetor.drama.main

import unnamed.BiCallback
import unnamed.StringDecoder

internal class ShowFloatWindowCallback(private val presenter: DramaMainPresenter) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, userStatus: Int) {
        if (!success || userStatus != 2) {
            presenter.dialogView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
