package unnamed;

/** The ad-source part of an ad position config (JsonConfigParser): whether the source is on, and its timeout. */
public class AdConfig4 {
    public boolean enabled;
    public long timeoutMillis;
}
