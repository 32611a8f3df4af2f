/*
 * Holds shared constants: a version code, three decoded settings strings and a debug switch set to
 * false.
 */
package unnamed;

public final class Constants2 {

    public static final int VERSION_CODE = 1000200;

    public static final String SETTINGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
}
