/*
 * Combines AdModule and ConsentChecker into one type and adds a tag constant.
 */
package unnamed;

public interface SdkConstants2 extends AdModule, ConsentChecker {
    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
}
