package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating H5 window over the app's pages (FloatWindow1 as a window of its own,
 * FloatWindow2 inside each page's content view). Each window answers what it supports;
 * the rest does nothing.
 */
interface DialogController {

    fun show(activity: Activity)

    /** Shows the window and hands the page the given data. */
    fun show(activity: Activity, data: JSONObject?) {
        showWithData(activity, data)
    }

    fun showWithData(activity: Activity, data: JSONObject?) {
        show(activity)
        sendPageData(activity, data)
    }

    fun showWithText(activity: Activity, text: String) {
        show(activity)
    }

    fun hide() {}

    fun release() {}

    fun isShowing(): Boolean = false

    fun isShowingOn(activity: Activity): Boolean = false

    /** Whether the window comes back when [activity] is resumed: it was on that page before. */
    fun shouldShow(activity: Activity): Boolean = isPageVisited(activity)

    fun isPageVisited(activity: Activity): Boolean = false

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}

    fun onPageChange(activity: Activity, pageName: String) {}

    fun onPageEntered(activity: Activity) {}

    fun onPlayStateChanged(event: String) {}

    fun recordActivityName(activity: Activity) {}

    fun loadHomePage() {}

    /** Lets the page handle the back key; true when it did. */
    fun injectBridge(): Boolean = false

    fun sendResult(resultCode: Int, requestCode: Int, data: String) {}

    fun sendPageData(activity: Activity, pageData: JSONObject?) {}

    fun sendMessage(page: String) {}

    fun updateProgress(progress: Int, total: Int, text: String) {}

    fun updateText(text: String) {}

    fun updateTitle(title: String) {}
}
