package unnamed;

/**
 * The way back to a web page's JS call: {@link FeedAdManager} hands each answer of an ad call (a JSON string) back
 * through it.
 */
public interface JsCallback {
    void call(String result);
}
