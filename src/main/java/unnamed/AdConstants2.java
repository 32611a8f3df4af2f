/*
 * Holds two shared string constants, each produced by StringDecoder when the interface
 * initializes.
 */
package unnamed;

/**
 * 广告中需要用到的一些常量信息
 */
public interface AdConstants2 {

    String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
