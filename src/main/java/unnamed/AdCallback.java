package unnamed;

import java.util.HashMap;

/** Receives the preloaded ads AdCache picked from its pools (filtered, keyed by position). */
public interface AdCallback {
    void onAds(HashMap<Integer, PrioritizedLoader> ads);
}
