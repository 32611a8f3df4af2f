/*
 * Holds three string constants, each produced by StringDecoder.decode when the interface is
 * initialized.
 */
package unnamed;

public interface NotifyConstants {
    String VALUE_A = StringDecoder.decode(new byte[]{}, new byte[] {});
    String VALUE_B = StringDecoder.decode(new byte[]{}, new byte[] {});
    String VALUE_C = StringDecoder.decode(new byte[]{}, new byte[] {});

}
