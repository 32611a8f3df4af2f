/*
 * Wraps three local stores behind one lazily created singleton: values opened through
 * SharedPrefsHelper on the application context, values in one MMKV instance chosen by mmkvId, and
 * an in-memory HashMap that lives only as long as the object. Most methods open the helper afresh
 * on each call, read or write one decoded key, and finish writes with commit2 or commitAsync. A
 * few methods combine stores with outside config: shouldShowAd joins isLoggedIn with
 * isFeatureDisabled, which defers to a non-null config override before it reads stored flags.
 * setLoginFlagAndNotify can also broadcast a change as a sticky EventBus event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * UserPrefs类：封装应用的本地存储（SharedPreferences、MMKV 和内存缓存）
 */
public class UserPrefs {
    // Singleton instance
    private static volatile UserPrefs instance;

    // MMKV 实例 ID
    private static final String mmkvId = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    // 内存缓存中的整数键
    private static final String intKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    // MMKV 中的计数键
    private static final String longKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    // 内存缓存中的布尔键
    private final String boolKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Key for the in-memory boolean that cacheBoolean writes and getCachedFlagDefaultTrue reads.
     */
    private final String boolMapKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Memory-only cache whose entries are never persisted, so they are gone after a process
     * restart and readers fall back to their defaults (false, -1 or true).
     */
    private HashMap<String, Object> cacheMap = new HashMap<String, Object>();

    /**
     * Double-checked locking: the unlocked check skips synchronizing once the instance exists, the
     * second check inside the lock stops two threads that both saw null from each creating one,
     * and the volatile field makes a thread see a fully built object.
     */
    public static UserPrefs getInstance() {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Tests the parity of the last character's char code, because Integer.valueOf(char) widens the
     * char to its int code rather than parsing it. For digits this matches the digit's parity
     * because '0' is 48: '4' is 52, so true, and '7' is 55, so false. Letters count by code too:
     * 'a' is 97, so false. A null or empty id returns false.
     */
    public static boolean isDeviceIdEven(Context context) {
        String deviceId = DeviceInfoBuilder.getDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            char lastChar = deviceId.charAt(deviceId.length() - 1);
            int lastDigit = Integer.valueOf(lastChar);
            return lastDigit % 2 == 0;
        }

        return false;
    }

