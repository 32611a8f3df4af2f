package unnamed;

/** Gets the user's account (UserInfo4) from the server, or the reason it failed. */
public interface UserInfoCallback {
    void onSuccess(UserInfo4 userInfo);

    default void onError(String message) {
    }

    default void onFailure(String message) {
        onError(message);
    }
}
