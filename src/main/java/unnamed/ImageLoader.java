/*
 * Singleton facade over Universal-Image-Loader's global loader, which each path initialises only
 * if it is not yet initialised. download initialises it with the request's configuration, while
 * displayImage and loadImage fall back to the library's default configuration. Whichever runs
 * first decides the configuration for the rest of the process, so download must come before any
 * display or load for the custom cache and downloader to apply.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载器：基于 Universal-Image-Loader
 */
public class ImageLoader {

    private static volatile ImageLoader instance;

    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private void ensureInit(Context context) {
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    /** Sets up the loader with the app's disk cache and downloader (AdResourceManager), once. */
    public void download(DownloadRequest request) {
        if (!loader.isInited()) {
            loader.init(request.getConfiguration());
        }
    }

    public void displayImage(String uri, ImageView imageView, ImageLoadOptions options) {
        ensureInit(imageView.getContext());
        loader.displayImage(uri, imageView, options.getDisplayOptions());
    }

    public void loadImage(String uri, ImageLoadOptions options, ImageLoadListener listener) {
        // With no view to take a context from, this uses ContextHolder's context for a possible
        // default initialisation.
        ensureInit(ContextHolder.getContext());
        loader.loadImage(uri, options.getDisplayOptions(), listener);
    }
}
