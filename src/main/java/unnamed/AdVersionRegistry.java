/*
 * Keeps a static table from string keys to AdVersion values, filled once in the static
 * initializer, plus a cache of VersionInfo objects built for those keys. resolveInfo answers only
 * for keys in the table: on the first request it takes code and name from AdSourceManager's
 * config, and after that it serves the cached object. warmUpAll runs resolveInfo over every table
 * key. createInfo instead builds a new, uncached object from the AdVersion's own target code and
 * name.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps source keys to {@link AdVersion} enums and caches resolved info.
 */
public class AdVersionRegistry {

    // --- Key constants (decoded at runtime) ---
    public static final String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled only in the static block below; a key absent here makes resolveInfo return null and
     * createInfo return an empty VersionInfo.
     */
    public static final Map<String, AdVersion> versionMap  = new HashMap<>();
    /**
     * Holds only successful lookups: a null config is not stored, so a later call for the same key
     * asks AdSourceManager again.
     */
    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    static {
        // If two of these keys decode to the same text, the later put replaces the earlier
        // AdVersion in the map.
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    /**
     * Resolves and caches version info for every known key.
     */
    public static void warmUpAll() {
        long t0 = System.currentTimeMillis();
        // Iterates in HashMap order; afterwards every key whose config AdSourceManager returns is
        // cached, while keys without one stay uncached.
        for (String tag : versionMap.keySet()) {
            resolveInfo(tag);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns cached {@link VersionInfo} for a key, resolving from
     * {@link AdSourceManager} on first access.
     *
     * @param tag source key
     * @return version info, or {@code null} if the key is unknown or no config is found
     */
    public static VersionInfo resolveInfo(final String tag) {
        long t0 = System.currentTimeMillis();

        // The AdVersion value is only a presence check here; the returned info comes from the
        // source config, not from the enum.
        AdVersion version = versionMap.get(tag);
        if (version == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // Once a key is cached the same VersionInfo object is returned on every call, so a change
        // a caller makes to its public fields is seen by later callers.
        if (infoCache.containsKey(tag)) {
            VersionInfo cached = infoCache.get(tag);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039760L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cached;
        }

        AdSourceInfo config = AdSourceManager.getSourceInfo(tag);
        if (config == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039760L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // Only code and name are taken from the config.
        VersionInfo info = new VersionInfo();
        info.code = config.code;
        info.name = config.name;
        infoCache.put(tag, info);

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039760L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    /**
     * Creates a fresh {@link VersionInfo} for the given key (uncached).
     */
    @NonNull
    public static VersionInfo createInfo(final String tag) {
        long t0 = System.currentTimeMillis();

        // Created before the lookup so an unknown key still yields a non-null result, as @NonNull
        // promises, with code 0 and name null.
        VersionInfo info = new VersionInfo();
        AdVersion version = versionMap.get(tag);
        if (version == null) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return info;
        }

        // Unlike resolveInfo, values come from the AdVersion enum, and the result is neither read
        // from nor put into infoCache.
        info.code = version.getTargetCode();
        info.name = version.getTargetName();

        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return info;
    }

    /**
     * Lightweight info holder for a resolved key.
     */
    public static final class VersionInfo {
        /** Version code. */
        public int code;
        /** Version name. */
        public String name;

        /**
         * Returns the field as it is; null for an info that createInfo built for an unknown key.
         */
        public String getName() {
            long t0 = System.currentTimeMillis();
            String result = name;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Returns 0 for an info that createInfo built for an unknown key.
         */
        public int getCode() {
            long t0 = System.currentTimeMillis();
            int result = code;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716174039759L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
