/*
 * Seven string constants, each produced by StringDecoder.decode when the interface is first
 * initialized, then shared by every class that reads them.
 */
package unnamed;

public interface ConfigKeys3 {
    String keyAppId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyTimestamp = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keySign = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyToken = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyNonce = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyVersion = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String keyPlatform = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
