package unnamed;

/**
 * The clock the app's records and server times are read from.
 */
public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long getCurrentMillis() {
        return currentTimeMillis();
    }

    public long now() {
        return currentTimeMillis();
    }
}
