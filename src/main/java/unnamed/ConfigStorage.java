/*
 * Keeps one JSON string in an MMKV instance under a fixed value key and reads it back. loadConfig
 * calls readConfigJson and parses the text into AdDailyStats with fastjson, so both paths use the
 * same instance id and key.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 配置存储类
 * 用于存储和读取配置到MMKV，值为JSON字符串
 */
public class ConfigStorage {

    // MMKV 存储的标识
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 读取存储的配置
     * @return 配置对象，解析失败则返回null
     */
    public static AdDailyStats loadConfig() {
        String jsonString = readConfigJson();

        try {
            // A parse exception is swallowed and the method falls through to return null, so
            // callers get null for malformed text.
            AdDailyStats json = JSON.parseObject(jsonString, AdDailyStats.class);
          return json;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 存储配置到MMKV
     * @param config JSON字符串
     */
    public static void saveConfig(String config) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(configKey);
        if (mmkv != null) {
            // If MmkvManager returns no instance, the write is dropped without any signal to the
            // caller.
            mmkv.encode(valueKey, config);
        }
    }

    /**
     * 读取配置JSON字符串
     * @return JSON字符串，如果不存在则返回空字符串
     */
    public static String readConfigJson() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(configKey);
        String jsonString = mmkv != null ? mmkv.decodeString(valueKey, "") : "";
        return jsonString;
    }
}
