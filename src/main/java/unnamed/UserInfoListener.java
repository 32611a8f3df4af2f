package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Waits for the signed-in user: the user once loaded, or why loading failed. */
public interface UserInfoListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String message);
}
