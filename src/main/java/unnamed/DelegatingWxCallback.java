/*
 * Passes login callback events on to a target swapped in with setDelegate; onResp and onResult
 * reach it only while one is set, and onUserInfo never does.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

// Forwards callbacks to an optional delegate.
public class DelegatingWxCallback implements LoginCallback2 {
    /**
     * Null until setDelegate runs; passing null again stops forwarding.
     */
    private LoginCallback2 delegate;

    public void setDelegate(LoginCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Not forwarded to the delegate.
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
    }

    @Override
    public void onResult(PageSnapshot callback) {
        if (delegate != null) {
            delegate.onResult(callback);
        }
    }
}
