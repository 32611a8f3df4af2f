/*
 * Works out the app's channel number and caches it in a static field. getChannel asks
 * ChannelSource first, then falls back to a zip entry name found in the APK, then to a debug store
 * or the default id. loadChannelFromApk fills apkEntryName, which getChannel splits to get the
 * channel. saveChannelId and getSavedChannelId keep a separate int in the default
 * SharedPreferences under one key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
    private static final String CHANNEL_PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Serves both as the value saved for an id of -1 and as the read default when nothing was
     * saved.
     */
    private static int defaultChannelId = AppConstants5.CHANNEL_ID_MI;

    /*
     * 保存渠道号到preference
     */
    public static void saveChannelId(Context context, int id) {
        if (id == -1) {
            putSavedInt(context, defaultChannelId);
        } else {
            putSavedInt(context, id);
        }
    }

    /**
     * Null until loadChannelFromApk runs; after that it is never null, at worst empty, so the
     * split in getChannel never sees null.
     */
    private static String apkEntryName;

    /*
     * 缓存的渠道号
     * 先从 ChannelSource 读取，没有则从 apk 的条目名读取，不是数字时返回默认渠道号
     */
    public static String channel;

    /**
     * Once channel is non-empty it is returned with no further lookup, so later changes to any
     * source are not seen.
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) return channel;
        channel = ChannelSource.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (apkEntryName == null) {
                loadChannelFromApk(context);
            }
            // The second token is taken, so a name with no separator gives one token and leaves
            // the channel empty.
            String[] s = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            if (s.length >= 2) channel = s[1];
        }
        // The parse only checks the format. Outside debug builds a non-empty, non-numeric value is
        // kept; only an empty one becomes the default id.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            if (DebugConfig.isDebugEnabled()) {
                channel = MediaStoreKv.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) channel = String.valueOf(defaultChannelId);
        }
        return channel;
    }

    private static void putSavedInt(Context context, int id) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(CHANNEL_PREF_KEY, id);
        edit.apply();
    }

    private static int getSavedChannelId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(CHANNEL_PREF_KEY, defaultChannelId);
    }

    /**
     * Scans every APK entry, and the last one whose name starts with the prefix wins. An entry
     * containing the marker string ends the scan through the catch, keeping any earlier match.
     */
    private static synchronized void loadChannelFromApk(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (entryName.startsWith(entryPrefix)) {
                    apkEntryName = entryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (apkEntryName == null) apkEntryName = "";
        }
    }


}
