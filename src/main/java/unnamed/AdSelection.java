package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a waterfall picked in one round: the candidate it looked at and the best loader, or the primary and secondary. */
public class AdSelection {
    public AdLoader candidate;
    public AdLoader best;
    public AdLoader primary;
    public AdLoader secondary;
}
