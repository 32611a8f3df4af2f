package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;

/** Reports the device to the analytics (AdLauncher at prepare and release, ConsentStore when consent is reset). */
public class ReportUtils2 {

    /** The device and version identity properties. */
    public static void reportDeviceInfoAlt(Context context) {
        SensorsTracker.trackDeviceInfo(context);
    }

    /** The full device info, as a profile. */
    public static void reportFullInfo(Context context) {
        SensorsTracker.uploadProfile(DeviceInfoBuilder.buildFullInfo(context), false);
    }

    /** The device id, hashed, as the login id. */
    public static void reportHashedDeviceId(Context context) {
        String deviceId = DeviceInfoBuilder.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            SensorsTracker.trackLoginId(EncryptUtils.encryptMD5ToString(deviceId));
        }
    }
}
