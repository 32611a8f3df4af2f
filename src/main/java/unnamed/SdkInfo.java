/*
 * Declares getters plus two outbound calls, so an implementation decides every value the SDK reads
 * and where its events go.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

// What the host app tells the ad/stat SDK about itself (ids, versions, run mode, switches); a module of ModuleManager.
public interface SdkInfo extends AdModule {

    int getRunMode();

    int getNetMode();

    boolean isDebug();

    String getAppId();

    String getAppVersion();

    String getChannel();

    int getSDKVersionCode();

    String getSdkVersion();

    String getSdkVersionName();

    String getOsName();

    String getTimeZone();

    String getSignature();

    String getSecret();

    String getSessionToken();

    String getTokenKey();

    String getUserIdentity();

    String getCustomDeviceId();

    String getSavedDeviceId();

    boolean isAndroidIdDisabled();

    boolean isImeiDisabled();

    boolean isLocalOnly();

    boolean isStatsEnabled();

    boolean isDisabled();

    List<String> getInterceptTypes();

    boolean useDefaultImpl();

    /**
     * Returns a class that must extend EventListener2; useDefaultImpl sits beside it as a separate
     * switch.
     */
    Class<? extends EventListener2> getImplClass();

    /**
     * sendEvent takes an event name with JSON params, while report takes the params alone.
     */
    void sendEvent(String event, JSONObject params);

    void report(JSONObject params);
}
