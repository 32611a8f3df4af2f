/*
 * Lazily created singleton that guards one runtime permission request with a cooldown kept in
 * MMKV. If the permission is already granted, requestPermission runs onGranted at once. If
 * lastDenyTime is less than a day old, it runs onDenied and offers a settings dialog without
 * asking the system. Otherwise it records the ask time, shows a tip through
 * PermissionTipController and requests through PermissionUtils. Both callbacks cancel the tip, and
 * a quick denial can also offer the settings dialog. The two timestamp fields are loaded from MMKV
 * in the constructor and change only through recordTime.
 */
package unnamed;

import com.talratra.guang.standard.PermissionTipDialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionRequester {
    private static volatile PermissionRequester instance;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int, so the multiplication does not
     * overflow.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface Keys {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private long lastAskTime;
    private long lastDenyTime;
    /**
     * The tip controller is shown by recordRequest and cancelled by clearPending.
     */
    private final PermissionTipController requestStore;

    private PermissionRequester() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A stored value of 0, which is also the default when nothing was saved, means no time is
        // recorded. The cooldown check relies on this.
        lastAskTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastDenyTime = mmkv.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        requestStore = new PermissionTipController();
    }

    private void showSettingsDialog(Activity activity, String message) {
        PermissionTipDialog builder = new PermissionTipDialog(activity);
        // Confirming shows a long toast, then starts an Intent whose data is a Uri built from the
        // activity's package name, with FLAG_ACTIVITY_NEW_TASK set. The cancel action does
        // nothing.
        builder.show(StringDecoder.decode(new byte[]{}, new byte[]{}), message, () -> {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }, () -> {

        });
    }

    public static PermissionRequester getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the second null test inside the lock stops two threads from both
        // constructing one.
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    public static void showSettingsFor(PermissionRequester caller, Activity activity, String message) {
        // Delegates to the private showSettingsDialog of the given instance. The anonymous denial
        // callback uses this route.
        caller.showSettingsDialog(activity, message);
    }

    public void recordRequest(String reason) {
        requestStore.show(reason);
    }

    public void clearPending() {
        requestStore.cancel();
    }

    /**
     * The time is written to MMKV under any key. A cached field is updated only when the key
     * matches one of the two fixed keys; any other key is just persisted.
     */
    public void recordTime(String key) {
        long currentTime = System.currentTimeMillis();
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, currentTime);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastAskTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDenyTime = currentTime;
        }
    }

    public long getTime(String key) {
        // Reads straight from MMKV rather than the cached fields, and returns 0 when the key was
        // never written.
        return MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(key, 0);
    }

    public void requestPermission(Activity activity, String reason, Runnable onGranted, Runnable onDenied) {
        // When the permission is already granted, onGranted runs synchronously and no time or tip
        // is recorded.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            onGranted.run();
            return;
        }
        // A null or empty reason is replaced by default text. That text is used both for the tip
        // and for the settings dialog.
        String reasonText = TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

        // 一天内已记录过时，直接回调拒绝并弹出去设置页的对话框
        if (this.lastDenyTime != 0) {
            long now = System.currentTimeMillis();
            // Example: a deny time recorded at T, then a call at T + 3 h. The gap is 10,800,000 <
            // 86,400,000, so onDenied runs, the dialog opens and no system prompt is shown. At T +
            // 25 h the request goes ahead.
            if (now - this.lastDenyTime < ONE_DAY_MILLIS) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                onDenied.run();
                showSettingsDialog(activity, reasonText);
                return;
            }
        }
        // The time is recorded and the tip shown before the system request starts. Both callbacks
        // cancel the tip again.
        recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(reasonText);

        // The start time is captured here so onDenied can measure how quickly the answer came
        // back.
        long requestTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((_activity, shouldRequest) -> {
                    // The rationale step always continues the request.
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        PermissionRequester.this.clearPending();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        PermissionRequester.this.clearPending();
                        boolean hasForeverDenied = !deniedForever.isEmpty();
                        boolean hasDenied = !denied.isEmpty();
                        // 拒绝回调在500毫秒内到达时，引导到设置页
                        if (hasForeverDenied && hasDenied) {
                            long currentTime = System.currentTimeMillis();
                            long diff = currentTime - requestTime;
                            if (diff < 500) {
                                PermissionRequester.showSettingsFor(PermissionRequester.this, activity, reasonText);
                            }
                        }
                        // onDenied runs on every denial, after any settings dialog.
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

}
