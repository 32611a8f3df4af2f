/*
 * Shows a permission tip screen half a second after show is called, and dismisses it through a
 * sticky EventBus event. show first cancels any pending or visible tip, stores the text, then
 * queues a message on a main-looper handler. When that message fires, TipHandler starts
 * PermissionTipActivity with the stored text as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {

    private String tipText;

    private final int MSG_SHOW_TIP = 1;
    private Handler handler = new TipHandler(Looper.getMainLooper());

    public PermissionTipController() {
    }

    public void show(String text) {
        // Cancelling first means repeated calls within 500 ms show the tip only once, with the
        // text from the last call.
        cancel();

        tipText = text;

        Message msg = handler.obtainMessage(MSG_SHOW_TIP);
        handler.sendMessageDelayed(msg, 500);
    }

    public void cancel() {
        handler.removeMessages(MSG_SHOW_TIP);

        PermissionTipActivity.DismissEvent dismiss = new PermissionTipActivity.DismissEvent();
        // A sticky post stays available to subscribers that register later, so an activity still
        // starting up can receive the dismissal.
        EventBus.getDefault().postSticky(dismiss);
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_TIP) {
                Context context = AppBootstrap2.getAppContext();
                Intent intent = new Intent();
                // Starting an activity from the application context rather than from an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tipText);
                context.startActivity(intent);
            }
        }
    }

}
