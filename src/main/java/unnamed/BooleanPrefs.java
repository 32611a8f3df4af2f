/*
 * Stores one on/off flag in the web preferences of the application, under a single key shared by
 * the reader and the writer, and exposes it through one lazily created instance.
 */
package unnamed;

public class BooleanPrefs implements FlagStorage {

    @Override
    public boolean isEnabled() {
        return SharedPrefsHelper.openWebPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean value) {
        SharedPrefsHelper prefsHelper = SharedPrefsHelper.openWebPrefs(AppHelper.getApplication());
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // The put is only staged until commit2 runs; its result is returned, so callers can tell
        // whether the write went through.
        return prefsHelper.commit2();
    }

    public static BooleanPrefs getInstance() {
        return InstanceHolder.getInstance();
    }

    //延迟加载单例模式
    public static class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first initialized, which happens on the first
         * getInstance call rather than when BooleanPrefs loads.
         */
        private static final BooleanPrefs instance = new BooleanPrefs();

        private InstanceHolder() {
        }

        public static BooleanPrefs getInstance() {
            return instance;
        }
    }
}
