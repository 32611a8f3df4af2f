package unnamed;

/**
 * An {@link AdListener5} that also wants the code and message of a failed load, show or reward.
 */
public interface AdErrorListener extends AdListener5 {
    void onLoadFailed(AdPlatformInfo error);

    void onShowError(AdPlatformInfo error);

    void onRewardError(AdPlatformInfo error);
}
