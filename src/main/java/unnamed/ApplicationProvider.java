/*
 * A single eagerly built instance owns one Config, so the meta-data Bundle fetched from the
 * PackageManager on first use is kept for the life of the process and shared by every getter. Each
 * getter is one lookup in that Bundle through a typed helper: text getters convert any stored
 * value, int getters accept only an Integer, and getConstantKey36 takes any Number. AppHelper.init
 * must run before the first getter, since the lookup starts from AppHelper.getApplication().
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The host app's configuration (keys, ids, channel ...) as AppConstants5 reads it: the meta-data of the
 * application in the manifest, under the getter's name; "" or 0 where the manifest has none.
 */
public final class ApplicationProvider {
    private static final ApplicationProvider INSTANCE = new ApplicationProvider();
    /**
     * The only Config handed out; getConfig returns this same object each time, which is what lets
     * the Bundle cache be shared.
     */
    private final Config config = new Config();

    private ApplicationProvider() {
    }

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The getters form a flat list with no validation; adding one means adding a meta-data entry
     * whose name equals the method name exactly.
     */
    public static final class Config {
        /**
         * Null until the first successful load; a failed load never stores anything here.
         */
        private Bundle metaData;

        /**
         * A success is cached, including an app with no meta-data at all, for which an empty
         * Bundle is stored so the PackageManager is not asked again. A failure, such as a null
         * application before AppHelper.init throwing a NullPointerException that the catch takes,
         * returns a fresh empty Bundle without caching it, so a later call tries again.
         */
        private Bundle metaData() {
            if (metaData == null) {
                try {
                    Context context = AppHelper.getApplication();
                    ApplicationInfo info = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    metaData = info.metaData != null ? info.metaData : new Bundle();
                } catch (Exception e) {
                    // Returning instead of assigning is what keeps the retry possible; getters
                    // called during the failure see only defaults.
                    return new Bundle();
                }
            }
            return metaData;
        }

        /**
         * String.valueOf renders non-string values as text: a manifest value of 42, which Android
         * stores as an Integer, comes back as "42", and true as "true"; only a missing key gives
         * "".
         */
        private String stringValue(String name) {
            Object value = metaData().get(name);
            return value == null ? "" : String.valueOf(value);
        }

        /**
         * Only an Integer counts: a value stored as text, Float or Boolean gives 0, as does a
         * missing key, so 0 cannot tell an absent entry from an explicit zero.
         */
        private int intValue(String name) {
            Object value = metaData().get(name);
            return value instanceof Integer ? (Integer) value : 0;
        }

        /**
         * Like every int getter here (getConstantCode02, getConstantKey44, getGroupCode,
         * getChannelIdMi), this goes through intValue and yields 0 for a non-Integer entry.
         */
        public int getConstantCode01() {
            return intValue("getConstantCode01");
        }

        public int getConstantCode02() {
            return intValue("getConstantCode02");
        }

        /**
         * As in every String getter here, the key is the method's own name; renaming one without
         * the other silently yields "".
         */
        public String getConstantKey10() {
            return stringValue("getConstantKey10");
        }

        public String getConstantKey11() {
            return stringValue("getConstantKey11");
        }

        public String getConstantKey12() {
            return stringValue("getConstantKey12");
        }

        public String getConstantKey13() {
            return stringValue("getConstantKey13");
        }

        public String getConstantKey14() {
            return stringValue("getConstantKey14");
        }

        public String getConstantKey15() {
            return stringValue("getConstantKey15");
        }

        public String getConstantKey16() {
            return stringValue("getConstantKey16");
        }

        public String getConstantKey17() {
            return stringValue("getConstantKey17");
        }

        public String getConstantKey18() {
            return stringValue("getConstantKey18");
        }

        public String getConstantKey19() {
            return stringValue("getConstantKey19");
        }

        public String getConstantKey20() {
            return stringValue("getConstantKey20");
        }

        public String getConstantKey21() {
            return stringValue("getConstantKey21");
        }

        public String getConstantKey22() {
            return stringValue("getConstantKey22");
        }

        public String getConstantKey23() {
            return stringValue("getConstantKey23");
        }

        public String getConstantKey24() {
            return stringValue("getConstantKey24");
        }

        public String getConstantKey25() {
            return stringValue("getConstantKey25");
        }

        public String getConstantKey26() {
            return stringValue("getConstantKey26");
        }

        public String getConstantKey27() {
            return stringValue("getConstantKey27");
        }

