/*
 * Keeps one episode's addresses, number and preload flag; the play-url setter writes both url and
 * videoUrl, while the getter reads videoUrl only.
 */
package unnamed;

/**
 * 自有播放页的一集：视频地址、封面、预加载状态
 */
public class DramaEpisode {
    public String url;
    public String videoUrl;
    public String imageUrl;
    public int episodeNo;
    public DramaItem.Episode episode;
    /**
     * Final, so the same state object stays with the episode and only its cached flag changes.
     */
    public final PreloadState preloadState = new PreloadState();

    public String getPlayUrl() {
        return videoUrl;
    }

    /**
     * Keeps url and videoUrl equal; assigning either field directly lets them drift apart.
     */
    public void setPlayUrl(String playUrl) {
        this.url = playUrl;
        this.videoUrl = playUrl;
    }

    public String getCoverUrl() {
        return imageUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.imageUrl = coverUrl;
    }

    /** 视频是否已预加载到本地 */
    public static class PreloadState {
        public boolean cached;
    }
}
