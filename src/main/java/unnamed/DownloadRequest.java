/*
 * Wraps a Universal Image Loader configuration made by the nested builder. Callers set a disk
 * cache and an image downloader, then build turns the settings into an ImageLoaderConfiguration
 * that getConfiguration returns.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** How the image loader fetches and keeps the ad images (AdResourceManager): its disk cache and its downloader. */
public class DownloadRequest {
    private final ImageLoaderConfiguration configuration;

    private DownloadRequest(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    public static class DownloadRequestBuilder {
        private final ImageLoaderConfiguration.Builder builder;

        public DownloadRequestBuilder(Context context) {
            // Using the application context keeps the configuration from holding on to an
            // Activity.
            this.builder = new ImageLoaderConfiguration.Builder(context.getApplicationContext());
        }

        public DownloadRequestBuilder setCacheLoader(FileCacheLoader cacheLoader) {
            // The loader is passed as the disk cache, so FileCacheLoader must be a Universal Image
            // Loader DiskCache.
            builder.diskCache(cacheLoader);
            return this;
        }

        public DownloadRequestBuilder setUrlLoader(UrlStreamLoader urlLoader) {
            // Likewise UrlStreamLoader must be an ImageDownloader to be accepted here.
            builder.imageDownloader(urlLoader);
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(builder.build());
        }
    }
}
