/*
 * Wraps another Handler on the same looper and forwards each message to it, catching a
 * BadTokenException so a stale window token only prints a trace.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 代理 Toast 内部 TN 的 Handler：窗口令牌失效时（BadTokenException）不让应用崩溃。
 */
public class HandlerProxy extends Handler {
    private final Handler impl;

    public HandlerProxy(Handler impl) {
        // Borrows the wrapped handler's looper, so messages still run on its thread.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            impl.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
