package unnamed;

/** A position to preload into the cache (PreloadManager.loadAd / loadAdAndCache): its ids, names and request. */
public class AdCacheRequest {
    public String cacheKey;
    public String positionName;
    private String positionId;
    private AdRequestController adRequest;
    private boolean cacheEmpty;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public AdRequestController getAdRequest() {
        return adRequest;
    }

    public void setAdRequest(AdRequestController adRequest) {
        this.adRequest = adRequest;
    }

    /** Whether the position's cache holds no ad. */
    public boolean isCacheEmpty() {
        return cacheEmpty;
    }

    public void setCacheEmpty(boolean cacheEmpty) {
        this.cacheEmpty = cacheEmpty;
    }
}
