/*
 * Acts as one shared SettingsStore3 that reads and writes values through SharedPrefsHelper,
 * opening the file from openUserPrefs or openWebPrefs per call, with each key produced by
 * StringDecoder.decode. The enabled flag lives only in the in-memory flagCache, so it is lost when
 * the process ends. Writers finish with commitAsync, and readers fall back to an empty set or an
 * empty string when nothing is stored.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppPreferenceStore implements SettingsStore3 {

    private Map<String, Boolean> flagCache = new HashMap<>();

    public static AppPreferenceStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A missing key and a stored null both yield defaultValue, so the Boolean is never unboxed
     * from null.
     */
    private boolean getBooleanOrDefault(String key, boolean defaultValue) {
        if (!flagCache.containsKey(key)) {
            return defaultValue;
        } else if (flagCache.get(key) == null) {
            return defaultValue;
        } else return flagCache.get(key);
    }

    @Override
    public boolean contains2(String action) {
        SharedPrefsHelper prefs = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        Set<String> existingKeys = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return existingKeys.contains(action);
    }

    @Override
    public void setEnabled(boolean enabled) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    @Override
    public boolean isEnabled() {
        // Reads as true whenever nothing is cached under this key.
        return getBooleanOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countMatching(Set<String> keywords) {
        SharedPrefsHelper prefs = SharedPrefsHelper.openWebPrefs(AppHelper.getApplication());
        String all = StringDecoder.decode(new byte[]{}, new byte[]{});
        Set<String> storedKeywords = prefs.getStringSet(all, new HashSet<>());
        // The stored keywords are removed from the caller's own set, which is changed in place;
        // e.g. {a, b, c} with stored {b} becomes {a, c} and 2 is returned. A null argument yields
        // 0.
        if (keywords != null) {
            keywords.removeAll(storedKeywords);
            return keywords.size();
        }
        return 0;
    }

    @Override
    public String getValue() {
        SharedPrefsHelper prefs = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        String last = StringDecoder.decode(new byte[]{}, new byte[]{});
        return prefs.getString(last, "");
    }

    @Override
    public void setAll(Set<String> sites) {
        // A null set is ignored rather than clearing the stored one; otherwise the whole stored
        // set is replaced.
        if (sites == null) return;
        SharedPrefsHelper prefs = SharedPrefsHelper.openWebPrefs(AppHelper.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), sites);
        prefs.commitAsync();
    }

    @Override
    public void setValue(String value) {
        SharedPrefsHelper prefs = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        Set<String> existingKeys = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        existingKeys.add(value);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), existingKeys);
        prefs.commitAsync();
    }

    @Override
    public void clear() {
        SharedPrefsHelper prefs = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Uses TimeProvider's clock rather than the system clock and stores the moment as text in
        // the YYYY_MM_DD_HH_MM_SS style.
        String value = DateUtils3.formatDate(new Date(TimeProvider.getInstance().getCurrentMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS);
        prefs.putString(key, value);
        prefs.commitAsync();
    }

    private AppPreferenceStore() {
    }


    /**
     * Holder idiom: the JVM creates the instance once, on first access to this class, without
     * explicit locking.
     */
    public static class SingletonHolder {
        private static final AppPreferenceStore instance = new AppPreferenceStore();

        private SingletonHolder() {
        }

        public static AppPreferenceStore getInstance() {
            return instance;
        }
    }
}
