/*
 * Reads the first signing certificate of the app's own package, hashes it with SHA-1 and writes it
 * as uppercase hex with no separators. verifySignature compares that text with an expected value,
 * and reportSignature writes it to logcat at info level.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

/**
 * 应用签名：取安装包签名证书的 SHA1 摘要，用于校验和调试时上报。
 */
public class SignatureVerifier {
    private static final String TAG = "SignatureVerifier";

    /** 调试时输出当前签名摘要 */
    public static void reportSignature(Application app) {
        Log.i(TAG, "signature sha1: " + getSignatureSha1(app));
    }

    /** 当前签名摘要与给定值一致时返回 true */
    public static boolean verifySignature(Application app, String expected) {
        if (app == null || TextUtils.isEmpty(expected)) {
            return false;
        }
        String actual = getSignatureSha1(app);
        // Colons are stripped from expected and case is ignored, e.g. expected "ab:cd" becomes
        // "abcd" and matches "ABCD"; an empty actual never matches.
        return !TextUtils.isEmpty(actual) && actual.equalsIgnoreCase(expected.replace(":", ""));
    }

    @SuppressWarnings("deprecation")
    public static String getSignatureSha1(Application app) {
        if (app == null) {
            return "";
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only signatures[0] is hashed; no signature, or any exception below, gives an empty
            // string, which verifySignature treats as a mismatch.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two uppercase hex digits, so the 20-byte SHA-1 gives 40
                // characters.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
