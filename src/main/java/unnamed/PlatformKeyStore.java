/*
 * Lazily created singleton that holds per-platform credential records in memory and mirrors them
 * to an MMKV store as JSON. The constructor reads the saved JSON once into a map. The four getters
 * look up one record by platform and type and return a single field, or the caller's default.
 * update swaps the whole map and writes it back, so later instances and restarts see the same
 * data.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * Platform keys held in memory and persisted to MMKV.
 */
public final class PlatformKeyStore {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile PlatformKeyStore instance;

    private final MMKV mmkv;

    /**
     * Keyed by platform and type concatenated with no separator. It stays null when the stored
     * JSON parses to nothing, and every getter then falls back to its default.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private PlatformKeyStore() {
        mmkv = MmkvHelper.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Parses the stored string with fastjson, using a Gson TypeToken only to supply the
        // generic Map type for the values.
        platformKeys = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})),
                new TypeToken<Map<String, ContentPlatformKey>>() {
                }.getType());
    }

    public static PlatformKeyStore getInstance() {

        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        return instance;
    }

    /**
     * With platform "a" and type "b" the lookup key is "ab". A missing record or an empty or null
     * appKey returns def. The other three getters follow the same steps for their own fields.
     */
    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String def) {
        ContentPlatformKey platformKey = null;
        if (platformKeys != null) {
            platformKey = platformKeys.get(platform + type);
        }
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appKey)) {
            return platformKey.appKey;
        } else {
            return def;
        }
    }

    public String getAppSecret(@ContentPlatform String platform, @ContentPlatformType String type, String def) {
        ContentPlatformKey platformKey = null;
        if (platformKeys != null) {
            platformKey = platformKeys.get(platform + type);
        }
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey)) {
            return platformKey.appSecureKey;
        } else {
            return def;
        }
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String def) {
        ContentPlatformKey platformKey = null;
        if (platformKeys != null) {
            platformKey = platformKeys.get(platform + type);
        }
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appPartner)) {
            return platformKey.appPartner;
        } else {
            return def;
        }
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String def) {
        ContentPlatformKey platformKey = null;
        if (platformKeys != null) {
            platformKey = platformKeys.get(platform + type);
        }
        if (platformKey != null && !TextUtils.isEmpty(platformKey.appId)) {
            return platformKey.appId;
        } else {
            return def;
        }
    }


    /**
     * Stores the caller's map by reference, so later changes to that map affect lookups until the
     * next update. It then persists the map as JSON under the store's key.
     */
    public void update(Map<String, ContentPlatformKey> platformKeys) {
        this.platformKeys = platformKeys;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
    }


}
