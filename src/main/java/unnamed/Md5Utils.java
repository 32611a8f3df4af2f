/*
 * Hashes text with the JDK's MessageDigest and hex-encodes the digest, keeping no state.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private Md5Utils() {
    }

    /** the MD5 of the text's UTF-8 bytes as 32 lower-case hex digits */
    public static String md5Hex(String text) {
        try {
            // Null text hashes the same as an empty string.
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Writes the high nibble, then the low nibble, as lower-case hex digits. Masking
                // with 0xf drops the sign extension of negative bytes. For example, byte 0x0a
                // gives "0a", keeping the leading zero.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform is required to provide MD5, so this path is not expected; the
            // exception is rethrown as unchecked.
            throw new IllegalStateException(e);
        }
    }
}
