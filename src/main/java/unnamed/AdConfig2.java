package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * The extra info of Pangle's reward-arrived callback ({@link PangleRewardVideoAd}): the reward's name and amount, the
 * share of the whole reward this step gives, and for a reward that failed its check the error code and message.
 */
public class AdConfig2 {
    private final String title;
    private final int level;
    private final float ratio;
    private final int code;
    private final String url;

    public AdConfig2(Bundle extraInfo) {
        Bundle info = extraInfo != null ? extraInfo : new Bundle();
        title = info.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
        level = info.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
        ratio = info.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE);
        code = info.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
        url = info.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    /** The reward's name. */
    public String getTitle() {
        return title;
    }

    /** The reward's amount. */
    public int getLevel() {
        return level;
    }

    /** The share of the whole reward this step gives. */
    public float getRatio() {
        return ratio;
    }

    /** The error code of a reward that failed its check. */
    public int getCode() {
        return code;
    }

    /** The error message of a reward that failed its check. */
    public String getUrl() {
        return url;
    }
}
