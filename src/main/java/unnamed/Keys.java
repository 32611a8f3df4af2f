/*
 * Nested interface constants holding one decoded string value.
 */
package unnamed;

public interface Keys {

    interface Strings {

        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
