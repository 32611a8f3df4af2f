// Stand-in for com.android.encode.encode24.AESUtils (a private jar's field encryption), written from its one
// caller, which encrypts a device field before reporting it. AES (ECB, PKCS5 padding), Base64 output. The
// vendor's key lives in that jar and is not known here, so this stand-in uses a random key made once per process:
// the result is real ciphertext that only this process could decrypt.
package com.android.encode.encode24;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtils {
    private static final byte[] KEY = new byte[16];

    static {
        new SecureRandom().nextBytes(KEY);
    }

    private AESUtils() { }

    public static String encrypt(String text) throws Exception {
        if (text == null) return null;
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
