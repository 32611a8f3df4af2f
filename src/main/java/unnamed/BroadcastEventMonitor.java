/*
 * Listens for one broadcast action and turns two values of a string extra into listener callbacks.
 * The constructor builds the filter, and register and unregister attach or detach the single
 * receiver on the stored context. The receiver reads the listener field on each broadcast, so
 * setListener works before or after register. The first extra value is limited to one callback per
 * 500 ms; the second passes through every time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * @description: 注册广播接收器，并把两类事件回调给监听器
 */
public class BroadcastEventMonitor {
    private static final String FILTER_ACTION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String EXTRA_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private IntentFilter intentFilter = null;

    private EventListener listener;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Elapsed time of the last delivered primary event, or -1 before the first one; it lives
        // in the receiver, so it survives unregister and register.
        private long lastEventTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast goes to the analytics auto-track hook first, before the action and
            // extra checks.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                String extra = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty extra ends handling with no callback.
                if (TextUtils.isEmpty(extra)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(extra)) {
                    // 500ms 内重复的事件忽略
                    if (lastEventTime == -1 || SystemClock.elapsedRealtime() - lastEventTime >= 500) {
                        if (listener != null) {
                            listener.onPrimaryEvent();
                        }
                    } else {
                        return;
                    }
                    // Recorded only after a delivered event, because dropped ones return early:
                    // delivered at 1000 ms, dropped at 1300 ms (300 < 500), delivered at 1600 ms
                    // (600 ≥ 500). It is recorded even when no listener is set.
                    lastEventTime = SystemClock.elapsedRealtime();
                } else if (extra.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    // No debounce here: every matching broadcast calls onSecondaryEvent.
                    if (listener != null) {
                        listener.onSecondaryEvent();
                    }
                }
            }
        }
    };
    private Context context;

    public BroadcastEventMonitor(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Android throws IllegalArgumentException if this receiver is not currently
            // registered, so pair each call with an earlier register; a null context makes this a
            // no-op.
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public interface EventListener {
        void onPrimaryEvent();

        void onSecondaryEvent();
    }
}
