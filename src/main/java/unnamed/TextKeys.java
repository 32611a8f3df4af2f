/*
 * Groups fourteen text constants, each decoded once when the interface is first initialized and
 * read elsewhere as plain static fields.
 */
package unnamed;

public interface TextKeys {
    /**
     * Interface fields are implicitly public, static and final, so each value stays fixed after
     * its one decode.
     */
    final String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
