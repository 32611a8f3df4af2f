package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Listener of the WeChat sign-in: the SDK's raw answer, the sign-in result and the user fetched after it. */
public interface LoginCallback2 {
    void onResp(BaseResp baseResp);

    void onResult(PageSnapshot resp);

    void onUserInfo(UserInfo userInfo);
}
