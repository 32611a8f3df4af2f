package unnamed;

/** What is sent when a movie ticket is added (an episode unlocked) or recorded. */
public class TicketRequestInfo {
    public String dramaId;
    public int unlockCurrent;
    public int episodeCount;
    public int shortDramaEpisodeId;
    public int shortDramaEpisodeCount;
    public String source;
    public int sourceType;
    /** the ad placement (or other note) the unlock came from */
    public String extra;
    public int ticketType;
    public String ticketName;
    public String ticketValue;
    public String ticketCode;
    public Integer ticketLevel;
    public String ticketNote;
    public int ticketFlag;
}
