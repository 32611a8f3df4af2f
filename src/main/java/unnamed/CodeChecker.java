package unnamed;

import android.text.TextUtils;

/**
 * The device's test-group digit: the hex value of the last character of its device id.
 * Server configs name the groups they apply to by this digit.
 */
public final class CodeChecker {

    private CodeChecker() {
    }

    /** The group value of one device-id character (its hex value; other characters fold into 0-15). */
    public static int charCheckValue(char c) {
        int digit = Character.digit(c, 16);
        return digit >= 0 ? digit : c % 16;
    }

    /** The group digit of a device id, from its last character as it stands. */
    public static int decodeIndex(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        return charCheckValue(deviceId.charAt(deviceId.length() - 1));
    }

    /** This device's group digit. */
    public static int currentCheckDigit() {
        String deviceId = DeviceInfoBuilder.getDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        return charCheckValue(Character.toLowerCase(deviceId.charAt(deviceId.length() - 1)));
    }

    /** Whether a configured group names this device's group. */
    public static boolean matchesCurrent(String group) {
        return !TextUtils.isEmpty(group) && group.trim().equals(String.valueOf(currentCheckDigit()));
    }

    /** The code of a device id shown on the debug page: the id followed by its group digit. */
    public static String buildCode(String deviceId) {
        return deviceId + "-" + decodeIndex(deviceId);
    }

    /** The test code for an id typed on the debug page. */
    public static String generateCode(String input) {
        if (input == null) {
            return "";
        }
        return buildCode(input.trim());
    }
}
