/*
 * Forwards each page move and each pause or resume request unchanged to the DrawFeedHolder it was
 * built with. It keeps no state and adds no checks.
 */
package com.hh.pangle.center

import unnamed.DrawFeedFactory
import unnamed.DrawWidgetListener

class DrawWidgetCallbackAdapter(
    private val holder: DrawFeedFactory.DrawFeedHolder,
) : DrawWidgetListener.PageCallback {

    override fun goNextPage() {
        holder.goNextPage()
    }

    override fun goPrevPage() {
        holder.goPrevPage()
    }

    override fun pause() {
        holder.pause()
    }

    override fun resume() {
        holder.resume()
    }

}
