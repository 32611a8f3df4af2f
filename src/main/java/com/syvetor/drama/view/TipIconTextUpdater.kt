/*
 * Adjusts the tip's video icon, countdown suffix and free-get text according to an action code.
 */
package com.syvetor.drama.view

import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class TipIconTextUpdater(private val view: NewUserTipView) : (Int) -> Unit {
    override fun invoke(action: Int) {
        // Codes 1101 to 1104 switch to the second video icon and set the countdown suffix. Other
        // codes leave both unchanged.
        if (UserUtil.isCode1101(action) || UserUtil.isCode1102(action) || UserUtil.isCode1103(action) || UserUtil.isCode1104(action)) {
            val icon: ImageView? = view.videoIconIv
            // videoIconIv can be null, so the icon is only changed when the view is present.
            if (icon != null) {
                icon.setImageResource(R.drawable.drama_video_icon2)
            }
            view.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // The text test adds code 1004 to that group. Those five codes take the else branch, and
        // every other code takes the first branch.
        if (!UserUtil.isCode1004(action) && !UserUtil.isCode1101(action) && !UserUtil.isCode1102(action) && !UserUtil.isCode1103(action) && !UserUtil.isCode1104(action)) {
            val tipText: TextView? = view.freeGetTv
            // freeGetTv can be null, in which case the safe call skips the text update.
            tipText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val tipText: TextView? = view.freeGetTv
            tipText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
