/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation names
 * are decoded on each call. padKey first brings the key and IV to shape, and ciphertext travels as
 * Base64. encrypt returns UTF-8 text encoded with NO_WRAP and then trimmed. decrypt reads its
 * input with the DEFAULT flag and turns the plaintext bytes back into UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String text, String key, String iv) throws Exception {
        String val = padKey(iv);
        String val2 = padKey(key);
        // The key and IV bytes come from getBytes with the platform default charset, while the
        // plaintext uses UTF-8 explicitly.
        SecretKeySpec key2 = new SecretKeySpec(val2.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key2, new IvParameterSpec(val.getBytes()));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text, String key, String iv) throws Exception {
        String val = padKey(iv);
        String val2 = padKey(key);
        SecretKeySpec key2 = new SecretKeySpec(val2.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, key2, new IvParameterSpec(val.getBytes()));
        byte[] bArr = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return new String(Base64.encode(bArr, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // 不足 16 位时在前面补齐，超过 16 位时截取前 16 位
    private static String padKey(String input) {
        // A negative difference counts the missing characters. A 3-character input gives -13, so
        // 13 decoded fillers are prepended; a 20-character input keeps its first 16 characters.
        int length = input.length() - 16;
        if (length < 0) {
            StringBuilder builder = new StringBuilder("");
            for (int index = 0; index < -length; index++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(input);
            return builder.toString();
        } else if (length > 0) {
            return input.substring(0, 16);
        } else {
            return input;
        }
    }
}
