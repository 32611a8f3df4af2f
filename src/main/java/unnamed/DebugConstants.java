/*
 * Holds an enabled flag fixed at false and two strings built by StringDecoder at class
 * initialization.
 */
package unnamed;

public final class DebugConstants {
    public static final boolean enabled = false;
    public static final String tagName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueName = StringDecoder.decode(new byte[]{}, new byte[]{});
}
