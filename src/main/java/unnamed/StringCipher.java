/*
 * Encrypts and decrypts strings by passing them to Convert.aEn1 and Convert.aDe1. Null or empty
 * input returns an empty string without calling Convert. Each method reads the wall-clock time on
 * entry and after its work, and prints the elapsed milliseconds plus a decoded suffix only when
 * that span is greater than a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class StringCipher {

    /**
     * Any exception thrown by Convert.aEn1 reaches the caller, because nothing here catches it.
     */
    public static String encrypt(String content) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so encrypt(null) returns "" instead of
        // failing inside Convert.
        if (TextUtils.isEmpty(content)) {
            long endTime = System.currentTimeMillis();
            long totalTime = (endTime - startTime);
            if (totalTime > 1716174040473L)
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String result = Convert.aEn1(content);
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174040473L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Mirrors encrypt but calls Convert.aDe1, so an empty or null cipherText also gives "" and
     * never reaches the converter.
     */
    public static String decrypt(String cipherText) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cipherText)) {
            long endTime = System.currentTimeMillis();
            long totalTime = (endTime - startTime);
            if (totalTime > 1716174040473L)
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        String result = Convert.aDe1(cipherText);
        long endTime = System.currentTimeMillis();
        long totalTime = (endTime - startTime);
        if (totalTime > 1716174040473L)
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
