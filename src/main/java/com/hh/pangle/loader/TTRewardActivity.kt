/*
 * Plays one Pangle reward video for an episode unlock. start stores two callbacks in companion
 * fields and then launches the page, so the callbacks must be handed in through start. onCreate
 * loads the ad, attaches the interaction listener, then shows the ad. The page calls onShow when
 * the ad appears and onReward when a valid reward arrives. It finishes on a load error, a video
 * error or close, and clears the callbacks once it is finishing.
 */
package com.hh.pangle.loader

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import unnamed.AppHelper

/**
 * The page that plays a Pangle reward video for the drama SDK's episode unlock: it tells when the video shows
 * and when the reward is earned, and closes with the video.
 */
class TTRewardActivity : FragmentActivity() {

    /**
     * The callbacks are static, so every instance shares them; a second start before the first
     * page finishes replaces them.
     */
    companion object {
        private var onShow: (() -> Unit)? = null
        private var onReward: (() -> Unit)? = null

        /**
         * JvmStatic lets Java call TTRewardActivity.start(...) directly.
         */
        @JvmStatic
        fun start(onShow: () -> Unit, onReward: () -> Unit) {
            this.onShow = onShow
            this.onReward = onReward
            val context = AppHelper.getApplication()
            // The context is the Application, not an activity, so FLAG_ACTIVITY_NEW_TASK is needed
            // to start an activity from it.
            context.startActivity(Intent(context, TTRewardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the unlock slot of the drama SDK is not named in the app; the slot goes out without a code id
        val slot = AdSlot.Builder().setCodeId("").build()
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            // When the load fails, the page closes without calling either callback.
            override fun onError(code: Int, message: String?) {
                finish()
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        onShow?.invoke()
                    }

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() {
                        finish()
                    }

                    override fun onVideoComplete() {}

                    override fun onVideoError() {
                        finish()
                    }

                    // The reward is handled only through onRewardArrived.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // An invalid reward produces no call; the page still closes when the ad
                        // closes.
                        if (isRewardValid) {
                            onReward?.invoke()
                        }
                    }

                    override fun onSkippedVideo() {}
                })
                ad.showRewardVideoAd(this@TTRewardActivity)
            }

            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the page is recreated without finishing (for example, after a configuration change),
        // the callbacks stay in place for the new instance.
        if (isFinishing) {
            onShow = null
            onReward = null
        }
    }
}
