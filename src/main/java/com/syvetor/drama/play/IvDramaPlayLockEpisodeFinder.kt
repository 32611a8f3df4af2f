/*
 * Looks up the View iv_drama_play_lock_episode in the activity through findViewById on every
 * invocation.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

class IvDramaPlayLockEpisodeFinder(private val activity: DramaPlayActivity) : () -> View {
    override fun invoke(): View {
        return activity.findViewById(R.id.iv_drama_play_lock_episode)
    }
}
