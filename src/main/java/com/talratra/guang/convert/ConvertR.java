/*
 * Turns RSA cipher text back into UTF-8 text. Both the key and the cipher text arrive
 * Base64-encoded, the key is read as PKCS#8, and decryption uses PKCS#1 padding.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA side of the codec: decrypts a Base64 cipher text with the private key given (Base64 PKCS#8). */
public final class ConvertR {
    private ConvertR() {
    }

    /**
     * Any failure, such as a malformed key, the wrong key or bad Base64, is printed and gives "".
     */
    public static String decryptByPrivate(String cipherText, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
