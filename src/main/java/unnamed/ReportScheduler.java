/*
 * Schedules a repeating report after startup. It starts five minutes after start and repeats every
 * 25 minutes. When both the app's target SDK and the running OS are API 31 or higher it uses a
 * java.util.Timer. Otherwise it uses an AlarmScheduler alarm with request code 4. Each tick runs
 * report, which starts all ad loads, sends an empty JSON payload and logs the time.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 轮询上报类
 */
public class ReportScheduler {
    private static Timer timer;
    private static AlarmScheduler scheduledTask;
    /**
     * 1000 × 60 × 5 gives 300000 ms. The interval below gives 1500000 ms.
     */
    private static final int initialDelayMillis = 1000 * 60 * 5; // 5 分钟
    private static final int reportIntervalMillis = 1000 * 60 * 25; // 25 分钟
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void start() {
        log(currentTimeText() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AppBootstrap2.getAppContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //使用定时任务
            if (timer != null) {
                // Cancels any earlier timer so repeated start calls do not leave several timers
                // reporting at once.
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    report();
                }
            }, initialDelayMillis, reportIntervalMillis);
        } else {
            //使用AlarmScheduler
            if (scheduledTask != null) {
                // Cancels the existing alarm before it is set again with the same request code 4.
                // On the first call the scheduler is fetched from ProviderRegistry instead.
                scheduledTask.cancelAlarm(4);
            } else {
                scheduledTask = ProviderRegistry.getInstance(AppBootstrap2.getAppContext())
                        .getOrCreate(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            scheduledTask.setRepeatingAlarm(4, initialDelayMillis, reportIntervalMillis, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int requestCode) {
                    report();
                }
            });
        }

    }

    public static String currentTimeText() {
        Date date = new Date();
        // A new formatter is built on each call. SimpleDateFormat is not thread-safe, and this
        // runs from the timer thread as well as the caller's.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simpleDateFormat.format(date);
    }

    public static void report() {
        Application app = AppBootstrap2.getAppContext();
        // Without an application context the ad loading and sending are skipped, but the time is
        // still logged.
        if (app != null) {
            AdLoadManager.getInstance().startAll();

            JSONObject data = new JSONObject();
            ReportHelper2.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            reportAppLaunch(app);
        }
        log(currentTimeText() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void log(String msg) {
        if (AppBootstrap2.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        // Missing app config counts as logging disabled, so only the debug Logcat line may appear.
        boolean logSwitch = AppBootstrap2.getAppConfig() != null ? AppBootstrap2.getAppConfig().isEnableLog() : false;
        if (logSwitch) {
            LogUtil.createLogger(TAG).appendLine(msg);
        }

    }

    private static void reportAppLaunch(final Context context) {
        // No-op.
    }
}
