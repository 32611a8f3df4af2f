// Stand-in for com.android.encode.encode24.AESUtils (a private jar, not published). Its key is not known,
// so encrypting fails with an exception; the caller catches it and leaves the field as it was.
package com.android.encode.encode24;

public final class AESUtils {
    private AESUtils() {
    }

    public static String encrypt(String text) {
        throw new UnsupportedOperationException("AES key of the private encode24 library is not available");
    }
}
