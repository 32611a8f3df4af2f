package unnamed;

import android.content.Context;

/**
 * The preset-strategy side of the position configs (AdConfigManager): whether a position may use the preset
 * strategy on the first launch, and the config it gets then.
 */
public interface AdCacheApi {
    void init(Context context);

    /** The preset config of a position, when it may use one now. */
    PositionConfigHolder getDecision(String positionId, boolean isRequest);

    PositionConfigHolder getDecisionForPosition(String positionId, int positionType);

    boolean isAdAllowed(String positionId);

    /** Records that an ad of the position was shown (the first launch is over for it). */
    void recordShown(String positionId, int positionType);
}
