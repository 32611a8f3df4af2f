/*
 * Holds two string constants, each produced by StringDecoder when the class initializes.
 */
package unnamed;

public class AdConstants5 {
    public static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
}
