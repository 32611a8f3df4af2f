/*
 * Holds one string constant, decoded once when the interface initialises.
 */
package unnamed;

public interface ConstantsHolder {
    interface Strings {
        String value = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
