package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value store of string settings (the debug panel's values: fake eCPM, float-window URL, debug switches,
 * device number), kept in the app's private preferences.
 */
public final class MediaStoreKv {
    private static final MediaStoreKv INSTANCE = new MediaStoreKv();

    private MediaStoreKv() {
    }

    public static MediaStoreKv getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences("media_store_kv", Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
