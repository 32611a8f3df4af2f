/*
 * Walks the ZIP structure from the end of the file: find the end-of-central-directory record, take
 * the central directory offset from it, check the 24-byte footer just before that offset, then
 * scan the id-value pairs in front of the footer. readChannelInfo and readMetadata both go through
 * readChannelBlock and turn its JSON text into a string map.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel values packed into an APK's signing block (an id-value pair holding a JSON object of strings,
 * the channel under "channel"). An APK without a signing block, or a file that is no APK, gives null.
 */
public final class ApkParser {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    private static final long SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ApkParser() {
    }

    public static ChannelInfo readChannelInfo(File apk) {
        Map<String, String> values = readMetadata(apk);
        if (values == null) {
            return null;
        }
        // remove takes the channel out of the map, so ChannelInfo gets it on its own and the map
        // keeps only the other keys; the channel is null when the JSON has no such key.
        String channel = values.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, values);
    }

    public static Map<String, String> readMetadata(File apk) {
        String json = readChannelBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, object.getString(key));
            }
            return values;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            if (length < EOCD_MIN_SIZE) {
                return null;
            }
            // End of central directory: search back over a possible comment (at most 64 KiB)
            int maxBack = (int) Math.min(length - EOCD_MIN_SIZE, 0xffff);
            // The tail holds the fixed-size record plus the longest possible comment, or the whole
            // file if that is smaller: for a 1,000-byte file maxBack is 978 and all 1,000 bytes
            // are read.
            byte[] tail = new byte[maxBack + EOCD_MIN_SIZE];
            file.seek(length - tail.length);
            file.readFully(tail);
            ByteBuffer buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail.length - EOCD_MIN_SIZE; i >= 0; i--) {
                // A match counts only if its comment-length field at offset 20 equals the bytes
                // actually after it, which rejects the signature bytes turning up inside a
                // comment; at the last position, tail.length - 22, that length must be 0.
                if (buf.getInt(i) == EOCD_SIGNATURE && buf.getShort(i + 20) == tail.length - EOCD_MIN_SIZE - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            // Offset 16 of the record holds the central directory start, read as unsigned 32-bit.
            long centralDirOffset = buf.getInt(eocd + 16) & 0xffffffffL;
            // There must be room before the directory for the 24-byte footer and an 8-byte size
            // field.
            if (centralDirOffset < 32) {
                return null;
            }
            // Footer of the signing block: size (8) + magic (16)
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            file.seek(centralDirOffset - 24);
            file.readFully(footer.array());
            if (footer.getLong(8) != SIG_BLOCK_MAGIC_LO || footer.getLong(16) != SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // blockSize counts the pairs plus the footer, so under 24 nothing fits; the upper
            // bound keeps the int cast and the allocation from overflowing.
            if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8) {
                return null;
            }
            ByteBuffer block = ByteBuffer.allocate((int) blockSize - 24).order(ByteOrder.LITTLE_ENDIAN);
            // The pairs begin blockSize bytes before the central directory and span blockSize - 24
            // bytes, ending where the footer starts.
            file.seek(centralDirOffset - blockSize);
            file.readFully(block.array());
            // Each pair needs a 12-byte header: an 8-byte length and a 4-byte id.
            while (block.remaining() >= 12) {
                long pairLength = block.getLong();
                // The length covers the id and the value, so under 4, or past the bytes left,
                // means a corrupt block and ends the search.
                if (pairLength < 4 || pairLength > block.remaining()) {
                    return null;
                }
                int id = block.getInt();
                int valueLength = (int) pairLength - 4;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips this value to reach the next pair's length field.
                block.position(block.position() + valueLength);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
