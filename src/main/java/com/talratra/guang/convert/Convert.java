/*
 * Static helpers for request bodies. encode and decode wrap UTF-8 text in Base64, while encrypt,
 * aEn1 and aDe1 pass text through AesCipher with this class's key and IV. sign and signRequestBody
 * hash a body together with the salt. The JSON overloads turn a null object into an empty body
 * before the String versions run.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import unnamed.AesCipher;
import unnamed.StringDecoder;

/**
 * The app's body codec: encodes request bodies and ids (Base64 of the UTF-8 text), decodes answers, encrypts with the
 * app's AES key and signs with its salt (both hidden strings of the app).
 */
public final class Convert {
    private static final String AES_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String AES_IV = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SIGN_SALT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Convert() {
    }

    /**
     * Null gives "" instead of throwing. NO_WRAP keeps the output on one line, with no line breaks
     * inserted.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json == null ? null : json.toString());
    }

    public static String encodeString(String text) {
        return encode(text);
    }

    public static String encodeJson(JSONObject json) {
        return encode(json);
    }

    /**
     * Null gives "". Text that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * Unlike aEn1, any failure is printed and turned into "", so callers can't tell an error from
     * an empty result.
     */
    public static String encrypt(JSONObject json) {
        try {
            return aEn1(json == null ? "" : json.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String aEn1(String text) throws Exception {
        return AesCipher.encrypt(text, AES_KEY, AES_IV);
    }

    public static String aDe1(String text) throws Exception {
        return AesCipher.decrypt(text, AES_KEY, AES_IV);
    }

    public static String sign(JSONObject json) {
        return signRequestBody(json == null ? "" : json.toString());
    }

    /**
     * The result is the MD5 of the body plus the salt, written as 32 lowercase hex characters. The
     * b & 0xff keeps negative bytes positive, so byte -1 becomes "ff" and byte 10 becomes "0a".
     */
    public static String signRequestBody(String body) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((body + SIGN_SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
