/*
 * Declares seven string constants, each computed by StringDecoder.decode. As interface fields they
 * are implicitly public static final, and all of them run their decode when the interface is first
 * initialized.
 */
package unnamed;

public interface ConfigKeys2 {
    String FIRST_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SECOND_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String THIRD_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String FOURTH_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String FIFTH_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SIXTH_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    String SEVENTH_ENCODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
}
