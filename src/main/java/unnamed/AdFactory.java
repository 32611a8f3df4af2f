package unnamed;

/** Makes the channel of a network id (AdSourceResolver's priorities). */
public interface AdFactory {
    AdInstance createAd(String channelId);
}
