package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the app's operations (starts of the service, strategy requests) since launch; the
 * config requests send the count along.
 */
public final class SyncCounter {

    private static final SyncCounter INSTANCE = new SyncCounter();

    private final AtomicLong counter = new AtomicLong();

    private SyncCounter() {
    }

    public static SyncCounter getInstance() {
        return INSTANCE;
    }

    public long getCounter() {
        return counter.get();
    }

    public void incrementCounter() {
        counter.incrementAndGet();
    }

    /** A strategy request went out: counts as one operation. */
    public void sendRequest() {
        counter.incrementAndGet();
    }
}
