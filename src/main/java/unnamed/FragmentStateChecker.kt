/*
 * Returns true when the fragment is null, has no activity, has a destroyed activity, or is
 * detached or not added.
 */
package unnamed

import androidx.fragment.app.Fragment

fun isFragmentGone(view: Fragment, fragment: Fragment?): Boolean {
    fragment?.activity?.let { activity ->
        if (activity.isDestroyed) {
            return true
        }
        if (fragment.isDetached) {
            return true
        }
        if (!fragment.isAdded) {
            return true
        }
        return false
    }
    return true
}
