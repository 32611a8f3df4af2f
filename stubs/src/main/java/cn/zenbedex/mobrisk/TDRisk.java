// Stand-in for the device-risk SDK entry cn.zenbedex.mobrisk.TDRisk, from the project's callers. Init succeeds but
// there is no device fingerprint here: the black box is always empty ("no id"), also when asked by callback
// (answered on the main looper).
package cn.zenbedex.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private TDRisk() { }

    public static void initWithOptions(Context context, Builder builder) { }

    public static String getBlackBox() { return ""; }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(""));
    }

    public static class Builder {
        public Builder partnerCode(String partnerCode) { return this; }
        public Builder appKey(String appKey) { return this; }
        public Builder country(String country) { return this; }
        public Builder disableInstallPackageList() { return this; }
        public Builder disableSensor() { return this; }
    }
}
