/*
 * Holds three preference key strings decoded once when the class initialises, plus a fixed build
 * code and a debug flag, all as shared static constants.
 */
package unnamed;

/**
 * SDK Constants
 */
public final class SdkConstants {

    public static final String PREF_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int BUILD_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
}
