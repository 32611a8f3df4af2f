/*
 * Hides the wrapped view with GONE, so it no longer takes up layout space.
 */
package com.syvetor.drama.main

import android.view.View

internal class DramaMainFragmentHideTabMask121(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }

}
