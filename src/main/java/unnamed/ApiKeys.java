/*
 * Holds four string constants, each computed by StringDecoder.decode when the interface is first
 * initialized rather than fixed at compile time.
 */
package unnamed;

public interface ApiKeys {

    String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
