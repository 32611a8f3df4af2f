package unnamed;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the app's key pair: encrypt with the public key (the second argument picks the block mode the
 * callers use), decrypt with the private key. The keys are hidden strings of the app.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static byte[] encrypt(byte[] data, int mode) {
        try {
            byte[] keyBytes = Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT);
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            return run(Cipher.ENCRYPT_MODE, key, data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decrypt(byte[] data) {
        try {
            byte[] keyBytes = Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT);
            Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            return run(Cipher.DECRYPT_MODE, key, data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] run(int opMode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(opMode, key);
        return cipher.doFinal(data);
    }
}
