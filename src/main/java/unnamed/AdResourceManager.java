/*
 * Sets up image loading for ads: it keeps one shared image request configuration with memory and
 * disk caching, and installs a downloader whose file cache lives under the log root path.
 * initDownloader builds a file cache loader with a custom name generator and a URL loader that
 * turns IO failures into a null stream. It hands the built request to the ImageLoader singleton
 * and then creates the cache directory. hasStoragePermission checks two runtime permissions
 * against the context held by ContextHolder, so that holder must be filled before it is called.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdResourceManager {
    /**
     * Built once when the class loads and returned as the same instance by every getRequestConfig
     * call, so any change to it affects every load that uses it.
     */
    private static final ImageLoadOptions requestConfig = new ImageLoadOptions.RequestConfigBuilder().setMemoryCache(true).setDiskCache(true).build();

    /**
     * True only when both checks report PERMISSION_GRANTED; the && short-circuits, so the second
     * check runs only if the first one passed.
     */
    private static boolean hasStoragePermission() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static ImageLoadOptions getRequestConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageLoadOptions imageLoadOptions = requestConfig;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageLoadOptions;
    }

    public static void initDownloader(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache directory is logRootPath, the same path created after download() returns; the
        // file cache loader gets null as its second argument.
        ImageLoader.getInstance().download(new DownloadRequest.DownloadRequestBuilder(context).setCacheLoader(new FileCacheLoader(new File(PathConstants.StoragePaths.logRootPath), null, new FileNameGenerator() {
            @Override
            public String generateName(String str2) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // A null or empty source skips URL parsing and returns one fixed decoded name, so
                // every such request maps to the same cache file name.
                if (str2 == null || TextUtils.isEmpty(str2)) {
                    String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1716174040450L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return str4;
                }
                // For a URL ending in "/img/banner.png", lastPathSegment is "banner.png"; if
                // extractExtension returns a non-null value other than "banner.png", the name is
                // the base generator's name for the whole URL, a decoded string, then
                // "banner.png".
                Uri parse = Uri.parse(str2);
                String lastPathSegment = parse.getLastPathSegment();
                if (lastPathSegment != null) {
                    String extractExtension = FileLogWriter.extractExtension(lastPathSegment);
                    if (extractExtension != null && !extractExtension.equals(lastPathSegment)) {
                        String str5 = super.generateName(str2) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis4 > 1716174040450L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return str5;
                    }
                }
                // Reached when there is no path segment, or when the extension lookup gives null
                // or the whole segment; the name is the base name plus a fixed decoded suffix.
                String str6 = super.generateName(str2) + StringDecoder.decode(new byte[]{}, new byte[]{});
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis5 > 1716174040450L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return str6;
            }
        })).setUrlLoader(new UrlStreamLoader(context) {
            @Override
            public InputStream load(String str2, Object obj) throws IOException {
                long currentTimeMillis2 = System.currentTimeMillis();
                InputStream load2;
                try {
                    load2 = super.load(str2, obj);
                } catch (IOException e) {
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 > 1716174040449L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1716174040449L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return load2;
            }
        }).build());
        // Runs after the downloader is registered, so the cache directory is created only once the
        // configuration is in place.
        FileLogWriter.createDirectoryWithMarker(PathConstants.StoragePaths.logRootPath);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040450L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
