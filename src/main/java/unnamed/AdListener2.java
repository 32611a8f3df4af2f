/*
 * A concrete base with an empty body for each event, so a subclass overrides only the names it
 * needs and the rest are ignored. Unlike AdListener5 and AdListener4, no method here forwards to
 * another: onAdShow, onAdShown and onAdShowed stay separate, as do onClose and onClosed, so a
 * listener hears an event only under the exact name and parameter list the caller uses.
 */
package unnamed;

/**
 * Ad callback of the ad facade ({@link AdController}): every event the ad flow reports (loaded, shown, clicked,
 * closed, reward, failed ...). Each method does nothing here; listeners override the events they need.
 */
public class AdListener2 {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdExposed() {
    }

    public void onAdDestroyed() {
    }

    public void onAdExpired() {
    }

    public void onAdImpressed() {
    }

    public void onAdPaused() {
    }

    public void onAdRefreshed() {
    }

    public void onAdReleased() {
    }

    public void onAdResumed() {
    }

    public void onAdReward() {
    }

    public void onAdShow() {
    }

    public void onAdShown() {
    }

    public void onAdStarted() {
    }

    public void onAdStopped() {
    }

    /**
     * A separate overload from onAdFailed(String); overriding one does not catch calls to the
     * other.
     */
    public void onAdFailed() {
    }

    public void onClose() {
    }

    public void onClosed() {
    }

    public void onComplete() {
    }

    public void onExpired() {
    }

    public void onFallback() {
    }

    public void onFinished() {
    }

    public void onHidden() {
    }

    public void onLoaded() {
    }

    public void onPause() {
    }

    public void onPaused() {
    }

    public void onReady() {
    }

    public void onResume() {
    }

    public void onShow() {
    }

    public void onShown() {
    }

    public void onSkippedVideo() {
    }

    public void onStart() {
    }

    public void onStarted() {
    }

    public void onStimulateSuccess() {
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
    }

    public void onVisibilityChange() {
    }

    public void onClick() {
    }

    public void onDestroy() {
    }

    /**
     * onFailed(), onFailed(String) and onFailed(ResultBean) are three independent no-ops; a
     * subclass that wants every failure must override each of them.
     */
    public void onFailed() {
    }

    public void onADLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowFailed(ResultBean error) {
    }

    /**
     * The String and ResultBean overloads of onAdError do not call each other.
     */
    public void onAdError(String msg) {
    }

    public void onAdError(ResultBean error) {
    }

    public void onAdLoadError(ResultBean error) {
    }

    public void onAdEvent(ResultBean event) {
    }

    public void onError(String msg) {
    }

    public void onFail(ResultBean error) {
    }

    public void onFailed(String msg) {
    }

    public void onFailed(ResultBean error) {
    }

    public void onResult(ResultBean bean) {
    }

    public void onAdFailedAt(ResultBean result) {
    }

    public void onRewardFinished() {
    }

    public void onRewardVerified() {
    }

    public void onVideoCompleted() {
    }

    /**
     * Distinct from onAdShowFailed(ResultBean), which carries the error.
     */
    public void onAdShowFailed() {
    }
}
