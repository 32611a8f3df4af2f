package unnamed;

/**
 * A Kuaishou drama (tube) as the app keeps it, with the SDK's own record in {@link #rawData}.
 */
public class DramaConfig {
    public long authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean finished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public Object rawData;
}
