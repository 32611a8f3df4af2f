package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Gets the config of an ad position (PositionConfigLoader, the request's callbacks): the config, or an error code
 * with its message.
 */
public interface PositionConfigCallback {
    void onPositionConfig(PositionConfigBean config);

    void logEvent(int code, String message);

    /** The request restarts with a new controller; a callback that keeps state drops it. */
    default void reset() {
    }
}
