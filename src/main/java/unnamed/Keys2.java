/*
 * Exposes two string constants, primary and secondary, each produced by StringDecoder at class
 * initialization.
 */
package unnamed;

public class Keys2 {

    public interface Constants {
        String primary = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String secondary = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
