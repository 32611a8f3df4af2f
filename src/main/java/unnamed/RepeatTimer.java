/*
 * Runs a task repeatedly on a Handler: the first run comes after delay and later runs come every
 * interval. Whether that first delayed run has happened is remembered in shared preferences. start
 * stores the task and timings and calls dispatchPending. While dirty is set, dispatchPending sends
 * MSG_RESET on a first start, or MSG_RESUME once running is recorded. Each MSG_TICK runs the task
 * and queues the next tick. scheduleReset drops pending ticks and sets dirty so that the next
 * dispatchPending restarts the cycle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 任务定时控制
 */
public class RepeatTimer {

    private static final int MSG_SCHEDULE = 0;
    private static final int MSG_RESET = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    private Runnable task;
    private long interval;
    private long delay;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * RepeatTimer, so that thread must have one.
     */
    private Handler handler = new TimerHandler();

    private SharedPrefsWrapper prefs = new SharedPrefsWrapper(AppBootstrap2.getAppContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * running is read once at construction, so after a restart that was already marked running,
     * the first tick waits one interval instead of delay.
     */
    private boolean running = prefs.getBooleanOr(
            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    private boolean dirty = true;

    public RepeatTimer() {
    }

    public void start(Runnable task, long delay, long interval) {
        this.task = task;
        this.delay = delay;
        this.interval = interval;
        dispatchPending();
    }


    public void dispatchPending() {
        if (dirty) {
            if (!running) {
                handler.sendEmptyMessage(MSG_RESET);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // dirty is cleared even when no message was sent, so a second dispatchPending without
        // scheduleReset in between queues nothing.
        dirty = false;
    }


    public void scheduleReset() {
        handler.removeMessages(MSG_TICK);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        dirty = true;
    }

    public void executeTick() {
        scheduleReset();
        // The task runs at once on the calling thread, and no tick is pending afterwards until
        // dispatchPending is called again.
        task.run();

        if (!running) {
            startWork();
        }
    }

    private void startWork() {
        running = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TICK: {
                    task.run();

                    // the first tick after a reset carries the initial delay in arg1
                    if (msg.arg1 == delay) {
                        startWork();
                    }

                    // The next tick is queued only after the task returns, so the interval is
                    // measured from the end of each run.
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                }
                case MSG_SCHEDULE: {
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                }
                case MSG_RESET: {
                    Message o = Message.obtain();
                    o.what = MSG_TICK;
                    // The first tick carries delay in arg1; for example, a delay of 5000 gives
                    // arg1 5000, which matches delay and triggers startWork. Later ticks are sent
                    // empty and carry 0.
                    o.arg1 = (int) delay;
                    sendMessageDelayed(o, delay);
                    break;
                }
                case MSG_RESUME: {
                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
