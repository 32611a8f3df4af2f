/*
 * Holds fixed constants: a numeric version code, a debug flag set to false, and three strings
 * built by StringDecoder.decode from byte arrays when the class first initializes.
 */
package unnamed;

public final class AppConstants6 {
	
	public static final int VERSION_CODE = 3020142;
	
    public static final String ENCODED_VALUE_1 = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });

    public static final boolean DEBUG_ENABLED = false;

    public static final String ENCODED_VALUE_2 = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });

    public static final String ENCODED_VALUE_3 = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
}
