package unnamed;

/**
 * 快手短剧的一集（快手内容页回调给的剧集）
 */
public class DramaEpisode2 {
    public long id;
    public int position;
    public long videoDuration;
    public Object contentItem;
    public KsDramaInfo dramaInfo;

    public KsDramaInfo getInfo() {
        return dramaInfo;
    }

    public void setInfo(KsDramaInfo info) {
        this.dramaInfo = info;
    }

    public KsDramaInfo getKsDramaInfo() {
        return dramaInfo;
    }

    public void setKsDramaInfo(KsDramaInfo info) {
        this.dramaInfo = info;
    }

    /** 快手短剧的剧集信息 */
    public static class KsDramaInfo {
        public long id;
        public long dramaId;
        public String title;
        public String name;
        public String dramaName;
        public String recommendation;
        public String url;
        public String coverUrl;
        public int total;
        public int currentNo;
        public int episodeIndex;
        public boolean locked;
        public boolean finished;
        public long authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
    }
}
