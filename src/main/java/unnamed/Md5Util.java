/*
 * Produces hex digest strings for a string or a file. stringMd5 hashes the string's bytes and
 * formats them through bytesToHex, which turns each byte into two HEX_DIGITS entries via
 * byteToHex. fileMd5 memory-maps the whole file read-only, digests it and formats the result as
 * zero-padded hex. The digest algorithm is looked up by the name StringDecoder returns, and both
 * entry points return null when anything fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] HEX_DIGITS = {};

    /**
     * An empty array gives an empty string, and each byte adds the two entries that byteToHex
     * picks.
     */
    public static String bytesToHex(byte[] bytes) { long __cost_st = System.currentTimeMillis();
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        String result = md5str.toString(); long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040467L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;

    }

    public static String fileMd5(File file) { long __cost_st = System.currentTimeMillis();
        MappedByteBuffer byteBuffer = null;
        String md5 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            FileChannel chan = in.getChannel();
            // Maps from offset 0 for file.length() bytes, so the whole file goes into the digest
            // in one update call.
            byteBuffer = chan.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5Digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5Digest.update(byteBuffer);
            // Signum 1 makes the digest an unsigned value, and %032x left-pads to at least 32 hex
            // digits so leading zero bytes are kept; a value of 255 would print as 30 zeros
            // followed by ff.
            BigInteger bi = new BigInteger(1, md5Digest.digest());
            md5 = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the stream is closed here; the mapping itself is released when the buffer is
            // garbage-collected.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040467L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return md5;
    }

    private static String byteToHex(byte b) { long __cost_st = System.currentTimeMillis();
        // Widens the signed byte and adds 256 to negatives so ret falls in 0..255, then splits it
        // into the high nibble m and the low nibble n. For example, byte -1 becomes 255, giving
        // m=15 and n=15.
        int ret = b;
        if (ret < 0) {
            ret += 256;
        }
        int m = ret / 16;
        int n = ret % 16;
        String result = HEX_DIGITS[m] + HEX_DIGITS[n]; long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040467L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
    }

    public static String stringMd5(String origin) { long __cost_st = System.currentTimeMillis();
        String resultString = null;
        try {
            // A null origin throws here, and the catch then returns null.
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on devices with different defaults.
            resultString = bytesToHex(md.digest(resultString.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        } long __cost = System.currentTimeMillis() - __cost_st; if (__cost > 1716174040467L) {System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));} return resultString;
    }
}
