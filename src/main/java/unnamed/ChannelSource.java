package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/** Reads the channel written into the installed APK (its zip comment); null when there is none. */
public final class ChannelSource {
    private ChannelSource() {
    }

    public static String readChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (TextUtils.isEmpty(apk)) {
            return null;
        }
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return TextUtils.isEmpty(comment) ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
