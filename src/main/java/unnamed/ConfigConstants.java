/*
 * Exposes one decoded app key as a shared interface constant.
 */
package unnamed;

public interface ConfigConstants {

    String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
