package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * One of the watchers AdLoadManager runs on every loaded ad (revenue, eCPM, cache, bidding, counters):
 * it looks at the loader and may answer a trigger, which the manager reports under the watcher's ad type.
 */
public interface AdLoadStrategy {

    /** Looks at a loaded ad; answers through the callback when it has something to report. */
    void load(AdLoader loader, AdCallback callback);

    /** Starts the watcher, with the callback its later answers go to. */
    void setCallback(AdCallback callback);

    /** The type its answers are reported under. */
    int getAdType();

    interface AdCallback {
        void onResult(String result);
    }
}
