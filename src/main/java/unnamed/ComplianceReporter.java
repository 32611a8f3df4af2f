/*
 * Uploads a compliance degree as a one-field JSON profile through SensorsTracker. Any exception is
 * swallowed, so a failed report never reaches the caller.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 合规统计上报
 */
public class ComplianceReporter {

    private static final String KEY_DEGREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportComplianceDegree(String degree) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KEY_DEGREE, degree);
            SensorsTracker.uploadProfile(jsonObject, false);
        } catch (Exception ignored) {

        }
    }
}
