package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.DramaConfig
import unnamed.DramaEpisode2

/**
 * A Kuaishou drama (tube) page and the listeners it reports to: page and playback
 * events per episode, channel/tube events, and the unlock interaction (whether an episode
 * needs an ad, and the reward that unlocks it).
 */
interface GZKsContentPage {

    /** A loaded page, shown through its fragment. */
    interface PageHolder {
        val fragment: Fragment
    }

    /** A loaded content page. */
    interface ContentPage : PageHolder

    /** The page a tube page or drama page load hands back. */
    interface PageHandle : ContentPage

    /** Follows the items of a feed page. */
    interface ItemListener


    /** Page events of the episode on screen. */
    interface ContentListener {
        fun onPageEnter(episode: DramaEpisode2?)
        fun onPageLeave(episode: DramaEpisode2?)
        fun onPageResume(episode: DramaEpisode2?)
        fun onPageDestroy(episode: DramaEpisode2?)
    }

    /** Page events as the content page reports them. */
    interface PageListener {
        fun onPageEnter(episode: DramaEpisode2?)
        fun onPageLeave(episode: DramaEpisode2?)
        fun onPagePause(episode: DramaEpisode2?)
        fun onPageResume(episode: DramaEpisode2?)
    }

    /** Playback events of the episode on screen. */
    interface PlaybackListener {
        fun onVideoPlayStart(episode: DramaEpisode2?)
        fun onVideoPlayChanged(episode: DramaEpisode2?)
        fun onVideoPlayEnd(episode: DramaEpisode2?)
        fun onVideoPlayPause(episode: DramaEpisode2?)
        fun onVideoPlayProgress(episode: DramaEpisode2?, position: Int, duration: Int)
    }

    /** Playback events as the content page reports them. */
    interface VideoListener {
        fun onVideoPlayStart(episode: DramaEpisode2?)
        fun onVideoPlayPaused(episode: DramaEpisode2?)
        fun onVideoPlayResume(episode: DramaEpisode2?)
        fun onVideoPlayCompleted(episode: DramaEpisode2?)
        fun onVideoPlayError(episode: DramaEpisode2?, errorCode: Int, errorExtra: Int)
    }

    /** Events of the tube (drama list) page. */
    interface TubePageListener {
        fun onChannelChanged(drama: DramaConfig?)
        fun onRequestLoadFailed(errorMessage: String?, code: Int, type: Int)
        fun onSlideEffect(drama: DramaConfig?)
        fun onTubeBtnClick(drama: DramaConfig?)
        fun onTubeBuy(drama: DramaConfig?)
    }

    /** Follows a feed (tube) page. */
    interface FeedListener : TubePageListener

    /** Follows a feed page of the drama list. */
    interface FeedPageListener : FeedListener

    /** The unlock interaction of a locked episode. */
    interface InteractListener {

        /** Ends an unlock: the reward arrived (the episode opens), or failed with a code. */
        interface RewardCallback {
            fun onRewardArrived()
            fun onRewardFail(code: Int)
        }

        fun shouldShowAd(episode: DramaEpisode2?): Boolean
        fun showAdIfNeeded(activity: Activity?, episode: DramaEpisode2?, callback: RewardCallback?)
    }
}