        public String getConstantKey28() {
            return stringValue("getConstantKey28");
        }

        public String getConstantKey29() {
            return stringValue("getConstantKey29");
        }

        public String getConstantKey30() {
            return stringValue("getConstantKey30");
        }

        public String getConstantKey31() {
            return stringValue("getConstantKey31");
        }

        public String getConstantKey32() {
            return stringValue("getConstantKey32");
        }

        public String getConstantKey33() {
            return stringValue("getConstantKey33");
        }

        public String getConstantKey34() {
            return stringValue("getConstantKey34");
        }

        public String getConstantKey35() {
            return stringValue("getConstantKey35");
        }

        /**
         * The widest getter: any Number is accepted and narrowed with longValue, so an Integer 7
         * gives 7L and a Float 2.5 gives 2L after truncation; anything else, including the text
         * "7", gives 0.
         */
        public long getConstantKey36() {
            Object value = metaData().get("getConstantKey36");
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }

        public String getConstantKey37() {
            return stringValue("getConstantKey37");
        }

        public String getConstantKey38() {
            return stringValue("getConstantKey38");
        }

        public String getConstantKey39() {
            return stringValue("getConstantKey39");
        }

        public String getConstantKey40() {
            return stringValue("getConstantKey40");
        }

        public String getConstantKey41() {
            return stringValue("getConstantKey41");
        }

        public String getConstantKey42() {
            return stringValue("getConstantKey42");
        }

        public String getConstantKey43() {
            return stringValue("getConstantKey43");
        }

        /**
         * Unlike the neighbouring key getters this returns an int, so it gives 0 unless the entry
         * was stored as an Integer.
         */
        public int getConstantKey44() {
            return intValue("getConstantKey44");
        }

        public String getConstantKey45() {
            return stringValue("getConstantKey45");
        }

        public String getConstantKey46() {
            return stringValue("getConstantKey46");
        }

        public String getConstantKey47() {
            return stringValue("getConstantKey47");
        }

        public String getConstantKey48() {
            return stringValue("getConstantKey48");
        }

        public String getConstantKey49() {
            return stringValue("getConstantKey49");
        }

        public String getConstantKey50() {
            return stringValue("getConstantKey50");
        }

        public String getConstantKey51() {
            return stringValue("getConstantKey51");
        }

        public String getConstantKey52() {
            return stringValue("getConstantKey52");
        }

        public String getConstantKey53() {
            return stringValue("getConstantKey53");
        }

        public String getConstantKey54() {
            return stringValue("getConstantKey54");
        }

        public String getConstantKey55() {
            return stringValue("getConstantKey55");
        }

        public String getConstantKey56() {
            return stringValue("getConstantKey56");
        }

        public String getConstantKey57() {
            return stringValue("getConstantKey57");
        }

        public String getConstantKey58() {
            return stringValue("getConstantKey58");
        }

        public String getConstantKey59() {
            return stringValue("getConstantKey59");
        }

        public String getConstantKey60() {
            return stringValue("getConstantKey60");
        }

        public String getConstantKey61() {
            return stringValue("getConstantKey61");
        }

        public String getConstantKey62() {
            return stringValue("getConstantKey62");
        }

        public String getConstantKey63() {
            return stringValue("getConstantKey63");
        }

        public String getConstantKey64() {
            return stringValue("getConstantKey64");
        }

        public String getConstantKey65() {
            return stringValue("getConstantKey65");
        }

        public String getConstantKey66() {
            return stringValue("getConstantKey66");
        }

        public String getConstantKey67() {
            return stringValue("getConstantKey67");
        }

        public String getConstantKey68() {
            return stringValue("getConstantKey68");
        }

        public String getConstantKey69() {
            return stringValue("getConstantKey69");
        }

        /**
         * getGroupCode and getGroupKey read separate keys; nothing ties the two values together.
         */
        public int getGroupCode() {
            return intValue("getGroupCode");
        }

        public String getGroupKey() {
            return stringValue("getGroupKey");
        }

        /**
         * The channel as written in the manifest; it is separate from the channel ApkParser reads
         * from the signing block, and nothing here prefers one over the other.
         */
        public String getChannelName() {
            return stringValue("getChannelName");
        }

        /**
         * Read as an int like the other codes, so 0 also stands for a missing entry.
         */
        public int getChannelIdMi() {
            return intValue("getChannelIdMi");
        }
    }
}
