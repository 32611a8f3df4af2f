/*
 * Listener for the draw-widget provider that builds a plain FrameLayout whenever a container view
 * is requested and leaves the show, bind, click, error, completion and release callbacks empty.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.DrawWidgetListener

class CSJVideoFragmentDrawListener : DrawWidgetListener {
    override fun createContainerView(adContainer: ViewGroup): View {
        // Uses the parent's context but does not attach the new layout to it.
        return FrameLayout(adContainer.context)
    }

    override fun onDrawShow(adResultMap: Map<String, Any>) {

    }

    override fun onDrawBind(
        view: View,
        list: List<String>,
        first: Int,
        second: Int,
        callback: DrawWidgetListener.ActionCallback,
        adResultMap: Map<String, Any>
    ) {

    }

    override fun onRelease() {

    }

    override fun onDrawClick(adResultMap: Map<String, Any>) {

    }

    override fun onDrawError(errorCode: Int, adResultMap: Map<String, Any>?) {

    }

    override fun onDrawComplete(adResultMap: Map<String, Any>?) {

    }
}
