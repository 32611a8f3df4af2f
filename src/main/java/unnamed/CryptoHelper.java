/*
 * Passes both string arguments straight to ConvertR.decryptByPrivate and returns its result.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class CryptoHelper {
    public static String decrypt(String str, String str2) {
        return ConvertR.decryptByPrivate(str, str2);
    }
}
