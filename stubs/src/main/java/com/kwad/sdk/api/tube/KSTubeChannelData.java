// Stand-in for com.kwad.sdk.api.tube.KSTubeChannelData (one Kuaishou drama, or one episode of it in a content
// page item), with the fields the project reads. KsTubePage fills them from the local file.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    public long tubeId;
    public String tubeName;
    public long authorId;
    public String authorName;
    public String coverUrl;
    public int totalEpisodeCount;
    public long playCount;
    public boolean isFinished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    /** Episode of a content page item (1-based); 0 for a drama. */
    public int episodeNumber;
    public boolean isLocked;
}
