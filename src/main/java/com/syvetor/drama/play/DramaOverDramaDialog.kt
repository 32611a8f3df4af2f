/*
 * Shows a dialog with open and close buttons that the user cannot cancel. Each button stores its
 * matching caller-supplied action and then dismisses the dialog. callDismiss runs that stored
 * action after the base dismissal.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaOverDramaDialog(var activity : Activity) : NavBarColor000000Dialog(
    activity,
    R.style.drama_common_animation_dialog2
) {
    private var title: TextView?= null
    /**
     * Holds the action picked by the last click. It is null until a button is clicked.
     */
    private var runnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable?= null
    override fun callDismiss() {
        super.callDismiss()
        // Runs the action chosen by the clicked button, if any
        runnable?.run()
    }
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // Blocks the back key and outside touches, leaving the two buttons as the user's way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_open)?.run {
            setOnClickListener {
                // Assigned before dismiss() so the chosen action is already stored when
                // callDismiss runs.
                runnable = openRunnable
                dismiss()
            }
        }

        findViewById<View>(R.id.iv_close)?.run {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }
    }
}
