/*
 * Returns a view's window position and size as x, y, width, height, or null when its width or
 * height is not positive.
 */
package unnamed

import android.view.View

object ViewBoundsUtil {
    fun getBoundsInWindow(view: View): IntArray? {
        val out = IntArray(2)
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(out)
        return intArrayOf(out[0], out[1], view.width, view.height)
    }
}
