/*
 * Adds a key and a MAC signature to a JSON object. addSignature gets the key from getKey and the
 * signature from computeSignature, then writes both into the JSON under two decoded names.
 * computeSignature uses the SdkInfo app id as the MAC key over a string that buildSignString
 * assembles from JSON fields, and hmacHex turns the result into uppercase hex. getKey encrypts the
 * SdkInfo secret with StringCipher once and caches it. If the key or the signature comes out
 * empty, the JSON is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {
    private static final String tokenKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String charsetName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The encrypted secret, filled by getKey. It stays null, and is tried again on the next call,
     * when the secret is empty or encryption fails.
     */
    private static volatile String cachedKey;

    /**
     * Returns null when the app id is empty or when the MAC step throws (the exception is
     * printed). addSignature treats null as "no signature".
     */
    private static String computeSignature(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String appId = loadAppId();
        if (TextUtils.isEmpty(appId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040447L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        String signString = buildSignString(json);
        String sign = null;
        try {
            sign = hmacHex(appId, signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sign;
    }

    /**
     * Both the key and the signature are computed before the emptiness check, and the JSON is
     * changed in place.
     */
    public static void addSignature(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String key = getKey();
        String sign = computeSignature(json);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sign)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040447L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        try {
            // JSONObject.put replaces any value already stored under the same name.
            json.put(tokenKey, key);
            json.put(signatureKey, sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a literal prefix, a string field, a separator, the token, another separator, and a
     * long field. A missing string field contributes "" through optString, and a missing long
     * field contributes 0 through optLong.
     */
    private static String buildSignString(JSONObject json) {
        long startTime = System.currentTimeMillis();
        String token = json.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Falls back to a second field only when the first is empty and the second is present.
        // That value is passed through StringCipher.decrypt, and if decryption throws, the
        // undecrypted value is used as the token.
        if (TextUtils.isEmpty(token) && json.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            token = json.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            try {
                token = StringCipher.decrypt(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + token +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The first caller loads and encrypts the secret under the class lock, and later calls return
     * the cached value without locking. An empty secret stores null, and an encryption failure is
     * printed and leaves the cache as it was.
     */
    private static String getKey() {
        long startTime = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (SignatureHelper.class) {
                try {
                    String raw = loadRawKey();
                    try {
                        cachedKey = !TextUtils.isEmpty(raw) ? StringCipher.encrypt(raw) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable th) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040447L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // Failures outside encryption, such as one from loadRawKey, reach the caller.
                    throw th;
                }
            }
        }
        String result = cachedKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    private static String loadRawKey() {
        long startTime = System.currentTimeMillis();
        // The secret comes from the SdkInfo module that ModuleManager provides.
        String secret = ModuleManager.getModule(SdkInfo.class).getSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return secret;
    }

    /**
     * key and data are both encoded with charsetName. ORing each byte with 256 always yields three
     * hex digits, and substring(1,3) keeps the last two, so 0x0A gives "10a", then "0a", then "0A"
     * after uppercasing. The output is twice the MAC length in characters.
     */
    private static String hmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(spec);
        byte[] bytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
        }
        String upperCase = sb.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return upperCase;
    }

    private static String loadAppId() {
        long startTime = System.currentTimeMillis();
        // This app id serves as the MAC key in computeSignature.
        String appId = ModuleManager.getModule(SdkInfo.class).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appId;
    }
}
