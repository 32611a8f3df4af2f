package unnamed;

/**
 * Listener of a Baidu content (CPU) page: ad and content impressions and clicks, and load errors.
 */
public interface AdListener {

    void onAdImpression(String logId);

    void onAdClick();

    void onContentClick();

    void onContentImpression(String impressionCount);

    void loadDataError(String errorCode);
}
