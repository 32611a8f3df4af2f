package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The video cache of the app, in its cache folder.
 */
public final class FileStoreFactory {

    private FileStoreFactory() {
    }

    public static FileStore create(Context context) {
        return new FileStore(new File(context.getCacheDir(), "video-cache"));
    }

    public static void deleteCachedFile(Context context, String url) {
        create(context).getFile(url).delete();
    }
}
