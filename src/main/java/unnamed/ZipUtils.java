/*
 * Converts strings to and from compressed bytes in two formats. compressToZip and unzipToString
 * use a zip archive with a single entry. compressBytes and deCompressBytes use a raw
 * Deflater/Inflater stream. All four methods encode and decode text with the charset in
 * charsetName. Null or empty input, and any caught exception, produce null, and exceptions are
 * printed rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Set once in the static block and used for every string-to-byte conversion here, so both
     * sides of a round trip share it.
     */
    public static final String charsetName;

    static {
        charsetName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static byte[] compressToZip(String content) {
        // Null or empty text gives null, not an empty archive.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        ZipOutputStream zipStream = null;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            zipStream = new ZipOutputStream(byteStream);
            // Writes exactly one entry with a fixed name, which is the only entry unzipToString
            // reads back.
            zipStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipStream.write(content.getBytes(charsetName));
            zipStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // the zip stream must be closed before the bytes are read so the archive is complete
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Read after the finally block has closed the zip stream, so the archive's trailing
        // records are included.
        return byteStream.toByteArray();
    }

    public static String unzipToString(byte[] content) {
        if (content == null) {
            return null;
        }
        String result = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        ByteArrayInputStream inputStream = null;
        ZipInputStream zipStream = null;
        try {
            inputStream = new ByteArrayInputStream(content);
            zipStream = new ZipInputStream(inputStream);
            // Only the first entry is read; any later entries are ignored.
            zipStream.getNextEntry();
            byte[] buffer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1, so entries longer than the buffer are
            // fully collected.
            while (true) {
                int read = zipStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // If an IOException occurs before this line, result stays null and null is returned.
            result = outputStream.toString(charsetName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * nowrap must match the value used when compressing; level is not used here. Inflation is a
     * single call into a fixed 2955-byte buffer, so at most that many bytes are decoded.
     */
    public static String deCompressBytes(byte[] content, int level, boolean nowrap) {
        if (content == null) {
            return null;
        }
        try {
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(content, 0, content.length);
            byte[] output = new byte[2955];
            // inflate returns how many bytes it wrote, and copyOf trims the buffer to that length
            // before decoding.
            int lengthDest = decompresser.inflate(output);
            decompresser.end();
            return new String(Arrays.copyOf(output, lengthDest), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * level is a Deflater level; nowrap true writes raw deflate data without the zlib header and
     * checksum.
     */
    public static byte[] compressBytes(String content, int level, boolean nowrap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // The buffer holds n + 10 + ceil(n * 0.25) bytes for n encoded input bytes; for n =
            // 100 that is 100 + 10 + 25 = 135.
            byte[] dst_bytes = new byte[(content.getBytes(charsetName).length + 10 + new Double(Math.ceil(content.getBytes(charsetName).length * 0.25f)).intValue())];
            Deflater compresser = new Deflater(level, nowrap);
            compresser.setInput(content.getBytes(charsetName));
            compresser.finish();
            // finish followed by one deflate call compresses the whole input into the buffer, and
            // copyOf trims it to the bytes actually produced.
            int lengthDest = compresser.deflate(dst_bytes);
            compresser.end();
            return Arrays.copyOf(dst_bytes, lengthDest);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
