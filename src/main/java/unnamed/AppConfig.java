/*
 * Supplies the app-wide settings declared by AppSettings from one object built around the
 * Application. Most string settings come from StringDecoder.decode over byte arrays held in the
 * code. The channel name comes from a manifest meta-data entry, the version code from
 * BuildInfo.current, and cache size and retry count from AppConstants3. No getter writes a field,
 * so once the constructor has run the getters can be called in any order. The reserved getters
 * after the marker comment return fixed values.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfig implements AppSettings {
    /** The product's code in the app family; the main business service (checkChannelFeature) tells 274 and 275 apart. None is set for this build. */
    public static int productCode;

    /**
     * Set only by the constructor and handed back unchanged by getApplicationContext.
     */
    private Application application;

    public AppConfig(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getServerUrl() {
        // Decodes a new pair of byte arrays on every call and stores no result, so every getter of
        // this form repeats the decoding each time it is called.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        // Read at each call rather than copied at construction, so it follows whatever
        // BuildInfo.current holds at that moment.
        return BuildInfo.current.versionCode;
    }

    @Override
    public String getChannelName() {
        // The meta-data key is decoded first, then looked up among the application's manifest
        // meta-data through MetaDataUtils.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getDeviceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTrackUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackName() {
        // TextUtils.isEmpty treats both null and a zero-length string as empty. When the checked
        // text is empty the result is getDefaultName(), otherwise that text.
        return TextUtils.isEmpty("") ? getDefaultName() : "";
    }

    @Override
    public int getMaxCacheSize() {
        // This getter and getRetryCount pass through constants from AppConstants3, so changing
        // those values means editing that class, not this one.
        return AppConstants3.MAX_CACHE_SIZE;
    }

    @Override
    public long getCacheExpiryMillis() {
        // Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000, which fits in int and is widened
        // to long on return.
        return 10 * 60 * 1000;
    }

    @Override
    public int getRetryCount() {
        return AppConstants3.RETRY_COUNT;
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProjectId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBundleId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecretKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPlatformTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegionCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getEnvironmentName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCompanyName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultName() {
        // getFallbackName takes its result from this getter when its checked text is empty.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 以下为占位内容

    @Override
    public int getStatusCode() {return 102;}

    /**
     * These reserved string getters return an empty string rather than null, so callers can use
     * the result without a null check.
     */
    @Override
    public String getReservedValue01() {return "";}

    @Override
    public String getReservedValue02() {return "";}

    @Override
    public String getReservedValue03() {return "";}

    @Override
    public String getReservedValue04() {return "";}

    @Override
    public String getReservedValue05() {return "";}

    @Override
    public String getReservedValue06() {return "";}

    @Override
    public String getReservedValue07() {return "";}

    @Override
    public String getReservedValue08() {return "";}

    @Override
    public String getReservedValue09() {return "";}

    @Override
    public String getReservedValue10() {return "";}

    @Override
    public String getReservedValue11() {return "";}

    @Override
    public String getReservedValue12() {return "";}

    @Override
    public String getReservedValue13() {return "";}

    @Override
    public String getReservedValue14() {return "";}

    @Override
    public String getReservedValue15() {return "";}

    @Override
    public String getReservedValue16() {return "";}

    @Override
    public String getReservedValue17() {return "";}

    @Override
    public String getReservedValue18() {return "";}

    @Override
    public String getReservedValue19() {return "";}

    @Override
    public String getReservedValue20() {return "";}

    @Override
    public String getReservedValue21() {return "";}

    @Override
    public String getReservedValue22() {return "";}

    @Override
    public String getReservedValue23() {return "";}

    @Override
    public String getReservedValue24() {return "";}

    @Override
    public String getReservedValue25() {return "";}

    @Override
    public String getReservedValue26() {return "";}

    @Override
    public String getReservedValue27() {return "";}

    @Override
    public String getReservedValue28() {return "";}

    @Override
    public String getReservedValue29() {return "";}

    @Override
    public String getReservedValue30() {return "";}

    @Override
    public String getReservedValue31() {return "";}

    @Override
    public String getReservedValue32() {return "";}

    @Override
    public String getReservedValue33() {return "";}

    @Override
    public String getReservedValue34() {return "";}

    @Override
    public String getReservedValue35() {return "";}

    @Override
    public String getReservedValue36() {return "";}

    @Override
    public String getReservedValue37() {return "";}

    @Override
    public String getReservedValue38() {return "";}

    @Override
    public String getReservedValue39() {return "";}

    @Override
    public String getReservedValue40() {return "";}

    @Override
    public String getReservedValue41() {return "";}

    /**
     * Unlike the reserved string getters above, this getter and the next return null, so callers
     * must check the value before using it.
     */
    @Override
    public String getReservedNullValue01() {return null;}

    @Override
    public String getReservedNullValue02() {return null;}

    @Override
    public String getReservedValue42() {return "";}

    /**
     * Boxed Float so it can hold null; unboxing the result into a float would throw
     * NullPointerException.
     */
    @Override
    public Float getReservedFloatValue() {return null;}
}
