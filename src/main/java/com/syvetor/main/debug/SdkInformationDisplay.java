/*
 * Shows a dialog listing, one per line, the device's API level, the app's target SDK, and the
 * app's version name and code.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

/**
 * 调试：弹窗展示 SDK 信息（系统版本、目标版本、应用版本）
 */
public class SdkInformationDisplay {

    public static void showSdkInformation(Activity activity) {
        // A null or finishing activity is skipped, because a dialog can't be attached to a page
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = "API " + Build.VERSION.SDK_INT
                + "\ntarget " + activity.getApplicationInfo().targetSdkVersion
                + "\napp " + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")";
        new AlertDialog.Builder(activity)
                .setTitle("SDK")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
