/*
 * Declares 67 getters and no default methods, so an implementing class must supply every value
 * itself; nothing here caches, checks or combines them.
 */
package unnamed;

import android.app.Application;

/**
 * 应用的基本设置：服务地址、渠道、版本、密钥与各项保留值（AppConfig 给出本应用的取值）。
 */
public interface AppSettings {
    /**
     * Typed as Application, not Context, so callers can make application-level calls without a
     * cast.
     */
    Application getApplicationContext();
    String getServerUrl();
    String getApiHost();
    int getVersionCode();
    String getChannelName();
    String getDeviceKey();
    String getAppKey();
    String getTrackUrl();
    String getFallbackName();
    int getMaxCacheSize();
    /**
     * A long, unlike the int limits around it, so a span past Integer.MAX_VALUE milliseconds
     * (about 24.8 days) still fits.
     */
    long getCacheExpiryMillis();
    int getRetryCount();
    String getAppSecret();
    String getProjectId();
    String getBundleId();
    String getSecretKey();
    String getPlatformTag();
    String getRegionCode();
    String getEnvironmentName();
    String getCompanyName();
    String getDefaultName();
    int getStatusCode();
    /**
     * The reserved strings are numbered 01 to 42, with the two ReservedNullValue getters placed
     * between 41 and 42; each is its own method, so adding one changes every implementer.
     */
    String getReservedValue01();
    String getReservedValue02();
    String getReservedValue03();
    String getReservedValue04();
    String getReservedValue05();
    String getReservedValue06();
    String getReservedValue07();
    String getReservedValue08();
    String getReservedValue09();
    String getReservedValue10();
    String getReservedValue11();
    String getReservedValue12();
    String getReservedValue13();
    String getReservedValue14();
    String getReservedValue15();
    String getReservedValue16();
    String getReservedValue17();
    String getReservedValue18();
    String getReservedValue19();
    String getReservedValue20();
    String getReservedValue21();
    String getReservedValue22();
    String getReservedValue23();
    String getReservedValue24();
    String getReservedValue25();
    String getReservedValue26();
    String getReservedValue27();
    String getReservedValue28();
    String getReservedValue29();
    String getReservedValue30();
    String getReservedValue31();
    String getReservedValue32();
    String getReservedValue33();
    String getReservedValue34();
    String getReservedValue35();
    String getReservedValue36();
    String getReservedValue37();
    String getReservedValue38();
    String getReservedValue39();
    String getReservedValue40();
    String getReservedValue41();
    String getReservedNullValue01();
    String getReservedNullValue02();
    String getReservedValue42();
    /**
     * The only boxed return type: unlike the int getters it can return null, so callers should not
     * unbox it unchecked.
     */
    Float getReservedFloatValue();
}
