package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the answer of an Alipay authorisation (AuthTask.authV2): the result status, the result code and,
 * from the result text (key=value pairs joined by '&'), the Alipay open id and user id.
 */
public class ParamParser {
    private String resultStatus;
    private String resultCode;
    private String alipayOpenId;
    private String userId;

    public ParamParser(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        String result = null;
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = entry.getValue();
            }
        }
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                alipayOpenId = value;
            } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultCode = value;
            } else if (TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = value;
            }
        }
    }

    /** the result status of the authorisation */
    public String getAppKey() {
        return resultStatus;
    }

    /** the result code */
    public String getDeviceModel() {
        return resultCode;
    }

    /** the Alipay open id */
    public String getDeviceId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
