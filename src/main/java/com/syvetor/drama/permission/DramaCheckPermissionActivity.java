/*
 * Explains and requests storage and phone-state permissions through PermissionsDispatcher
 * annotations. A caller first checks needRequestPermission, then calls requestPermission, which
 * stores the callback in a static field and starts this activity. onCreate either rejects at once
 * within a day of the last saved denial, or shows the statement layout and starts a request
 * through StoragePermissionHelper2. That request uses one of two permission sets, picked by
 * isNotNeedImeiPermission, and each set has its own annotated granted, rationale, denied and
 * never-ask-again methods. Every outcome reports analytics and ends in allowAndFinish or
 * rejectAndFinish, which notify the stored callback.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AnalyticsReporter;
import unnamed.AppHelper;
import permissions.dispatcher.PermissionRequest;
import unnamed.ScreenOrientationFixer;
import unnamed.SharedPrefsHelper;
import unnamed.StoragePermissionHelper2;
import unnamed.StringDecoder;
import unnamed.UserPrefs;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static so the caller's callback reaches the activity instance that requestPermission starts;
     * it must be set before the activity launches, because onCreate may reject immediately.
     */
    public static PermissionCallback mDramaPermissionCallback;
    // a denial suppresses the request for one day
    private static final long INTERVAL_TIME = 1000L * 60 * 60 * 24;

    /**
     * Reports resume before finishing, and calls overridePendingTransition(0, 0) after
     * super.finish so the screen closes without an animation.
     */
    @Override
    public void finish() {
        AnalyticsReporter.reportResume(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // Within the denial window the layout is never inflated and the callback gets onRejected
        // straight away.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);

            TextView title = findViewById(R.id.tv_title);
            title.setText(StringDecoder.decrypt(
                    new byte[]{},
                    new byte[]{}
            ));

            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString spanStorage = new SpannableString(StringDecoder.decrypt(
                    new byte[]{}, new byte[]{}
            ));
            // Bolds characters 0 to 5; setSpan throws IndexOutOfBoundsException if the decoded
            // text is shorter than 5 characters.
            spanStorage.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    5,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            permissionStorage.setText(spanStorage);

            TextView permissionPhoneState = findViewById(R.id.permission_phonestate);
            SpannableString spanPhoneState = new SpannableString(StringDecoder.decrypt(
                    new byte[]{}, new byte[]{}
            ));
            // Same rule with 8 characters: the decoded text must be at least that long.
            spanPhoneState.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    8,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            permissionPhoneState.setText(spanPhoneState);

            // Both branches report stage 2_1, and only the storage branch also reports 2_2; the
            // phone-state row is hidden when that permission is not needed.
            if (isNotNeedImeiPermission()) {
                permissionPhoneState.setVisibility(View.GONE);
                StoragePermissionHelper2.requestPhoneStatePermission(this);
                AnalyticsReporter.reportPingStage2_1();
            } else {
                StoragePermissionHelper2.requestStoragePermission(this);
                AnalyticsReporter.reportPingStage2_1();
                AnalyticsReporter.reportPingStage2_2();
            }
        }
    }

    /**
     * With no saved time the default 0 makes the difference huge, so the result is false. Example:
     * a denial saved at T gives true at T + 3 h (10,800,000 < 86,400,000 ms) and false again from
     * T + 24 h. A clock set back before T also gives true.
     */
    private static boolean hasDenied() {
        SharedPrefsHelper sp = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        long lastShowTime = sp.getLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}), 0L);
        return (System.currentTimeMillis() - lastShowTime) < INTERVAL_TIME;
    }

    /**
     * Only the plain denied handlers call this; never-ask-again outcomes save no time.
     */
    private static void saveDenied() {
        SharedPrefsHelper sp = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sp.putLong(StringDecoder.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.commitAsync();
    }

    /**
     * Returns false once every required permission is granted; otherwise returns true unless a
     * denial was saved within the last day.
     */
    public static boolean needRequestPermission(Context context) {
        if (hasPermission(context)) {
            return false;
        }

        return !hasDenied();
    }

    public static boolean hasStoragePermission() {
        boolean has = PermissionUtils.isGranted(
                StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
        return has;
    }

    /**
     * The prefixed string built from the result is not returned; the method returns only the grant
     * flag.
     */
    public static boolean hasPhoneStatePermission() {
        boolean has = PermissionUtils.isGranted(
                StringDecoder.decrypt(new byte[]{}, new byte[]{})
        );
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        String prefix = StringDecoder.decrypt(
                new byte[]{},
                new byte[]{}
        );
        StringBuilder builder = new StringBuilder().append(prefix);
        String hasPermission = builder.append(has).toString();
        return has;
    }

    /**
     * True on Android Q and above, and also below Q when isDefaultValueStored is false. The
     * phone-state permission is therefore needed only below Q with the default value stored.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean notNeed = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && UserPrefs.getInstance().isDefaultValueStored());
        if (notNeed) {
            StringDecoder.decrypt(new byte[]{}, new byte[]{});
            StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        return notNeed;
    }

    /**
     * Checks two permissions or three, depending on isNotNeedImeiPermission;
     * PermissionUtils.isGranted is true only when every listed permission is granted.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{})
            );
        } else {
            return PermissionUtils.isGranted(
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{}),
                    StringDecoder.decrypt(new byte[]{}, new byte[]{})
            );
        }
    }

    /**
     * Starts the activity from the application context through ActivityUtils, after storing the
     * callback.
     */
    public static void requestPermission(PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    /**
     * Outcome when the full three-permission set is granted; both toggles are reported true.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportToggle2_11(true);
        AnalyticsReporter.reportToggle2_21(true);
        allowAndFinish();
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageShowRationale(final PermissionRequest request) {
        // Proceeds without any rationale UI, so the system dialog follows directly.
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageDenied() {
        // Saves the denial time to suppress requests for a day. The toggles report the actual
        // state of each group, since one group may be granted while the other was refused.
        saveDenied();

        AnalyticsReporter.reportToggle2_11(hasStoragePermission());
        AnalyticsReporter.reportToggle2_21(hasPhoneStatePermission());

        rejectAndFinish();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageNeverAskAgain() {
        // Unlike onStorageDenied, no denial time is saved, so the one-day window does not start
        // here.
        AnalyticsReporter.reportToggle2_11(hasStoragePermission());
        AnalyticsReporter.reportToggle2_21(hasPhoneStatePermission());

        rejectAndFinish();
    }

    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportToggle2_11(true);
        allowAndFinish();
    }

    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateDenied() {
        // In the storage-only set a denial means storage is not granted, so false is reported
        // without checking.
        saveDenied();
        AnalyticsReporter.reportToggle2_11(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportToggle2_11(false);
        rejectAndFinish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first; the request code and grant results then go to
        // StoragePermissionHelper2.
        StoragePermissionHelper2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * finish runs first, reporting resume through the override, and only then is the stored
     * callback notified.
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    public interface PermissionCallback {
        void onRejected();
        void onAllowed();
    }
}
