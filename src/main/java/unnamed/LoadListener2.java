package unnamed;

/** Gets the cached ad of an ad type (its price and time left), or null when the cache has none. */
public interface LoadListener2 {
    void onLoaded(BidResult result);
}
