/*
 * Builds the names and directory paths the app uses for its storage, with every literal produced
 * at initialization by passing byte arrays to StringDecoder.decode. StoragePaths holds mutable
 * static roots chained from one another: externalRoot feeds appRootPath, which feeds the log,
 * package and cache paths. initStorageRoot rebuilds that whole chain under the app's documents
 * directory when scoped storage applies, so callers should run it before reading the paths;
 * earlier reads see the initial external-storage values. DataStrings and CacheStrings are separate
 * constant groups whose names overlap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Interface fields are implicitly public static final, so each decoded name is computed once, when
 * the interface is first initialized.
 */
public interface PathConstants {
    String rootDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String appDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String subDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String extraDirName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Every path in StoragePaths is joined with this separator taken from FileConstants.
     */
    String separatorKey = FileConstants.fileSeparator;

    /**
     * The fields here are not final so that initStorageRoot can overwrite them, and each one is
     * derived from the one before it.
     */
    class StoragePaths {
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in textual order, so externalRoot must stay above the fields
         * built from it.
         */
        public static String appRootPath = externalRoot + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String logRootPath = appRootPath + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name sits between the separator and the decoded suffix, with no separator
         * after it.
         */
        public static String packageRootPath = appRootPath + separatorKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheRootPath = appRootPath + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});

        // On Android 11+ without all-files access, move the roots under the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void initStorageRoot(Context context) {
            long startTime = System.currentTimeMillis();
            // This reads the app's targetSdkVersion, not the device's API level, which is checked
            // next.
            int appTargetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // All three conditions must hold, and short-circuiting means isExternalStorageManager,
            // which exists only from API 30, is reached only on such devices; @TargetApi keeps
            // lint from flagging that call.
            if (appTargetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                // The absolute path of the directory FileLogWriter returns for DIRECTORY_DOCUMENTS
                // becomes the new root for the whole chain.
                externalRoot = FileLogWriter.getExternalOrInternalDir(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                // These lines repeat the initial expressions in the same order, so a change to one
                // block must be made in the other or the two setups will produce different
                // layouts.
                appRootPath = externalRoot + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                logRootPath = appRootPath + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
                packageRootPath = appRootPath + separatorKey + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                cacheRootPath = appRootPath + separatorKey + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Despite its name, endTime holds the elapsed milliseconds, not a clock time.
            long endTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed threshold.
            if (endTime > 1716174040430L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These key names are decoded once, on first access to this interface.
     */
    interface DataStrings {
        String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tempDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String imageDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String videoDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String audioDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String docDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileExtKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mimeTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thumbDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String downloadDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String updateDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String exportDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String importDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tmpFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lockFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String crashFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dbFileKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dbDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sdCardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sdCardDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sharedDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String privateDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String publicDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String externalDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The twelve names here match the first twelve in DataStrings, but they are separate
     * constants, so CacheStrings.rootKey and DataStrings.rootKey can be given different decoded
     * values.
     */
    interface CacheStrings {
        String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tempDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String imageDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String videoDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String audioDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String docDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileExtKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mimeTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thumbDirKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
