package unnamed

import android.app.Activity
import android.widget.Toast

/**
 * Tells the user, over the page just opened, which drama the app opened for them.
 */
object PageRouter {

    @JvmStatic
    fun openPage(activity: Activity, text: String, longDuration: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        Toast.makeText(activity, text, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
