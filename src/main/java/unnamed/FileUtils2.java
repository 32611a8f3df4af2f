/*
 * Static helpers that read and write text, bytes and bitmaps in files and app assets, and remove
 * directory trees. Each writer first calls createFileWithParents so that the parent directories
 * and the file exist before a stream opens. Streams are closed through closeQuietly in finally
 * blocks. Errors are printed and turned into false, null or partial text rather than thrown.
 * clearDirectory and deleteFile recurse into each other to remove nested folders.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * An empty path or empty text returns false without touching the file, so this cannot truncate
     * a file to nothing. Returns true only once the whole text has been handed to the writer.
     */
    public static boolean writeString(String filePath, String text, boolean append) {
        if (TextUtils.isEmpty(filePath)
                || TextUtils.isEmpty(text)) {
            return false;//路径啥的为空 直接返回
        }
        boolean result = false;
        FileWriter fw = null;
        try {
            createFileWithParents(filePath);
            fw = new FileWriter(filePath, append);
            fw.write(text);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fw);
        }
        return result;

    }

    /**
     * The first two bytes are read before the try, so the caller must pass at least two bytes.
     * Lines are joined without their breaks, so "a\nb" comes back as "ab". A failure part-way
     * returns what was read so far.
     */
    public static String readMaybeGzipString(byte[] response) {
        byte[] magic = {response[0], response[1]};

        // Bytes 0x1f and 0x8b give 0x1f00 | 0x8b = 0x1f8b. The mask stops the second byte's sign
        // bit from filling the high bits.
        int head = ((magic[0] << 8) | (magic[1] & 0xFF));
        // leading bytes 1f 8b mark gzip data
        boolean isGZipData = head == 0x1f8b;
        BufferedReader br = null;
        String text = null;
        InputStream in = null;

        StringBuilder builder = new StringBuilder();
        try {
            if (isGZipData) {
                ByteArrayInputStream bin = new ByteArrayInputStream(response);
                in = new GZIPInputStream(bin);
            } else {
                in = new ByteArrayInputStream(response);
            }
            // The charset name comes from a decoded string. The value 1000 only sets the buffer
            // size in chars.
            br = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while ((text = br.readLine()) != null) {
                builder.append(text);
            }

            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);

        }
        return builder.toString();
    }

    /**
     * An existing file is left as it is, not emptied. Returns null for an empty path or when any
     * step throws, including a bare file name, where getParentFile gives null.
     */
    public static File createFileWithParents(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;//路径啥的为空 直接返回
        }
        File file = null;
        try {
            file = new File(filePath);

            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    /**
     * Lines are read in the default charset and joined without breaks. Returns null for a null
     * context or empty path, and an empty or partial string if opening or reading fails.
     */
    public static String readAssetString(Context context, String filePath) {
        if (context == null
                || TextUtils.isEmpty(filePath)) {
            return null;//路径啥的为空 直接返回
        }
        StringBuilder text = new StringBuilder();
        InputStreamReader isReader = null;
        BufferedReader bufReader = null;
        try {
            isReader = new InputStreamReader(context.getResources().getAssets().open(filePath));
            bufReader = new BufferedReader(isReader);
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isReader);
            closeQuietly(bufReader);

        }
        return text.toString();
    }

    /**
     * Handles both files and directories. File.delete removes only empty directories, so
     * clearDirectory empties them first. For a plain file, clearDirectory returns false and delete
     * removes the file.
     */
    public static void deleteFile(String directoryPath) {
        try {
            File file = new File(directoryPath);
            clearDirectory(directoryPath);
            file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty array is still written, so this can create or truncate a file. If
     * createFileWithParents returns null, the stream constructor throws and the result stays
     * false.
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean append) {
        if (bytes == null
                || TextUtils.isEmpty(filePath)) {
            return false;//路径啥的为空 直接返回
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            File file = createFileWithParents(filePath);
            fos = new FileOutputStream(file, append);
            fos.write(bytes);
            fos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return result;
    }

    /**
     * Empties the directory but keeps the directory itself. Returns true if at least one
     * subdirectory was found, not whether every delete succeeded.
     */
    public static boolean clearDirectory(String filePath) {
        boolean isHasFolder = false;
        File fDir = new File(filePath);

        if (fDir.exists() == false) {
            return false;
        }
        if (fDir.isDirectory() == false) {
            return false;
        }

        String[] fAry = fDir.list();
        for(String fileName : fAry){
            File file = null;
            // "/a/" plus "b" gives "/a/b". "/a" gets a separator added first.
            if (filePath.endsWith(File.separator)) {//有结尾标记
                file = new File(filePath + fileName);
            } else {
                file = new File(filePath + File.separator + fileName);
            }

            if (file.isFile()) {
                file.delete();
            }

            if (file.isDirectory()) {

                // This path is rebuilt with a decoded separator string instead of reusing file.
                // deleteFile clears the folder once more before removing it.
                clearDirectory(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);// 递规的方式删除文件夹
                deleteFile(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName);//目录此时为空，可以删除

                isHasFolder = true;

            }
        }

        return isHasFolder;
    }

    /**
     * Overwrites the target at quality 100 and returns what compress reports. Invalid arguments
     * return false before any file is created.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null
                || bitmap.isRecycled()
                || TextUtils.isEmpty(filePath)
                || format == null) {
            return false;//路径啥的为空 直接返回
        }
        boolean result = false;
        FileOutputStream stream = null;
        try {
            createFileWithParents(filePath);
            stream = new FileOutputStream(filePath);
            result = bitmap.compress(format, 100, stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return result;
    }

    /**
     * Only prints a close failure, so it never replaces the caller's result.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null for an empty path or a missing file, but an empty or partial string when
     * reading fails. Lines are joined without their breaks.
     */
    public static String readTextFile(String path) {

        if (TextUtils.isEmpty(path))
            return null;  // 文件路径为空返回null
        File file = new File(path);
        if (!file.exists()) {   // 文件不存在返回null
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String line;

        BufferedReader reader = null;
        InputStreamReader isReader = null;
        try {

            isReader = new InputStreamReader(new FileInputStream(file));
            reader = new BufferedReader(isReader);    // 获得带缓存的字符输入流 方便读取
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isReader);
            closeQuietly(reader);
        }
        return builder.toString();
    }
}
