/*
 * Holds one string constant computed by StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface ExtraKeys {

    String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