    /**
     * Returns 0 both when no value is stored under longKey and when MmkvManager yields no
     * instance.
     */
    public static long getCounter() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.decodeLong(longKey, 0L);
        }
        return 0L;
    }

    /**
     * Reads through getCounter and stores that value plus one, so a stored 4 becomes 5; nothing is
     * written when the MMKV instance is null.
     */
    public static void incrementCounter() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            long currentCounter = getCounter();
            mmkv.encode(longKey, currentCounter + 1);
        }
    }

    /**
     * Returns 0 when the key has never been written.
     */
    public long getLongPref() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    /**
     * Reads from the mmkvId instance, defaulting to false when the key is absent.
     */
    public boolean getMmkvBoolean() {
        return MmkvManager.getInstance().getMmkv(mmkvId).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStringValue() {
        return MmkvManager.getInstance().getMmkv(mmkvId).decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the entry under boolKey and returns false when there is none.
     */
    public boolean getCachedBoolean() {
        if (cacheMap.containsKey(boolKey)) {
            return (boolean) cacheMap.get(boolKey);
        }
        return false;
    }

    public void setIntPref(int value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commit2();
    }

    /**
     * Returns false when the stored string equals the decoded constant and true for anything else,
     * including a missing key, which reads back as the empty default.
     */
    public boolean isDefaultValueStored() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        String value = sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        boolean IS_STORED = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value);
        if (IS_STORED) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * Both calls go through the singleton, and the && short-circuits, so isFeatureDisabled and its
     * config lookup run only when isLoggedIn is true.
     */
    public boolean shouldShowAd() {
        return getInstance().isLoggedIn() && !(getInstance().isFeatureDisabled());
    }

    public boolean isFlagEnabled() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Handles three cases. A missing or empty value is replaced by a decoded constant and
     * committed. A value equal to another decoded constant is overwritten and committed. Any other
     * value is left untouched.
     */
    public void initDefaultIfNeeded() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        String test = sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(test)) {
            sRemote_config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sRemote_config.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(test)) {
            sRemote_config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sRemote_config.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void saveStringToMmkv(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setTrueFlag() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        sRemote_config.commit2();
    }

    /**
     * Stores the int as its decimal string in MediaStoreKv, so 12 is written as "12".
     */
    public void reportIntValue(int value) {
        MediaStoreKv.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
    }

    public void setBooleanFlag(boolean value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commit2();
    }

    public void saveMmkvBoolean(boolean value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Returns -1 when the key is absent, maps to null, or holds a value that cannot be cast to
     * int, since the ClassCastException is caught. Values come from cacheInt.
     */
    public int getCachedInt() {
        if (cacheMap.containsKey(intKey)) {
            Object o = cacheMap.get(intKey);
            if (o != null) {
                try {
                    return (int) o;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public void setStringPref(String value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commit2();
    }

    /**
     * Writes the same way as setStringPref but finishes with commitAsync instead of commit2.
     */
    public void setStringPrefCommit(String value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commitAsync();
    }

    public void setLongPref(long value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commit2();
    }

    public void cacheBoolean(boolean value) {
        cacheMap.put(boolMapKey, value);
    }

    public void storeStringValue(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Defaults to true when the key has never been written, unlike isEnabledDefaultFalse.
     */
    public boolean isEnabledDefaultTrue() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public boolean isOptionEnabled() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public void setBoolPref(boolean value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sRemote_config.commit2();
    }

    /**
     * Only puts the value; no commit call follows the put in this method.
     */
    public void setStringPrefNoCommit(String value) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Persists the new value first and then checks isFlagEnabled; a LoginStateEvent is posted only
     * when that flag is true. Because the event is sticky, EventBus keeps the latest one, so
     * subscribers that register later still receive it.
     */
    public void setLoginFlagAndNotify(boolean newValue) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        sRemote_config.commit2();
        boolean isEnabled = isFlagEnabled();
        if (isEnabled) {
            EventBus.getDefault().postSticky(new LoginStateEvent(newValue));
        }
    }

    public String getPrefString() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Tests only whether the key is present, not what it holds, so any stored value counts.
     */
    public boolean isLoggedIn() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes null as the default, so callers get null rather than an empty string when the key is
     * missing.
     */
    @Nullable
    public String getNullableString() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public String getStringDefaultEmpty() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public int getIntPref() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Returns true when either the stored date or the formatted current date is empty. Otherwise
     * the result of DateUtils3.daysBetweenStrings(current, stored) must exceed 55: 56 gives true
     * and 55 gives false.
     */
    public boolean isDateExpired() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        String storedDate = sRemote_config.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String currentDate = DateUtils3.formatDate(new Date());
        if (TextUtils.isEmpty(storedDate) || TextUtils.isEmpty(currentDate)) {
            return true;
        }
        long diff = DateUtils3.daysBetweenStrings(currentDate, storedDate);
        boolean result = diff > 55;
        return result;
    }

    public void setBoolFlag(boolean newValue) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        sRemote_config.commit2();
    }

    /**
     * A non-null override from the ComponentManager config decides the result outright. Without
     * one, the stored value is read only when isFlagEnabled is true, and it defaults to true when
     * the key is absent. With the flag off the result is false.
     */
    public boolean isFeatureDisabled() {
        Boolean overrideValue = ComponentManager.Companion.getInstance().getConfig().getOverride();
        if (overrideValue != null) {
            return overrideValue;
        }
        if (isFlagEnabled()) {
            SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
            boolean value = sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
            return value;
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * Reads the value written by cacheBoolean; unlike getCachedBoolean, an absent entry yields
     * true.
     */
    public boolean getCachedFlagDefaultTrue() {
        if (cacheMap.containsKey(boolMapKey)) {
            return (boolean) cacheMap.get(boolMapKey);
        }
        return true;
    }

    public boolean isEnabledDefaultFalse() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getMmkvString() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        String str = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public boolean isFlagSetDefaultFalse() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void saveMmkvString(String value) {
        MmkvManager.getInstance().getMmkv(mmkvId).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public String getMmkvStringAlt() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        String str = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setFlagValue(boolean newValue) {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        sRemote_config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        sRemote_config.commit2();
    }

    /**
     * Any failure while getting or parsing the setting, such as a null or non-numeric string,
     * leaves the level at 0 and gives false. The comparison is strict: 10000 gives false and 10001
     * gives true.
     */
    public boolean isHighLevelUser() {
        int levelValue = 0;
        try {
            levelValue = Integer.parseInt(ComponentManager.Companion.getInstance().getAnalytics().getSettings().getValue());
        } catch (Exception e) {
            // 异常默认为0
        }
        return levelValue > 10000;
    }

    public void cacheInt(int value) {
        cacheMap.put(intKey, value);
    }

    /**
     * Reads from MediaStoreKv with a decoded default and parses the result; a string that does not
     * parse throws NumberFormatException to the caller. A parsed 0 is replaced by
     * AppConstants5.constantCode01, and any other number is returned as is.
     */
    public int getRemoteConfigInt() {
        String value = MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fqValue = Integer.parseInt(value);
        if (fqValue == 0) {
            return AppConstants5.constantCode01;
        }
        return fqValue;
    }

    public boolean isDisabledDefaultFalse() {
        SharedPrefsHelper sRemote_config = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
        return sRemote_config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns false without consulting any store.
     */
    public boolean isDisabled() {
        return false;
    }
}
