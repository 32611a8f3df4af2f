/*
 * Gates one runtime permission request behind a once-per-day limit and sends the outcome to
 * caller-supplied granted and denied tasks. A lazily created shared instance loads two stored
 * timestamps from preferences when it is built, and recordTime writes a timestamp back and
 * refreshes the matching cached field. requestPermission runs the granted task at once if the
 * permission is already held. Within a day of the last rationale time it runs the denied task and
 * shows a dialog that can open a screen for this app. Otherwise it records a time, shows a tip
 * through PermissionTipController and asks through PermissionUtils, whose callbacks cancel the tip
 * before running either task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionRequester3 {

    /**
     * Tag passed to LogUtil.logError by recordInitialState and requestPermission.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the throttle window that requestPermission checks
     * against lastRationaleTime.
     */
    private static final int ONE_DAY_MILLIS = 86400000; // 一天

    /**
     * Loaded in the constructor and refreshed by recordTime; requestPermission treats 0 as never
     * recorded, so no throttling applies.
     */
    private long lastRationaleTime;
    /**
     * Tip shown by markRequested while the system prompt is up and cancelled by clearPending in
     * both result callbacks.
     */
    private PermissionTipController store;
    /**
     * Loaded in the constructor and overwritten by recordTime when its key matches the first key
     * compared there.
     */
    private long lastSettingsTime;

    // 单例模式
    private static PermissionRequester3 instance;

    /**
     * Builds the instance on the first call inside a lock on the class, so concurrent first calls
     * create one object; later calls return that same object.
     */
    public static PermissionRequester3 getInstance() {
        long l0 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PermissionRequester3.class) {
                if (instance == null) {
                    instance = new PermissionRequester3();
                }
            }
        }
        PermissionRequester3 result = instance;
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the first getInstance call, so AppBootstrap2 must already supply an application
     * context; reading both timestamps from preferences lets the daily limit survive process
     * restarts.
     */
    private PermissionRequester3() {
        SharedPrefsWrapper sp = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSettingsTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastRationaleTime = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipController();
    }

    /**
     * The first Runnable shows a long toast and starts an activity whose intent carries this app's
     * package; the second only does its timing, so dismissing changes nothing.
     */
    private void showRationaleDialog(final Activity activity, String message) {
        long l0 = System.currentTimeMillis();
        PermissionTipDialog dialog = new PermissionTipDialog(activity);

        dialog.show(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                message,
                new Runnable() {
                    @Override
                    public void run() {
                        long l0 = System.currentTimeMillis();

                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Uri.fromParts builds an opaque URI of the form scheme:packageName, which
                        // points the opened screen at this app.
                        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);

                        long elapsed = System.currentTimeMillis() - l0;
                        if (elapsed > 1716174040010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long l0 = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - l0;
                        if (elapsed > 1716174040011L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );

        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous denied callback reach the private dialog through an
     * explicit instance; it behaves exactly like self.showRationaleDialog.
     */
    public static void showRationaleFor(PermissionRequester3 self, Activity activity, String message) {
        long l0 = System.currentTimeMillis();
        self.showRationaleDialog(activity, message);
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Below API 23 (M) there are no runtime permission prompts, so that path logs an error and
     * schedules request 1; newer devices schedule request 2.
     */
    public void recordInitialState(Context context) {
        long l0 = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppState.getInstance().scheduleRequest(1);
        } else {
            AppState.getInstance().scheduleRequest(2);
        }
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * grantedTask and deniedTask may both run synchronously or later from PermissionUtils
     * callbacks; exactly one of them runs per completed request path.
     */
    public void requestPermission(Activity activity, String rationaleMsg, Runnable grantedTask, Runnable deniedTask) {
        long l0 = System.currentTimeMillis();
        // Already granted means no prompt, no tip and no timestamp is written.
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            grantedTask.run();
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1716174040011L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty message is replaced with a default before any dialog or tip uses it.
        if (TextUtils.isEmpty(rationaleMsg)) {
            rationaleMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The anonymous callbacks capture this final copy because rationaleMsg is reassigned
        // above.
        final String finalRationaleMsg = rationaleMsg;

        // 一天以内只提示一次
        if (0 != lastRationaleTime && System.currentTimeMillis() - lastRationaleTime < ONE_DAY_MILLIS) {
            // Throttled path, for example last recorded 3,600,000 ms ago, which is under
            // 86,400,000, so the system is not asked; the denied task runs first and then the
            // dialog is shown.
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deniedTask.run();
            showRationaleDialog(activity, finalRationaleMsg);
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1716174040011L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Writing the time before the request opens the window at once, so a second call within a
        // day takes the throttled path even while this request is pending.
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tip stays visible until clearPending runs in whichever callback fires.
        markRequested(finalRationaleMsg);

        // 用于判定是否“永不再询问”（ForeverDenied）
        final long requestStartTime = System.currentTimeMillis();

        // The permission group is expanded to its permission list by PermissionConstants, and the
        // request runs inside the library's transient activity.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        long l0 = System.currentTimeMillis();
                        // Tells the library to go ahead with the request again instead of stopping
                        // when a rationale is due.
                        shouldRequest.again(true);
                        long elapsed = System.currentTimeMillis() - l0;
                        if (elapsed > 1716174040010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long l0 = System.currentTimeMillis();
                        // Cancels the tip before running the caller's task so it does not linger
                        // over the result.
                        clearPending();
                        grantedTask.run();
                        long elapsed = System.currentTimeMillis() - l0;
                        if (elapsed > 1716174040010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        long l0 = System.currentTimeMillis();
                        clearPending();
                        boolean hadForeverDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hadDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        // Both lists non-empty and the callback arriving quickly counts as a
                        // refusal without a visible prompt: an answer after 120 ms shows the
                        // dialog, while one after 2,000 ms only runs deniedTask.
                        if (hadForeverDenied && hadDenied && System.currentTimeMillis() - requestStartTime < 500L) {
                            PermissionRequester3.showRationaleFor(PermissionRequester3.this, activity, finalRationaleMsg);
                        }
                        // Runs on every denied outcome, after any dialog has been opened.
                        deniedTask.run();
                        long elapsed = System.currentTimeMillis() - l0;
                        if (elapsed > 1716174040010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .theme(activity1 -> ScreenUtils.setFullScreen(activity1))
                .request();
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the tip shown by markRequested; called from both result callbacks.
     */
    public void clearPending() {
        long l0 = System.currentTimeMillis();
        store.cancel();
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markRequested(String msg) {
        long l0 = System.currentTimeMillis();
        store.show(msg);
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads straight from the preferences file on each call instead of the cached fields, so it
     * reflects writes made by recordTime or anywhere else.
     */
    public long getLastTime(String key) {
        long l0 = System.currentTimeMillis();
        SharedPrefsWrapper preferencesManager =
                new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = preferencesManager.getLong(key);
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Any key is persisted with the current time, but only the two compared keys also refresh a
     * cached field that requestPermission can see.
     */
    public void recordTime(String key) {
        long l0 = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        SharedPrefsWrapper preferencesManager =
                new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 更新字段
        preferencesManager.putLong(key, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastSettingsTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRationaleTime = now;
        }
        long elapsed = System.currentTimeMillis() - l0;
        if (elapsed > 1716174040011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
