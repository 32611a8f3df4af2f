/*
 * A white-on-translucent-black text view that adds itself to the center of the current activity's
 * content view after delayMillis and removes itself showDuration later. The add runs from a
 * Handler on the main looper, and the removal is posted on the view itself once it is attached.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * A toast drawn over the current page: shown after a delay, for a given time.
 */
class DramaToastDialogView(context: Context) : AppCompatTextView(context) {

    init {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#CC000000"))
        gravity = Gravity.CENTER
        // 12 dp horizontally and 6 dp vertically, converted to pixels; on a density-3 screen that
        // is 36 and 18 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
    }

    fun showToast(text: String?, delayMillis: Long, showDuration: Long) {
        this.text = text
        postOrRun(delayMillis) {
            // Quits without showing if the context has no activity or the activity has no content
            // view.
            val activity: Activity = ActivityUtils.getActivityByContext(context) ?: return@postOrRun
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@postOrRun
            (parent as? ViewGroup)?.removeView(this)
            content.addView(
                this,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            // Removal checks the current parent, so a toast that is already removed is left alone.
            postDelayed({ (parent as? ViewGroup)?.removeView(this) }, showDuration)
        }
    }

    private fun postOrRun(delayMillis: Long, action: () -> Unit) {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        handler.postDelayed(action, delayMillis)
    }
}
