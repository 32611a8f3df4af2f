/*
 * Holds a disabled flag, a request code and three strings that StringDecoder produces at class
 * initialization.
 */
package unnamed;

public final class SdkConstants3 {
    public static final boolean enabled = false;
    public static final int requestCode = 30002;

    /**
     * These strings are computed when the class initializes, not inlined like the boolean and int
     * above, so callers read them at run time.
     */
    public static final String primaryValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String secondaryValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tertiaryValue = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
