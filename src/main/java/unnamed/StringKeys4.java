/*
 * Three string constants in the nested Keys interface, each produced by StringDecoder when Keys is
 * first initialized.
 */
package unnamed;

public interface StringKeys4 {
    interface Keys {
        String PREF_NAME = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PREF_DEFAULT = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
