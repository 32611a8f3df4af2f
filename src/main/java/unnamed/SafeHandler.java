/*
 * Wraps another Handler so that an Exception thrown while the delegate handles a message is caught
 * and its stack trace printed, instead of escaping to the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    private Handler delegate;

    public SafeHandler(Handler handler) {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message message) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Calls the delegate's handleMessage directly; Errors still propagate, and a null
            // delegate shows up as a NullPointerException that this catch also swallows.
            this.delegate.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040471L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
