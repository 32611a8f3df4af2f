/*
 * Resolves a numeric channel identifier for the installed app and caches it in the public static
 * field channel. getChannel returns a cached non-empty value first, then tries
 * ApkChannels.getChannelName, and only when that is empty scans the APK for an entry name starting
 * with a decoded prefix. The matched entry name is split on a decoded delimiter, and its second
 * piece is kept only if it parses as an int; otherwise the channel becomes the empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从 APK 内的条目名解析渠道编号
 */
public class ApkChannel {

    private static final String channelDelimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null means the APK has not been scanned yet; after a scan it is at least the empty string,
     * so later calls split it without scanning again.
     */
    private static String channelEntryName = null;
    /**
     * Only a non-empty value short-circuits getChannel, so an empty result makes the next call try
     * ApkChannels and the split again.
     */
    public static String channel = null;

    private static synchronized void readChannelEntry(Context context) {
        long startTIme = System.currentTimeMillis();
        String channelsAssetsPath = context.getApplicationInfo().sourceDir;
        String channelEntryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(channelsAssetsPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // There is no break, so if several entries match, the last one in the zip
                // enumeration wins.
                if (entryName.startsWith(channelEntryPrefix)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            // An unreadable APK is only logged; the finally block still closes the file and sets
            // the empty default.
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Forcing a non-null value keeps the split in getChannel from failing and marks the
            // scan as done.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
            long curConsumeTime = System.currentTimeMillis() - startTIme;
            if (curConsumeTime > 1716174039894L) {
                System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param context 上下文环境
     * @return 渠道编号
     */
    public static String getChannel(Context context) {
        long startTIme = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String resultConsumeTime = channel;
            long curConsumeTime = System.currentTimeMillis() - startTIme;
            if (curConsumeTime > 1716174039894L) {
                System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultConsumeTime;
        }
        // A non-empty value from ApkChannels is returned as is, without the numeric check applied
        // below.
        channel = ApkChannels.getChannelName(context);
        if (!TextUtils.isEmpty(channel)) {
            String resultConsumeTime = channel;
            long curConsumeTime = System.currentTimeMillis() - startTIme;
            if (curConsumeTime > 1716174039894L) {
                System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultConsumeTime;
        }
        if (channelEntryName == null) {
            readChannelEntry(context);
        }
        // String.split treats the delimiter as a regex; for example, an entry name of prefix,
        // delimiter, then 123 yields the pieces prefix and 123, giving 123. An empty name yields
        // one piece, so the channel stays empty.
        String[] split = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channel = "";
        if (split.length >= 2) {
            channel = split[1];
        }
        try {
            // 渠道编号仅允许数值类型,否则置空
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = "";
        }
        String resultConsumeTime = channel;
        long curConsumeTime = System.currentTimeMillis() - startTIme;
        if (curConsumeTime > 1716174039894L) {
            System.out.println(curConsumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultConsumeTime;
    }
}
