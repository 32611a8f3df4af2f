package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public final class SharedPrefsHelper {

    private static volatile SharedPrefsHelper instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private SharedPrefsHelper() {
    }

    /**
     * Open settings prefs editor
     * @param context app context
     * @return shared prefs helper
     */
    public static SharedPrefsHelper openSettingsPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}),
                android.content.Context.MODE_PRIVATE);
    }

    /**
     * Open shared prefs editor
     * @param context app context
     * @return shared prefs helper
     */
    public static SharedPrefsHelper openDefaultPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), android.content.Context.MODE_PRIVATE);
    }

    /**
     * Clear the user, web and settings prefs, the MmkvManager data and web storage
     * @param context app context
     */
    public static void clearAllData(Context context) {
        openUserPrefs(context).clear2();
        openWebPrefs(context).clear2();
        openSettingsPrefs(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    /**
     * Open user preferences
     * @param context app context
     * @return shared prefs helper
     */
    public static SharedPrefsHelper openUserPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Clear WebView storage data
     */
    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * Open the settings, user and web preferences with the application context
     */
    public static void clearPrefs() {
        openSettingsPrefs(AppHelper.getApplication());
        openUserPrefs(AppHelper.getApplication());
        openWebPrefs(AppHelper.getApplication());
    }

    /**
     * Open web preferences
     * @param context app context
     * @return shared prefs helper
     */
    public static SharedPrefsHelper openWebPrefs(Context context) {
        return openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * Post a commit of the editor changes to the task runner
     * @param editor shared prefs editor
     */
    @SuppressLint("CommitPrefEdits")
    private static void commitInBackground(final SharedPreferences.Editor editor) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Open shared prefs by name
     * @param context app context
     * @param prefFileName preference file name
     * @param prefMode preference mode (MODE_PRIVATE, MODE_APPEND, etc.)
     * @return shared prefs helper or null if error
     */
    public static SharedPrefsHelper openPrefs(Context context, String prefFileName, int prefMode) {
        try {
            if (context != null) {
                SharedPrefsHelper helper = new SharedPrefsHelper();
                helper.prefs = context.getSharedPreferences(prefFileName, prefMode);
                helper.editor = helper.prefs.edit();
                return helper;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get singleton instance with double-checked locking
     * @param context app context
     * @return shared prefs helper instance
     */
    public static SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = openPrefs(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void putStringSet(String key, Set<String> values) {
        if (editor != null) {
            editor.putStringSet(key, values);
        }
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Set<String> getStringSet(String key, Set<String> valuesDefault) {
        return prefs != null ? prefs.getStringSet(key, valuesDefault) : valuesDefault;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    public long getLong(String key, long valueDefault) {
        return prefs != null ? prefs.getLong(key, valueDefault) : valueDefault;
    }

    public void commitAsync() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    public void remove2(String key) {
        prefs
                .edit()
                .remove(key)
                .commit();
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public float getFloat(String key, float valueDefault) {
        return prefs != null ? prefs.getFloat(key, valueDefault) : valueDefault;
    }

    public boolean commit2() {
        return editor != null ? editor.commit() : false;
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean getBoolean(String key, boolean valueDefault) {
        return prefs != null ? prefs.getBoolean(key, valueDefault) : valueDefault;
    }

    public String getString(String key, String valueDefault) {
        return prefs != null ? prefs.getString(key, valueDefault) : valueDefault;
    }

    public int getInt(String key, int valueDefault) {
        return prefs != null ? prefs.getInt(key, valueDefault) : valueDefault;
    }

    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
        } else {
            if (prefs != null) {
                editor = prefs.edit();
                editor.clear().commit();
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    /**
     * Check if key exists in prefs
     * @param key shared prefs key to check
     * @return true if key exists, false otherwise
     */
    public boolean contains(String key) {
        if (prefs != null && key != null) {
            return prefs.contains(key);
        }
        return false;
    }
}
