/*
 * Reads channel information and key-value metadata from the running app's own APK file. Each
 * public lookup first resolves the installed APK path from the context's
 * ApplicationInfo.sourceDir. It returns null when no path is available, and otherwise hands a File
 * for that path to ApkParser. getChannelOrDefault, getChannelName and getMetadataValue are layered
 * on getChannelInfo and getApkMetadata, so every call re-reads the APK and nothing is kept between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取 APK 渠道信息的工具类
 */
public final class ApkChannels {
    /**
     * Only static lookups are offered, so the private constructor keeps the class from being
     * instantiated.
     */
    private ApkChannels() {
    }

    /**
     * 获取渠道信息
     */
    @Nullable
    public static ChannelInfo getChannelInfo(@NonNull Context context) {
        long i = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats both a null and an empty path as missing, so the parser is
        // never handed a File without a real path.
        if (TextUtils.isEmpty(apkPath)) {
            long z1 = System.currentTimeMillis() - i;
            if (z1 > 1716174042854L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return null;
        }
        // Whatever the parser returns for this file is passed to the caller unchanged.
        ChannelInfo info = ApkParser.readChannelInfo(new File(apkPath));
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return info;
    }

    /**
     * 获取 APK 包的存放路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long i = System.currentTimeMillis();
        String apkPath = null;
        try {
            // Any Throwable while reading the application info is swallowed below, which leaves
            // apkPath null so callers see the same result as for a missing path.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long z1 = System.currentTimeMillis() - i;
                if (z1 > 1716174042854L) {
                     System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
                }
                return null;
            }
            // sourceDir is the path of the base APK the app was installed from.
            apkPath = applicationInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return apkPath;
    }

    /**
     * 获取 APK 中的键值信息
     */
    @Nullable
    public static Map<String, String> getApkMetadata(@NonNull Context context) {
        long i = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long z1 = System.currentTimeMillis() - i;
            if (z1 > 1716174042854L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return null;
        }
        // Follows the same path resolution as getChannelInfo but asks the parser for the key-value
        // block instead of the channel.
        Map<String, String> metadata = ApkParser.readMetadata(new File(apkPath));
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return metadata;
    }

    /**
     * 获取渠道，没有渠道信息时返回默认值
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context,
                                             @NonNull String defaultChannel) {
        long i = System.currentTimeMillis();
        ChannelInfo info = getChannelInfo(context);
        if (info == null) {
            long z1 = System.currentTimeMillis() - i;
            if (z1 > 1716174042854L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            // The default is used only when no ChannelInfo could be read; if one exists, its
            // getChannel() value is returned even when that value is null.
            return defaultChannel;
        }
        String channel = info.getChannel();
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return channel;
    }

    /**
     * 获取渠道名，没有渠道信息时返回 null
     */
    @Nullable
    public static String getChannelName(@NonNull Context context) {
        long i = System.currentTimeMillis();
        // Passing null as the default makes a missing ChannelInfo come back as null instead of a
        // fallback string.
        String channelName = getChannelOrDefault(context, null);
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return channelName;
    }

    /**
     * Looks up one key in the APK metadata; returns null both when the metadata cannot be read and
     * when the key is absent, so callers can't tell the two cases apart.
     */
    @Nullable
    public static String getMetadataValue(@NonNull Context context, @NonNull String key) {
        long i = System.currentTimeMillis();
        Map<String, String> metadata = getApkMetadata(context);
        if (metadata == null) {
            long z1 = System.currentTimeMillis() - i;
            if (z1 > 1716174042854L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return null;
        }
        String value = metadata.get(key);
        long z = System.currentTimeMillis() - i;
        if (z > 1716174042854L) {
             System.out.println(z + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return value;
    }
}
