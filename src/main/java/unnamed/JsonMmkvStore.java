/*
 * Stores, checks, removes and reads string values in one MMKV instance, each described by a
 * JSONObject. The object supplies a number and, for saving and reading, a value or default. The
 * storage key is a fixed prefix followed by that number, so all four methods address the same
 * entry for the same number. Reads fall back to the settings SharedPreferences under the same key
 * when MMKV gives back the default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

//对应json格式的mmkv
public class JsonMmkvStore {

    /**
     * Id of the MMKV instance that MmkvManager is asked for on every call; it is fixed for the
     * life of the process.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void removeValue(JSONObject jsonObject) {

        // optString yields an empty string when the field is missing, so such a request addresses
        // the entry whose key is just the prefix.
        String propNumber = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null MMKV instance makes removal a silent no-op.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + propNumber);
        }
    }

    // 本地是否存有该值
    public static boolean removeValueCheck(JSONObject jsonObject) {
        String propNumber = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // Only checks for the key and removes nothing; it is false when the MMKV instance is
        // unavailable.
        return mmkv != null && mmkv.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + propNumber);
    }

    public static boolean saveValue(JSONObject jsonObject) {
        String propNumber = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String propValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Returns MMKV's own success flag; false also covers a missing MMKV instance.
            boolean ret = mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + propNumber, propValue);
            return ret;
        }
        return false;
    }

    public static String readValue(JSONObject jsonObject) {
        String propNumber = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The default is an empty string when the JSON has no default field, and it is also what
        // comes back when MMKV holds no entry.
        String dftValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String ret = "";

        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            ret = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + propNumber, dftValue);
        }

        // mmkv中没有值时，回退到SharedPreferences中读取
        if (dftValue.equals(ret)) {
            // Any result equal to the default triggers the fallback, including a value that was
            // stored in MMKV and happens to equal the default.
            String tryRet = SharedPrefsHelper.openSettingsPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + propNumber, dftValue);
            return tryRet;
        } else {
            return ret;
        }

    }


}
