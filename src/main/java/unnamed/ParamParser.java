package unnamed;

import java.util.Map;

/**
 * Reads the answer of an Alipay authorisation (AuthTask.authV2) under the names AlipayAuth calls; the answer is
 * parsed by {@link ReferrerParams} (result status, result text, memo; from the result text's key=value pairs the
 * Alipay open id, the auth code, the result code and the user id).
 */
public class ParamParser extends ReferrerParams {

    public ParamParser(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult, removeBrackets);
    }

    /** the result status of the authorisation */
    public String getAppKey() {
        return getPrimary();
    }

    /** the result code */
    public String getDeviceModel() {
        return getPartThree();
    }

    /** the Alipay open id */
    public String getDeviceId() {
        return getPartOne();
    }

    public String getUserId() {
        return getPartFour();
    }
}
