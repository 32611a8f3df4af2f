/*
 * Declares the calls a waterfall runner answers. These cover the logging identifiers and session
 * id, the candidate list, and the lifecycle (activate, reset, restart, destroy). They also cover
 * per-loader events, state, priority comparison and completion. Neither the order of calls nor the
 * meaning of the boolean results is fixed here; the implementations decide both.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** Runs the loaders of a cache slot in waterfall order (AdWaterfall), as AdCacheSlot drives it. */
public interface LoaderManager {
    void setSessionId(String sessionId);

    void destroy();

    void onLoadEvent(AdLoader loader, int event);

    String getLoaderState(AdLoader loader);

    void setIdentifiers(String logTag, String slotId, String debugTag);

    boolean isActive();

    void activate();

    void reset();

    void setLoaderItems(List<AdCandidate> items);

    void restart();

    boolean advance(AdLoader triggerLoader);

    void requestLoader(AdLoader loader, boolean isSecondary);

    boolean isHigherPriority(AdLoader first, AdLoader second);

    void onLoadComplete(AdLoader loaderItem, boolean loaded);
}
