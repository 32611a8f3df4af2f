/*
 * Builds a debug panel section listing the app's package, version, Android ID and device. Each row
 * is a button labelled "name: value", and clicking it copies only the value to the clipboard.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

/**
 * 调试：展示应用与设备信息，点一项把它复制到剪贴板
 */
public class InformationDisplay {

    public static DebugModel createModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "information")
                .appendItem(infoItem("package", AppUtils.getAppPackageName()))
                .appendItem(infoItem("version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(infoItem("android id", DeviceUtils.getAndroidID()))
                .appendItem(infoItem("device", Build.MANUFACTURER + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT));
    }

    /**
     * Returns the same model as createModel, for callers that use this name.
     */
    public static DebugModel createDebugModel(Activity activity) {
        return createModel(activity);
    }

    private static com.talratra.guang.debugtools.model.subitem.DebugModelItem infoItem(String name, final String value) {
        // Both the label and the copied value are captured when the row is built, so a later
        // change is not shown until createModel runs again.
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(name + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardUtils.copyText(value);
            }
        });
    }
}
