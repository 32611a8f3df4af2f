/*
 * Holds one tag key constant, computed by StringDecoder when the nested interface initializes.
 */
package unnamed;

public interface ConstantsHolder2 {
    interface Keys {
        String TAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
