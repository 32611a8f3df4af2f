package unnamed;

/** Told when the user session (UserSessionManager.getUserInfo) is ready or failed. */
public interface IndexLoadListener {
    void onSuccess(UserInfo5 userInfo);

    void onFailure(String message);
}
