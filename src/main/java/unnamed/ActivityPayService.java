package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay side of payment and sign-in (AlipayController), a module of ModuleManager. */
public interface ActivityPayService extends AdModule {

    void startPay(Activity activity, String payInfo, String envInfo, PayCallback3 callback);

    void openUrl(Context context, String url);

    void ensureLoggedIn(Activity activity, boolean needLogin, ResultCallback4 callback);
}
