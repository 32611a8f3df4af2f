package unnamed;

/**
 * Waits for the session's start-up popups (privacy policy, logout tip): told whether one is
 * showing; a deferred wait proceeds as if none was shown.
 */
public interface PendingCallback {
    void onResult(boolean showing);

    default void onCancel() {
        onResult(false);
    }
}
