/*
 * Build settings: a numeric version code, a debug switch fixed to false, and three strings decoded
 * once when the class is initialized.
 */
package unnamed;

public final class BuildConstants {
    public static final int versionCode = 5020108;
    public static final boolean debugEnabled = false;
    public static final String buildInfo =
            StringDecoder.decode(new byte[]{},
                                 new byte[]{});
    public static final String buildKey =
            StringDecoder.decode(new byte[]{},
                                 new byte[]{});
    public static final String buildName =
            StringDecoder.decode(new byte[]{},
                                 new byte[]{});
}
