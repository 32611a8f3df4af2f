package unnamed;

import com.kwad.sdk.api.KsContentPage;

/** A Kuaishou drama (or one episode of it in a content page) as the app keeps it. */
public class DramaEpisode2 {
    public String id;
    public int position;
    public long videoDuration;
    public KsDramaInfo info;
    public KsContentPage.ContentItem contentItem;

    /** The Kuaishou drama's data. */
    public static class KsDramaInfo {
        public long authorId;
        public String authorName;
        public long tubeId;
        public String tubeName;
        public int episodeNumber;
        public int totalEpisodeCount;
        public long playCount;
        public String coverUrl;
        public boolean finished;
        public boolean locked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public String recommendation;
        public String url;
    }
}
