package unnamed;

/**
 * Events of one ad load/show inside the ad core (the loaders report to it; AdController2 passes them on).
 * Every event does nothing unless the listener overrides it; the names older loaders call lead to the same events.
 */
public interface AdListener5 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed(AdPlatformInfo info) {
    }

    default void onAdShowFailed() {
    }

    default void onAdExposed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onStimulateSuccess() {
    }

    default void onAdInfoReceived(AdPlatformInfo info) {
    }

    default void onAdEvent(AdEvent adEvent) {
    }

    default void onAdShowed() {
        onAdShowed(null);
    }

    default void onAdShow() {
        onAdShowed(null);
    }

    default void onAdShown() {
        onAdShowed(null);
    }

    default void onShow() {
        onAdShowed(null);
    }

    default void onRewardVerified() {
        onRewardFinish();
    }

    default void onAdExposure() {
        onAdExposed();
        onAdShowed(null);
    }

    default void onVideoFinished() {
        onVideoFinish();
    }

    default void onPlayEnd() {
        onVideoFinish();
    }

    default void onComplete() {
        onVideoFinish();
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }

    default void onClose() {
        onAdClosed();
    }

    default void onPageDismiss() {
        onAdClosed();
    }

    /** The ad is about to close: the loaders report it just before {@link #onAdClosed()}. */
    default void onAdClosing() {
    }

    default void onAdClose() {
        onAdClosing();
    }

    default void onClosingAd() {
        onAdClosing();
    }

    default void onAdPageClosed() {
        onAdClosing();
    }

    default void onBeforeAdClosed() {
        onAdClosing();
    }

    default void onReward() {
        onRewardFinish();
    }

    default void onVideoComplete() {
        onVideoFinish();
    }

    default void onAdComplete() {
        onVideoFinish();
    }

    default void onVideoEnd() {
        onVideoFinish();
    }

    /** The splash countdown is in its last second. */
    default void onCountdownEnding() {
    }

    default void onLoadError() {
        onAdFailed(null);
    }

    default void onAdPreload() {
    }

    default void onAdPause() {
    }

    default void onAdResume() {
    }

    default void onAdConfigure() {
    }

    /** The ad core's name for the show (CompositeAdListener passes it on under it). */
    default void onAdStart() {
        onAdShowed(null);
    }

    default void onPlayStart() {
        onAdShowed(null);
    }

}
