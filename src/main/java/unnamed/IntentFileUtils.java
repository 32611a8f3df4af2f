/*
 * Fills Intents and builds Uris so other apps can open a local file. On Android N and later the
 * Uri comes from FileProvider and a read grant flag is added, plus a write grant when rw is true;
 * older versions use a plain file Uri and no flags. getFileUri and setFileDataAndType both go
 * through getProviderUri, so the provider authority is built in one place.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 处理兼容性Intent
 */
public class IntentFileUtils {

    private IntentFileUtils() {
    }

    /**
     * 设置intent 的 文件路径、flag
     * FLAG_GRANT_READ_URI_PERMISSION 授予该 URI 的读权限。
     */
    public static void setIntentDataAndGrant(Intent intent, String type, Uri uri, boolean rw) {
        // Below N no flags are added but the data and type are still set, so uri should already
        // suit the running version, such as one returned by getFileUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(rw){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    /**
     * 获取文件的Uri
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return IntentFileUtils.getProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void addGrantFlags(Intent intent, boolean rw){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(rw){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 设置intent 的 文件路径、flag
     */
    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean rw) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(IntentFileUtils.getProviderUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(rw){
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * 获取文件的Uri
     */
    public static Uri getProviderUri(Context context, File file) {
        // The authority is the package name plus a fixed suffix; FileProvider.getUriForFile throws
        // IllegalArgumentException if no provider is declared with this authority or the file lies
        // outside its configured paths.
        final String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static File createFileWithParents(String parent, String fileName) {
        File file = new File(parent + File.separator + fileName);
        // An existing file is returned untouched; if mkdirs or createNewFile fails, the error is
        // only printed and the same File is still returned, so check exists() when it matters.
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
