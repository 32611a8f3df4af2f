package unnamed;

/**
 * Events of one ad request inside the ad core, as the request chain (AdRequestController, LoaderNode,
 * CompositeAdListener) and the page-level listeners (AdSlotController's SlotAdListener) see them: loaded or failed,
 * shown, clicked, closed, reward and video steps, and the platform info of each step. Every event does nothing
 * unless the listener overrides it.
 */
public interface AdListener4 extends AdListener5 {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    /** The core's show event is onAdStart (CompositeAdListener); the loaders report a show under these names. */
    default void onAdShown() {
        onAdStart();
    }

    default void onAdShowed() {
        onAdStart();
    }

    default void onAdShowed(AdPlatformInfo info) {
        onAdShowed();
    }

    default void onAdDismissed() {
    }

    default void onAdRequested(AdEvent adEvent) {
    }

    default void onAdImpression() {
    }

    default void onAdReady() {
    }

    default void onAdPreloaded() {
    }

    default void onAdEvent(AdEvent adEvent) {
    }

    default void onAdEvent(AdPlatformInfo adPlatformInfo) {
    }

    default void onAdStatusChanged(AdPlatformInfo adPlatformInfo) {
    }

    default void onAdParams(AdPlatformInfo adPlatformInfo) {
    }

    default void onAdDispatch(AdPlatformInfo adPlatformInfo) {
    }

    default void onAdPreload() {
    }

    default void onAdConfigure() {
    }

    default void onAdPause() {
    }

    default void onAdResume() {
    }

    default void onAdStart() {
    }

    default void onAdFailedAt(AdPlatformInfo info) {
    }

    default void onAdLoadedAt(AdPlatformInfo info) {
    }

    default void onLoadError(AdPlatformInfo info) {
    }

    default void onAdShowFailed(AdEvent adEvent) {
    }

    default void onShowFailed(AdPlatformInfo info) {
    }

    default void onExtraReward(AdEvent adEvent) {
    }

    default void onRewardFinished() {
    }

    default void onRewardVerified() {
    }

    default void onVideoCompleted() {
    }

    default void onVideoFinished() {
    }

    /** The loaders and AdController2 send the video end and the reward under AdListener5's names. */
    default void onVideoFinish() {
        onVideoCompleted();
    }

    default void onRewardFinish() {
        onRewardFinished();
    }

}
