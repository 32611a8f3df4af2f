package unnamed;

/**
 * The app's listener of the ad module's events (AdRequestConfig.getEventListener); EmptyAdListener answers none.
 */
public interface AdEventListener {
    void onAdImpression();

    void onAdRendered();

    void onAdPreloaded();

    void onAdExpired();

    void onAdReady();

    void onAdReceived(Object advData);

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String errorMessage);

    void onAdLoaded();

    void onSkippedVideo();

    /** A privacy-state event (PrivacyPolicyManager); listeners that don't care leave it. */
    default void onEvent() {
    }
}
