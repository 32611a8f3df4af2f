/*
 * Holds compile-time flags, a numeric version code, and three string values decoded from byte
 * arrays when the class initializes.
 */
package unnamed;

public final class AppConstants8 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 5010326;

    public static final String ENCODED_VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ENCODED_VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ENCODED_VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
