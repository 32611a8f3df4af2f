package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds back an ad id that was requested too often (AdEventDispatcher's first strategy): at most {@code maxLoad}
 * requests of one ad id within the time window the global config gives (freqTime minutes, freqAdIdCeil requests).
 */
public class FrequencyLimiter implements StrategyListener {
    /** The answer that holds the request back (any answer above 0 does). */
    public static final int INTERCEPTED = 1;

    private final Map<String, Deque<Long>> requests = new HashMap<>();
    private long windowMillis;
    private int maxLoad;
    private boolean enabled;

    public synchronized void configure(int windowMinutes, int maxLoad) {
        this.windowMillis = windowMinutes * 60_000L;
        this.maxLoad = maxLoad;
        this.enabled = windowMinutes > 0 && maxLoad > 0;
        if (!enabled) {
            requests.clear();
        }
    }

    /** A request of an ad id was made (AdEventDispatcher.broadcast: the ad id comes last). */
    @Override
    public synchronized void onError(String operation, String key, String adId) {
        if (!enabled || adId == null) {
            return;
        }
        Deque<Long> times = requests.get(adId);
        if (times == null) {
            times = new ArrayDeque<>();
            requests.put(adId, times);
        }
        times.addLast(System.currentTimeMillis());
        prune(times);
    }

    @Override
    public void onEvent(String operation, String key, String extra, int subKey, String ext) {
    }

    /** Whether the ad id (the key) reached its ceiling within the window, when the ad id is to be checked. */
    @Override
    public synchronized int onResult(String operation, String adId, String platform, boolean useAdId, boolean usePlatform) {
        if (!enabled || !useAdId || adId == null) {
            return 0;
        }
        Deque<Long> times = requests.get(adId);
        if (times == null) {
            return 0;
        }
        prune(times);
        return times.size() >= maxLoad ? INTERCEPTED : 0;
    }

    private void prune(Deque<Long> times) {
        long oldest = System.currentTimeMillis() - windowMillis;
        while (!times.isEmpty() && times.peekFirst() < oldest) {
            times.removeFirst();
        }
    }
}
