/*
 * Fields start null and are filled by the setters; getKey derives the cache file name from them.
 */
package unnamed;

/**
 * 下载任务的标识：下载地址、文件标签（决定缓存文件名）和附加标记
 */
public class CacheKey {
    private String url;
    private String tag;
    private boolean flag;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    /** 缓存文件名使用的键：有标签用标签，否则用地址 */
    public String getKey() {
        // An empty tag counts as missing, and the url's hashCode is used instead; for example, url
        // "a" gives "97".
        return tag != null && !tag.isEmpty() ? tag : String.valueOf(url == null ? "" : url.hashCode());
    }
}
