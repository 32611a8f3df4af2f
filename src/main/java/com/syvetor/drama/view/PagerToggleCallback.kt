/*
 * Maps a yes/no result onto the tip view: true shows drama A, false goes straight on to watching.
 */
package com.syvetor.drama.view

internal class PagerToggleCallback(private val view: NewUserTipView) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            view.showDramaA()
        } else {
            view.goToWatch()
        }
    }
}
