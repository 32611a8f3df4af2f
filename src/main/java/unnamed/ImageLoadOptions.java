/*
 * Wraps Universal-Image-Loader's DisplayImageOptions; instances come only from
 * RequestConfigBuilder because the constructor is private. The builder passes the memory and disk
 * cache switches to the library builder, and build fixes them in a new options object.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载参数（内存缓存、磁盘缓存）
 */
public class ImageLoadOptions {

    private final DisplayImageOptions displayOptions;

    private ImageLoadOptions(DisplayImageOptions displayOptions) {
        this.displayOptions = displayOptions;
    }

    public DisplayImageOptions getDisplayOptions() {
        return displayOptions;
    }

    public static class RequestConfigBuilder {
        /**
         * One library builder per RequestConfigBuilder, so calling build twice gives two options
         * objects with the same settings.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /**
         * Returns this so calls chain, e.g. new
         * RequestConfigBuilder().setMemoryCache(true).setDiskCache(true).build().
         */
        public RequestConfigBuilder setMemoryCache(boolean memoryCache) {
            builder.cacheInMemory(memoryCache);
            return this;
        }

        public RequestConfigBuilder setDiskCache(boolean diskCache) {
            builder.cacheOnDisk(diskCache);
            return this;
        }

        public ImageLoadOptions build() {
            return new ImageLoadOptions(builder.build());
        }
    }
}
