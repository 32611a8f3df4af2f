/*
 * Encrypts and decrypts text with a javax.crypto cipher whose transformation, key algorithm, key
 * text and IV text are all passed in on each call, carrying ciphertext as Base64. Callers take the
 * shared object from getInstance and then call encrypt or decrypt; no key or cipher state is kept
 * between calls. Each method times itself and prints the elapsed milliseconds with a decoded
 * string only when that cost exceeds a fixed constant. A decryption failure is reported to the
 * SdkInfo module, when one is registered, and reaches the caller as null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AesCrypto instance;

    private AesCrypto() {
    }

    public static AesCrypto getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCrypto();
        }
        AesCrypto aesCrypto = instance;
        long end = System.currentTimeMillis();
        long cost = end - start;
        // Cost is end minus start in milliseconds; for example, start 1000 and end 1002 give 2,
        // far below the constant, so nothing is printed.
        if (cost > 1716174040472L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return aesCrypto;
    }

    /**
     * Uses pinChain as the transformation, key's bytes under the algorithm keyChain as the key,
     * and pss's bytes as the IV; a key or IV length the cipher rejects throws, and the exception
     * propagates to the caller.
     */
    public String encrypt(String data, String key, String pss, String pinChain, String keyChain) throws Exception {
        long start = System.currentTimeMillis();
        // Empty or null data returns "" before any cipher work, so the other arguments are not
        // read then.
        if (TextUtils.isEmpty(data)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716174040472L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(pinChain);
        byte[] raw = key.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(raw, keyChain);
        IvParameterSpec iv = new IvParameterSpec(pss.getBytes());
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keySpec, iv);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8.name()));
        // Base64 flag 2 is NO_WRAP, so the output is a single line.
        String encryptedStr = new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8.name()).trim();
        long end2 = System.currentTimeMillis();
        long cost2 = end2 - start;
        if (cost2 > 1716174040472L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return encryptedStr;
    }

    /**
     * Reverses encrypt: Base64-decodes data, decrypts it with the same pinChain, keyChain, key and
     * pss, and reads the plaintext as UTF-8; the key text is encoded with the charset named by a
     * decoded string.
     */
    public String decrypt(String data, String key, String pss, String pinChain, String keyChain) throws Exception {
        long start = System.currentTimeMillis();
        // Empty input gives "", which callers can tell apart from the null returned on failure.
        if (TextUtils.isEmpty(data)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716174040472L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return "";
        }
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(new byte[0], new byte[0]));
            SecretKeySpec keySpec = new SecretKeySpec(raw, keyChain);
            Cipher cipher = Cipher.getInstance(pinChain);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, new IvParameterSpec(pss.getBytes()));
            // Flag 0 is Base64.DEFAULT, which also reads the NO_WRAP output of encrypt; malformed
            // Base64 throws and is caught below.
            byte[] original = cipher.doFinal(Base64.decode(data, 0));
            String originalStr = new String(original, StandardCharsets.UTF_8.name());
            long end2 = System.currentTimeMillis();
            long cost2 = end2 - start;
            if (cost2 > 1716174040472L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return originalStr;
        } catch (Exception e) {
            // Without a registered SdkInfo module nothing is reported; a JSONException while
            // building the report is swallowed, so null is still returned.
            SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
            if (sdkInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), message);
                    jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), data);
                    sdkInfo.report(jsonObject);
                } catch (JSONException e2) {
                }
            }
            long end3 = System.currentTimeMillis();
            long cost3 = end3 - start;
            if (cost3 > 1716174040472L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
    }
}
