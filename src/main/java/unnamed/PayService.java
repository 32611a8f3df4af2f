package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat side of sign-in and payment (WeChatLoginPayHandler), a module of ModuleManager. */
public interface PayService extends AdModule {

    void onResp2(int tempFrom, BaseResp baseResp);

    void registerListener(LoginCallback2 callback);

    void login(Context context, int tempFrom, LoginCallback2 callback);

    void dispatchAuthResult(int tempFrom, PageSnapshot response);

    void pay(Context context, String args, PayCallback2 callback);
}
