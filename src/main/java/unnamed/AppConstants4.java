/*
 * Shared constants: a decoded default key and an integer error code.
 */
package unnamed;

public class AppConstants4 {
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ERROR_CODE = 0x03f0;
}
