/*
 * Shared constants: two codes equal to 1090, one equal to 1080, and a decoded text value.
 */
package unnamed;

public interface StatusCodes {
    public final int CODE_PRIMARY = 1090;
    public static final int CODE_SECONDARY = 1090;
    public final int CODE_TERTIARY = 1080;
    final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
