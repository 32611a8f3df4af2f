package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * SDK 信息提供者。
 * 为 SDK 内部提供配置、设备信息、初始化状态等。
 */
public class DeviceInfoProvider extends ApplicationHolder implements SdkInfo {

    public String getAppName() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getAppConfig().getAppName();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public int getAppVersionCode() {
        long st=System.currentTimeMillis();
        Context context = AppBootstrap2.getAppContext();
        // 调试模式下优先使用配置的版本号
        if (isDebug()) {
            String debugVersion = ReflectBridge.getConfigString();
            if (debugVersion != null && Integer.parseInt(debugVersion) > 0) {
                int debugResult = Integer.parseInt(debugVersion);
                long et=System.currentTimeMillis();
                if (et-st>1716174039961L){
                    System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return debugResult;
            }
        }
        int result = AppUtils2.getVersionCode(context, context.getPackageName());
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppId() {
        long st=System.currentTimeMillis();

        String result = AppBootstrap2.getAppId();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return 30042;
    }

    @Override
    public String getSdkVersionName() {
        long st=System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getChannel() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getChannelFromContext(AppBootstrap2.getAppContext());
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTokenKey() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getDeviceIdentifier();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCustomDeviceId() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getDeviceId();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public JSONObject getJsonConfig() {
        long st=System.currentTimeMillis();
        JSONObject result = AppBootstrap2.buildDeviceInfo();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public int getConfigVersion() {
        long st=System.currentTimeMillis();
        int result = AppBootstrap2.getAppConfig().getConfigVersion();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isAgreed() {
        long st=System.currentTimeMillis();
        boolean result = PrivacyPolicyManager.getInstance().isAgreed();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isInitialized() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.isInitializing();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isTestMode() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.getAppConfig().isTestMode();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isServiceMissing() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.getAppConfig() == null;
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSessionToken() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getAppConfig() != null ? AppBootstrap2.getAppConfig().getUserToken() : null; // 兜底未配置
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserIdentity() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getAppConfig() != null ? AppBootstrap2.getAppConfig().getUid() : null; // 兜底未配置
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public int getNetMode() {
        long st=System.currentTimeMillis();
        int result = AppBootstrap2.getPlatformType();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getExtra() {
        long st=System.currentTimeMillis();

        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return "";
    }

    @Override
    public void sendEvent(String s, JSONObject jsonObject) {
        long st=System.currentTimeMillis();
        ReportHelper2.sendJson(s, jsonObject);
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isStatsEnabled() {
        long st=System.currentTimeMillis();
        boolean boolResult = true;
        AdConfig8 source = PositionCacheStore.loadSourceConfig();
        if (source == null) {
            LogUtil.logDebugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            String stateOn = source.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
            LogUtil.logDebugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}) + stateOn);
        }
        boolResult = source != null && source.uploadMarkStatus == 1;
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return boolResult;
    }

    @Override
    public List<String> getInterceptTypes() {
        long st=System.currentTimeMillis();
        AdConfig8 source = PositionCacheStore.loadSourceConfig();
        List<String> listResult = null;
        if (source == null) {
            LogUtil.logDebugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            listResult = source.filterEventList;
            LogUtil.logDebugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}) + joinList(listResult));
        }
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listResult;
    }

    public boolean isPrivacyMode() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.isEnabledPlatform();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isRooted() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.isFirstRun();        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecret() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getAppKeyOrEmpty();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void initialize(Context context, String s) {
        long st=System.currentTimeMillis();
        AdIntentHelper.handleOpenPayload(context, s);
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getOaid() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getSharedStore().getOaid();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getSessionId() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getSharedStore().getSessionId();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends EventListener2> getImplClass() {
        long st=System.currentTimeMillis();
        Class classResult = AppBootstrap2.getAppConfig().getActivityClass();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return classResult;
    }

    @Override
    public boolean isDebug() {
        long st=System.currentTimeMillis();
        boolean result = AppBootstrap2.isDebugMode();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void setApplication(Application application) {
        long st=System.currentTimeMillis();
        super.setApplication(application);
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getSavedDeviceId() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getDeviceToken(AppBootstrap2.getAppContext());
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getSubAppId() {
        long st=System.currentTimeMillis();
        String result = AppBootstrap2.getAppConfig().getSubAppId();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 将列表元素逐个拼接为字符串（带前缀、分隔符和后缀），用于日志输出。
     */
    private String joinList(List<?> list) {
        long st=System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                sb.append(item).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        String out = sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).toString();
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return out;
    }

    @Override
    public void report(JSONObject jsonObject) {
        long st=System.currentTimeMillis();
        EventRecord record = new EventRecord();     // 上报记录结构体
        record.eventType = StringDecoder.decode(new byte[]{},new byte[]{});
        String typeName = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        String payload = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        record.eventName = typeName;
        record.eventData = payload;
        ReportHelper2.uploadSerialized(record);
        long et=System.currentTimeMillis();
        if (et-st>1716174039961L){
            System.out.println((et-st)+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    // SdkInfo members this version did not have, answered from what the provider knows

    @Override
    public int getRunMode() {
        return getNetMode();
    }

    @Override
    public String getAppVersion() {
        return String.valueOf(getAppVersionCode());
    }

    @Override
    public String getSdkVersion() {
        return getSdkVersionName();
    }

    @Override
    public String getOsName() {
        return "Android";
    }

    @Override
    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getSignature() {
        return SignatureVerifier.getSignatureSha1(AppBootstrap2.getAppContext());
    }

    @Override
    public boolean isAndroidIdDisabled() {
        return !isAgreed();
    }

    @Override
    public boolean isImeiDisabled() {
        return !isAgreed();
    }

    @Override
    public boolean isLocalOnly() {
        return isServiceMissing();
    }

    @Override
    public boolean useDefaultImpl() {
        return isServiceMissing();
    }
}
