package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Listener of a short-video (draw) feed: builds the container of a draw ad and hears the feed's ad events.
 */
interface DrawWidgetListener {

    fun createContainerView(adContainer: ViewGroup): View

    fun onDrawShow(adResultMap: Map<String, Any>)

    fun onDrawBind(
        view: View,
        list: List<String>,
        first: Int,
        second: Int,
        callback: ActionCallback,
        adResultMap: Map<String, Any>
    )

    fun onRelease()

    fun onDrawClick(adResultMap: Map<String, Any>)

    fun onDrawError(errorCode: Int, adResultMap: Map<String, Any>?)

    fun onDrawComplete(adResultMap: Map<String, Any>?)

    /** Handed to onDrawBind: what the bound view may ask of the feed. */
    interface ActionCallback

    /** Control over a draw feed page, given back with its fragment. */
    interface PageCallback {
        fun goNextPage()

        fun goPrevPage()

        fun pause()

        fun resume()
    }
}
