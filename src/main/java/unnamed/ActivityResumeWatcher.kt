/*
 * Reacts to each activity coming to the foreground by asking the dialog controller whether to show
 * its dialog there. If the controller declines, a fallback still shows the dialog on title-bar
 * activities whose class name contains a decoded fragment, compared ignoring case. The other
 * lifecycle callbacks are empty, so only resume events matter.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityResumeWatcher(private val dialogController: DialogController) : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        if (dialogController.shouldShow(activity)) {
            dialogController.show(activity)
        } else {
            if (activity is BaseTitleBarActivity<*>) {
                val activityName = activity.javaClass.getName()
                // The match is made against the fully qualified class name, so package text can
                // also match.
                if (activityName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
                    dialogController.show(activity)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
