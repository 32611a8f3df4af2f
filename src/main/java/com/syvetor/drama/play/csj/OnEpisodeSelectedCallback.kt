package com.syvetor.drama.play.csj

import unnamed.DramaItem

/**
 * 选集弹窗里点了某一集
 */
abstract class OnEpisodeSelectedCallback(private val dramaItem: DramaItem) : (DramaItem.Episode?) -> Unit {
    abstract fun onEpisodeSelected(dramaItem: DramaItem, episode: DramaItem.Episode, tag: String)

    override fun invoke(episode: DramaItem.Episode?) {
        if (episode != null) {
            onEpisodeSelected(dramaItem, episode, "")
        }
    }
}
