// Stand-in for com.android.encode.encode24.GZEncodeUtils (a private jar's request/response codec), written from
// its callers: aEn3 packs a JSON body (gzip, then Base64), aDe3 unpacks such a body back to text. A text that is
// not Base64-of-gzip cannot be unpacked and throws IllegalArgumentException, as the callers expect of bad data.
package com.android.encode.encode24;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZEncodeUtils {
    private GZEncodeUtils() { }

    public static String aEn3(String text) {
        if (text == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String packed) {
        if (packed == null) return null;
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(packed.trim())))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = gz.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
