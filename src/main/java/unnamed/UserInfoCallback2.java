package unnamed;

/** Answer of a user-state request: the user's config as the server (or the offline fallback) gave it. */
public interface UserInfoCallback2 {
    void onResult(AdPositionConfig result);
}
