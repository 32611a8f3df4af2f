package unnamed;

/** The clock the app's dates are taken from. */
public final class TimeProvider {
    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long getCurrentMillis() {
        return System.currentTimeMillis();
    }
}
