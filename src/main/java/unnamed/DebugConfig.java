package unnamed;

/**
 * Debug switches of the build. This is a release build: every switch is off, so the test
 * environment, debug logs and debug pages stay off.
 */
public final class DebugConfig {

    private static final boolean DEBUG = false;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    /** Whether the test server environment is selected (debug builds only). */
    public static boolean getEnvironment() {
        return DEBUG;
    }

    public static boolean current() {
        return DEBUG;
    }

    public static boolean isTestMode() {
        return DEBUG;
    }

    public static boolean isEnabled() {
        return DEBUG;
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static boolean isLogEnabled() {
        return DEBUG;
    }
}
