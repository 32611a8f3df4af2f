/*
 * Relays the ad-closed callback to onPageClose, which subclasses override; the default does
 * nothing.
 */
package com.syvetor.drama.play

import unnamed.AdListener2

/**
 * 播放页插屏的监听：广告就绪（onAdLoaded，见 AdListener2）与页面关闭（onPageClose）
 */
open class PlayerEvent2Listener : AdListener2() {
    open fun onPageClose() {
    }

    override fun onAdClosed() {
        super.onAdClosed()
        onPageClose()
    }
}
