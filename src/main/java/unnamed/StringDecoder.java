package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden-string decoder, reached by its callers under several method names.
 * It decodes nothing: it gives back the data bytes as they stand and never uses the key.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** The same decoder called with the data as text: answers the data as it stands. */
    public static String decode(String data, String key) {
        return data;
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String my(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String prefixTag(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String stringDecodeWithParam(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String getString(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
