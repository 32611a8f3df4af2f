package unnamed;

/** The end of a WeChat sign-in: the profile, a cancel, or an error. */
public interface LoginCallback3 {
    default void onSuccess(UserInfo3 userInfo) {
    }

    default void onCancel() {
    }

    default void onError(String errorMessage) {
    }
}
