/*
 * Registers a ContentChangeObserver on the external MediaStore video URI, with descendant URIs
 * included and this object as its listener, and logs each change it reports.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

/**
 * 监听系统媒体库中视频的变化（ContentChangeObserver 注册在 MediaStore 的视频地址上）。
 */
public class VideoContentObserver implements ContentChangeObserver.ChangeListener {
    private static final String TAG = "VideoContentObserver";

    public void registerObserver(Context context) {
        if (context == null) {
            return;
        }
        // The main-looper handler makes change callbacks arrive on the main thread.
        ContentChangeObserver observer = new ContentChangeObserver(new Handler(Looper.getMainLooper()));
        observer.setListener(this);
        try {
            // A SecurityException here is logged, and the observer stays unregistered instead of
            // failing the caller.
            context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (SecurityException e) {
            Log.i(TAG, "video observer not registered: " + e.getMessage());
        }
    }

    @Override
    public void onUriChanged(boolean selfChange, Uri uri) {
        Log.i(TAG, "video changed: " + uri);
    }
}
