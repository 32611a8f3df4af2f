/*
 * Callback contract for strategy operations, with result, event and error methods keyed by
 * operation, key and extra.
 */
package unnamed;

public interface StrategyListener {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    int onResult(String operation, String key, String extra, boolean subKey, boolean ext);
    void onEvent(String operation, String key, String extra, int subKey, String ext);
    void onError(String operation, String key, String extra);
}
