/*
 * Looks up the FrameLayout fl_drama_play_ani in the activity through findViewById on every
 * invocation.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class FlAniFinder(private val activity: DramaPlayActivity) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return activity.findViewById(R.id.fl_drama_play_ani)
    }
}
