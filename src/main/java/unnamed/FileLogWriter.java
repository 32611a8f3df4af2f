/*
 * Static helpers for files, streams and storage on Android: deleting, creating, copying and sizing
 * files and directories; reading and writing text with a chosen charset or one picked from a
 * byte-order mark; gzip compression and decompression; zip extraction kept inside a target
 * directory; finding or inserting MediaStore documents; copying assets; and querying storage
 * capacity. Most public methods build a java.io File from a path string and report failure through
 * a boolean, an empty string or null, printing the stack trace of any caught exception. Several
 * public methods are thin wrappers: writeDocumentText and appendTextToStorage go through
 * writeTextToStorage to writeStorageTextFile, and getTotalSize and computeFileSize call each other
 * to walk a tree. All methods except isInsideDir record a start time and, on their normal exits,
 * print the elapsed milliseconds only when they exceed a fixed threshold constant. The only shared
 * state is three static strings produced by StringDecoder.decode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All members are static, so methods are called on the class itself; the nested StorageStats is
 * the only result object it builds.
 */
public class FileLogWriter {
    /**
     * Placed between the external storage root, a decoded folder name and the file name in
     * writeStorageTextFile and readExternalStorageText, so both methods resolve the same path for
     * the same fileName.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The value isDifferentFromReference compares against; it is private and assigned only here,
     * so the comparison target is fixed once the class loads.
     */
    private static String referenceValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Deletes a file, or a directory after trying to delete each of its direct children with
     * deleteFile, and returns the result of the final File.delete; a null, empty or non-existent
     * path returns false without touching the disk.
     */
    public static boolean deletePath(String path) {
        // Timing pattern used throughout the class: the start time is subtracted from the time at
        // each exit, and the difference is printed with a decoded suffix only when it is greater
        // than thresholdTime.
        long startTime= System.currentTimeMillis();
        if (path == null || "".equals(path)) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File fFile = new File(path);
        if (!fFile.exists()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean rtn = false;
        if (fFile.isDirectory()) {
            File[] tmpFiles = fFile.listFiles();
            // Children go through deleteFile, which calls File.delete once and does not descend,
            // so a child directory that still has entries stays, and the delete of fFile below
            // then returns false because the directory is not empty.
            for (File tmpFile : tmpFiles) {
                deleteFile(tmpFile.getAbsolutePath());
            }
        }
        rtn = fFile.delete();
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtn;
    }

    /**
     * Builds the path external storage root + pathSeparator + decoded folder + pathSeparator +
     * fileName, creates missing parent folders and writes with FileWriter in the platform default
     * charset. In append mode newLine follows the text, e.g. text a with newLine \n appends a\n;
     * in overwrite mode the text is written alone. Returns true once the write completes and false
     * on IOException.
     */
    private static boolean writeStorageTextFile(Context context, String fileName, String text, boolean append, String newLine) {
        long startTime= System.currentTimeMillis();
        String filePath =Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
        FileWriter fw = null;
        boolean bRet = false;
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            // Parent folders are created first because FileWriter throws FileNotFoundException,
            // caught below as an IOException, when the folder is missing.
            if(parent!=null && !parent.exists()){
                parent.mkdirs();
            }
            fw = new FileWriter(file, append);
            fw.write(append ? (text + newLine) : text);
            bRet = true;
            // The log message carries the full path and the exact string that was written.
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + (append ? (text + newLine) : text));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    /**
     * Looks a document up by fileName in a MediaStore Files collection and returns its content
     * URI, or inserts a new row when none matches. The collection comes from a decoded volume name
     * picked separately for Android Q and later and for earlier releases. Returns null when the
     * insert yields no URI or when the query, id lookup or insert throws.
     */
    public static Uri getOrCreateDocumentUri(Context context, String fileName) {
        long startTime= System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri externalUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            externalUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            externalUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Cursor cursor = null;
        try {
            // fileName is the only selection argument bound into the decoded selection; only the
            // first matching row is used.
            cursor = resolver.query(externalUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{fileName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The row id is combined with the same volume name to form the item URI, so later
                // opens by readTextFromUri or writeToMediaStoreUri address the existing entry.
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                } else {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                }
            } else {
                // No row matched: a new entry is described by the file name, a second decoded
                // value and a relative path under the public Documents directory plus a decoded
                // folder, then inserted into the same collection.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolver.insert(externalUri, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally so it is released on the found, inserted and failing
            // paths alike.
            if (cursor != null) {
                cursor.close();
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * 将输入流写入文件
     *
     * @param in Input stream
     * @param out Output file
     * @return 是否成功
     */
    public static boolean copyStreamToFile(InputStream in, File out) {
        // Any existing out file is deleted first and FileOutputStream then creates it anew; the
        // input is read to its end but not closed here, so the caller owns it, as copyFileToFile
        // does.
        long startTime= System.currentTimeMillis();
        try {
            if (out.exists()) {
                out.delete();
            }
            FileOutputStream fos = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[4096];
                int length;
                // Reads 4096-byte chunks until read returns -1.
                while ((length = in.read(buffer)) >= 0) {
                    fos.write(buffer, 0, length);
                }
            } finally {
                // The finally block flushes, forces the written bytes to the device through the
                // file descriptor and closes, so whatever was written is persisted even when a
                // read or write throws; a failed sync is ignored and does not change the result.
                fos.flush();

                try { // 同步到存储设备
                    fos.getFD().sync();
                } catch (IOException ignored) {
                }
                fos.close();
            }
        } catch (IOException e) {
            // Any IOException from opening, reading, writing or closing gives false; a partly
            // written file is left in place.
            long endTime2= System.currentTimeMillis();
            long costTime2 = endTime2-startTime;
            long thresholdTime2=1716174040461L;
            if(costTime2>thresholdTime2){
                System.out.println(costTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime2= System.currentTimeMillis();
        long costTime2 = endTime2-startTime;
        long thresholdTime2=1716174040461L;
        if(costTime2>thresholdTime2){
            System.out.println(costTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns 0 for null or missing, the length for a regular file, and for a directory the sum of
     * getTotalSize over the children the filter accepts. The filter applies only at this level,
     * since getTotalSize recurses with a null filter. Example: a directory holding a.txt of 10
     * bytes and folder sub with b.log of 5 bytes gives 15 with no filter, and 10 with a filter
     * accepting only names ending in .txt, because sub itself is rejected.
     */
    public static long computeFileSize(File f, FilenameFilter filter) {
        long startTime= System.currentTimeMillis();
        long totalSize = 0;
        if (f == null || !f.exists()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return totalSize;
        }
        if (f.isDirectory()) {
            File[] files = f.listFiles(filter);
            // listFiles returns null on an I/O error or when the directory cannot be read; such a
            // directory counts as 0.
            if (files != null) {
                for (File file : files) {
                    totalSize += getTotalSize(file);
                }
            }
        } else {
            totalSize = f.length();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return totalSize;
    }

    /**
     * Single route by which writeDocumentText and appendTextToStorage reach writeStorageTextFile,
     * so both share its path rule and its return value.
     */
    private static boolean writeTextToStorage(Context context, String fileName, String text, boolean append, String newLine) {
        long startTime= System.currentTimeMillis();
        boolean bRet = writeStorageTextFile(context, fileName, text, append, newLine);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    /**
     * Returns the root of shared external storage as a path string; whether it is mounted is not
     * checked here, isExternalStorageMounted does that.
     */
    public static String getExternalStoragePath() {
        long startTime= System.currentTimeMillis();
        File externalStorageDir = Environment.getExternalStorageDirectory();
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return externalStorageDir.getPath();
    }

    /**
     * Overwrites the file under the external storage folder used by writeStorageTextFile; the
     * empty newLine argument plays no part in overwrite mode.
     */
    public static boolean writeDocumentText(Context context, String fileName, String fileText) {
        long startTime= System.currentTimeMillis();
        boolean bRet = writeTextToStorage(context, fileName, fileText, false, "");
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    /**
     * Returns the text after the last dot: archive.tar.gz gives gz, name. gives an empty string,
     * and a name without a dot also gives an empty string. The whole string is searched, so
     * dir.v2/file yields v2/file. filename must not be null.
     */
    public static String getFileExtension(String filename) {
        long startTime= System.currentTimeMillis();
        int index = filename.lastIndexOf('.');
        String filenameEx = "";
        if (index != -1) {
            filenameEx = filename.substring(index + 1, filename.length());
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filenameEx;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filenameEx;
    }

    /**
     * 将数据压缩为GZIP格式
     *
     * @param data 待压缩的数据
     * @return gzip数据
     */
    public static byte[] gzipCompress(byte[] data) {
        // Compresses data into one in-memory gzip stream. The byte array is taken only after
        // gos.close in finally, because closing writes the remaining deflated bytes and the gzip
        // trailer; taking it earlier would give an incomplete stream. If writing fails the stack
        // trace is printed and whatever bos holds is still returned; compress stays null only when
        // bos was never created.
        long startTime= System.currentTimeMillis();
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gos = null;
        byte[] compress = null;

        try {
            bos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(bos);
            gos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gos != null) {
                try {
                    gos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closing a ByteArrayOutputStream has no effect, so its contents stay readable after
            // this.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (bos != null) {
            compress = bos.toByteArray();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compress;
    }

    public static boolean writeBytesToFile(byte[] buffer, String file) {
        // prepareFile with re false removes any existing file, or its suffixed companion, and
        // creates an empty one before the buffer is written. Returns true only when write, flush
        // and close all succeed; every exception, SecurityException included, is printed and gives
        // false.
        long startTime= System.currentTimeMillis();
        FileOutputStream outStream = null;
        boolean bRet = false;
        File f = null;
        try {
            f = prepareFile(file, false);
            outStream = new FileOutputStream(f);
            outStream.write(buffer);
            outStream.flush();
            outStream.close();
            bRet = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    /**
     * Returns the value of a decoded column from the first row the resolver gives for uri, or null
     * when there is no row. Exceptions from the query reach the caller; only the cursor is closed
     * in finally. Both callers use it only when LogUtil.isEnabled is true, to label a log line.
     */
    private static String queryDisplayName(Context context, Uri uri) {
        long startTime= System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return displayName;
    }

    /**
     * Formats dateValue, milliseconds since the epoch, with the date format and the time format
     * taken from the device locale and user settings through ctx, joined by one space.
     */
    public static String formatDateTime(Context ctx, long dateValue) {
        long startTime= System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        Date datetime = new Date(dateValue);
        StringBuilder builder = new StringBuilder();
        builder.append(dateFormat.format(datetime));
        builder.append(" ");
        builder.append(timeFormat.format(datetime));
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * 解压方法
     */
    public static void unzipFile(String path, String dir) throws Exception {
        // Extracts each entry of the zip at path into dir. Entries with an empty name or a name
        // containing a decoded marker string are skipped, and so is any entry whose canonical
        // target lies outside dir according to isInsideDir. Directory entries are created; file
        // entries get their parent folders and are copied through a 1 KB buffer, replacing
        // existing files. Exceptions from opening the zip or any stream propagate to the caller.
        long startTime= System.currentTimeMillis();
        ZipFile zf = new ZipFile(path);
        File baseDir = new File(dir + File.separator);
        for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String zipEntryName = entry.getName();

            if (TextUtils.isEmpty(zipEntryName) || zipEntryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            String outPath = dir + File.separator
                    + zipEntryName;
            // Example: with dir /data/x, entry a/b.txt resolves to /data/x/a/b.txt and is kept,
            // while ../y.txt resolves canonically to /data/y.txt and is skipped.
            if (!isInsideDir(baseDir, new File(outPath))) {
                continue;
            }
            //判断路径是否存在,不存在则创建文件路径
            if (entry.isDirectory()) {
                File file = new File(outPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                continue;
            } else {
                // outPath always contains File.separator because it starts with dir plus a
                // separator, so lastIndexOf never returns -1 here.
                String fileName = outPath.substring(0, outPath.lastIndexOf(File.separator));
                File file = new File(fileName);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

            OutputStream out = new BufferedOutputStream(
                    new FileOutputStream(dir + File.separator
                            + zipEntryName));//获取文件输出IO流
            InputStream in = new BufferedInputStream(zf
                    .getInputStream(entry));//获取输入IO流
            byte[] buf1 = new byte[1024];//1K的缓冲
            int len;
            while ((len = in.read(buf1)) != -1) {
                out.write(buf1, 0, len);
            } //写出文件
            out.close();//关闭流
        }
        zf.close();//关闭流
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths, so dot-dot segments and symbolic links are resolved before the
     * prefix test. A separator is appended to the base so /data/x does not accept /data/xy/file;
     * the second test lets the base itself pass, since /data/x plus a separator equals /data/x/.
     * getCanonicalPath may throw IOException, which unzipFile passes on.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }

    /**
     * Wraps File.exists and turns any exception, such as the NullPointerException the File
     * constructor throws for a null path, into false.
     */
    public static boolean fileExists(String path) {
        long startTime= System.currentTimeMillis();
        boolean exists = false;
        try {
            exists = (new File(path)).exists();
        } catch (Exception ignored) {
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Compares the current external storage state with a decoded constant; the decoded string is
     * the receiver of equals, so a null state gives false rather than an exception.
     */
    public static boolean isExternalStorageMounted() {
        long startTime= System.currentTimeMillis();
        boolean ret = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 解压缩
     *
     * @param compressed 压缩过的字符串
     * @return 解压后字符串
     */
    public static String decompressToString(byte[] compressed) {
        // Turns the bytes into text: when the header check finds gzip they are inflated, otherwise
        // they are read as they are. Lines are joined with no separator, so content a, newline, b
        // becomes ab. A read error is printed and the text gathered so far is returned.
        long startTime= System.currentTimeMillis();
        // 前两个字节为 0x1F 0x8B 时按 GZIP 解压
        boolean nowrap = readUnsignedShort(new byte[]{compressed[0], compressed[1]}) != 8075;
        StringBuilder sb = new StringBuilder();
        InputStream in;
        try {
            in = new ByteArrayInputStream(compressed);
            if (!nowrap) {
                in = new GZIPInputStream(in);
            }
            // The bytes are decoded with a decoded charset name; an unsupported name throws inside
            // the try and yields an empty string. The 1000-char buffer size affects only read
            // granularity.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String value;
            while ((value = bufferedReader.readLine()) != null) {
                sb.append(value);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = sb.toString();
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    private static String createCacheFilePath(Context context, String name) {
        // Returns the absolute path for name inside an app-private directory from getDir, which
        // creates that directory when needed. An existing file at that path is deleted and
        // recreated empty, so the caller starts from zero bytes; a missing file is not created
        // here, the caller's FileOutputStream creates it. The decoded initial value of path is
        // always replaced before return.
        long startTime= System.currentTimeMillis();
        String fileName = name;
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        File dirFiles = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        File mCursorDir = new File(dirFiles.getAbsolutePath());
        File file = mCursorDir;
        try {
            if (!mCursorDir.exists()) {
                mCursorDir.mkdirs();
            }

            file = new File(dirFiles.getAbsolutePath() + File.separator + fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        path = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    private static String readTextFromUri(Context context, String documentFileName) {
        // Reads the document named documentFileName through getOrCreateDocumentUri, so asking for
        // a name not yet in MediaStore inserts an entry before reading. Each line is followed by a
        // newline, e.g. stored x newline y returns x newline y newline. Decodes with the platform
        // default charset and returns an empty string when no URI is obtained or an IOException
        // occurs.
        long startTime= System.currentTimeMillis();
        Uri uri = getOrCreateDocumentUri(context, documentFileName);
        if (uri == null) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        // The display-name query runs only when logging is on; exceptions it throws are not caught
        // here.
        if (LogUtil.isEnabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            // Returning from inside try still runs the finally block, so the stream is closed and
            // timing printed on success too.
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    public static String readFileText(String fileName) {
        // Opens fileName and hands the stream to readTextWithBom, which picks a charset from any
        // byte-order mark and ends every line with a newline. A missing file prints a stack trace
        // and returns an empty string.
        long startTime= System.currentTimeMillis();
        FileInputStream inputStream = null;
        String ret = "";
        try {
            inputStream = new FileInputStream(fileName);
            ret = readTextWithBom(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Copies all characters from {@code reader} to {@code writer}.
     * @param reader source
     * @param writer destination
     * @return the number of characters copied
     * @throws IOException if an I/O error occurs
     */
    private static int copyCharacters(Reader reader, Writer writer) throws IOException {
        // Copies in 4096-char blocks until read returns -1 and returns the total; neither reader
        // nor writer is closed here, readStreamWithCharset does that. count is an int, so more
        // than Integer.MAX_VALUE characters would wrap it.
        long startTime= System.currentTimeMillis();
        int count = 0;
        char[] buffer = new char[1024*4];
        int n;
        while (-1 != (n = reader.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void appendTextInBackground(final String fileName,final String text) {
        // Hands an append through writeTextFile to TaskExecutor2.getInstance().execute and returns
        // no result; a failed write only prints a stack trace where the task runs. The parameters
        // are final so the anonymous Runnable can capture them.
        long startTime= System.currentTimeMillis();
        TaskExecutor2.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This inner timing measures the write itself, while the outer one measures only
                // handing the task over.
                long startTime2= System.currentTimeMillis();
                writeTextFile(fileName, text, true);
                long endTime2= System.currentTimeMillis();
                long costTime2 = endTime2-startTime2;
                long thresholdTime2=1716174040460L;
                if(costTime2>thresholdTime2){
                    System.out.println(costTime2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * read a file returns a string
     */
    public static String readFileAsString(String filePath) {
        // Returns null for a null or empty path, for a missing file, and when
        // readStreamWithCharset fails; otherwise the whole file decoded with a decoded charset
        // name, line breaks kept.
        long startTime= System.currentTimeMillis();
        java.io.InputStream is = null;
        String ret = null;
        if (filePath == null || "".equals(filePath)) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File fileTemp = new File(filePath);
        if (!fileTemp.exists()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            is = new java.io.FileInputStream(fileTemp);
            // readStreamWithCharset closes its reader and with it this stream; the later close in
            // finally then has no further effect.
            ret = readStreamWithCharset(is, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String readRawResourceText(Context ctx, int rawId) {
        // Reads raw resource rawId with one read into a 128-byte buffer, decodes those bytes with
        // the platform default charset and trims surrounding whitespace. At most the first 128
        // bytes are seen, e.g. a 300-byte resource yields text from its first 128 bytes at most.
        // Returns null when ctx is null, the read returns no bytes, or anything is thrown,
        // including a missing resource id.
        long startTime= System.currentTimeMillis();
        if (ctx == null) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        String str = null;
        try {
            inputStream = ctx.getResources().openRawResource(rawId);

            if (null != inputStream) {
                byte[] buffer = new byte[128];

                int count = inputStream.read(buffer);
                if (count > 0) {
                    str = new String(buffer, 0, count);
                    str = str.trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reads the input stream using a specified encoding, then return as string.
     *
     * @param inputStream InputStream
     * @param encoding    String
     * @return String
     */
    public static String readStreamWithCharset(InputStream inputStream, String encoding) {
        // Decodes the whole stream with the named encoding through copyCharacters into a
        // StringWriter. An unknown encoding name or a read error prints a stack trace and returns
        // null. Closing the InputStreamReader also closes inputStream, so the caller cannot reuse
        // the stream afterwards.
        long startTime= System.currentTimeMillis();
        StringWriter stringWriter = null;
        InputStreamReader inputStreamReader = null;
        try {
            stringWriter = new StringWriter();
            inputStreamReader = new InputStreamReader(inputStream, encoding);

            copyCharacters(inputStreamReader, stringWriter);
            return stringWriter.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    private static String readExternalStorageText(Context context, String fileName) {
        // Reads the file that writeStorageTextFile writes for the same fileName, using the same
        // path rule. Missing parent folders are created even though this only reads. A file that
        // does not exist or cannot be read returns an empty string, as does an IOException.
        long startTime= System.currentTimeMillis();
        String filePath = Environment.getExternalStorageDirectory().getPath() + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{}) + pathSeparator + fileName;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            File parent = file.getParentFile();
            if(parent!=null && !parent.exists()){
                parent.mkdirs();
            }
            if (!file.canRead()) {
                return "";
            }
            fis = new FileInputStream(file);
            // The buffer is sized from file.length cast to int, filled by one read call and
            // decoded as UTF-8.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            String text = new String(buffer, StandardCharsets.UTF_8);
            // Logs the path and the full text that was read.
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    public static boolean isDifferentFromReference(String value) {
        // Returns true when value does not equal the private referenceValue; value must not be
        // null, since equals is called on it.
        long startTime= System.currentTimeMillis();
        boolean diff = !value.equals(referenceValue);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }

    public static String stripFileExtension(String fullPath) {
        // Returns everything before the last dot in the whole string, e.g. a/b.txt gives a/b and
        // dir.v2/file gives dir. A string without a dot gives an empty string, not the input;
        // stripFileExtensionSafe returns the input in that case. fullPath must not be null.
        long startTime= System.currentTimeMillis();
        int index = fullPath.lastIndexOf('.');
        String filenameEx = "";
        if (index != -1) {
            filenameEx = fullPath.substring(0, index);
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filenameEx;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filenameEx;
    }

    public static long getTotalSize(File file) {
        // Runs computeFileSize with no filter; since computeFileSize calls back here for each
        // child, the two together walk the whole directory tree.
        long startTime= System.currentTimeMillis();
        long ret = computeFileSize(file, null);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static void appendTextToFile(String fileName,String fileText) {
        // Synchronous counterpart of appendTextInBackground: appends text as it is, with no
        // newline added, through writeTextFile.
        long startTime= System.currentTimeMillis();
        writeTextFile(fileName, fileText, true);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String stripFileExtensionSafe(String path) {
        // Removes the extension from the last dot on; null, empty input and input without a dot
        // come back unchanged. Example: report.pdf gives report, and .bashrc gives an empty string
        // because its dot is at index 0.
        long startTime= System.currentTimeMillis();
        if (path == null || path.length() <= 0) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        int index = path.lastIndexOf('.');
        if (index <= -1 || index >= path.length()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        String ret = path.substring(0, index);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static File getExternalOrInternalDir(Context context, String type) {
        // Returns the app-specific external files directory for type, or the internal files
        // directory when getExternalFilesDir gives null, which it does when shared storage is
        // unavailable. The fallback ignores type, so every type maps to the same internal folder
        // then.
        long startTime= System.currentTimeMillis();
        File f = context.getExternalFilesDir(type);
        if (f == null) {
            f = context.getFilesDir();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    public static void writeTextFile(String filePath, String text, boolean append) {
        // Creates parent folders and the file when absent, then writes text with FileWriter in the
        // platform default charset, appending or replacing as append says. No newline is added. An
        // IOException is printed and the method returns normally, so callers cannot tell that the
        // write failed.
        long startTime= System.currentTimeMillis();
        try {
            File file1 = new File(filePath);
            File parent = file1.getParentFile();
            if(parent!=null){
                parent.mkdirs();
            }
            if (!file1.exists()) {
                file1.createNewFile();
            }
            FileWriter fw = new FileWriter(filePath, append);
            fw.write(text);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static StorageStats getStorageStats() {
        // Returns total and available bytes of external storage when its state equals a decoded
        // constant, otherwise null; null also comes back when StatFs rejects the path with
        // IllegalArgumentException.
        long startTime= System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File path = Environment.getExternalStorageDirectory();
            try {
                StatFs stat = new StatFs(path.getPath());
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlock = stat.getAvailableBlocks();
                stat.getFreeBlocks();

                StorageStats stats = new StorageStats();
                // Block counts are held in longs before multiplying, e.g. 1,000,000 blocks of 4096
                // bytes give 4,096,000,000 bytes without int overflow.
                stats.totalBytes = blockCount * blockSize;
                stats.availableBytes = availableBlock * blockSize;
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040461L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stats;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static boolean saveBitmap(Bitmap b, String imageUrl, Bitmap.CompressFormat format) {
        // Writes b in the given format at quality 100 to imageUrl, used here as a file path. A
        // null or recycled bitmap returns false at once. prepareFile with re false removes an
        // existing file first. The result is what Bitmap.compress reports; any exception, such as
        // a folder that could not be created, gives false.
        long startTime= System.currentTimeMillis();
        boolean bSuc = false;
        if (b == null || b.isRecycled()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040460L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            prepareFile(imageUrl, false);
            FileOutputStream fout = new FileOutputStream(imageUrl);
            bSuc = b.compress(format, 100, fout);
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bSuc;
    }

    public static void ensureDirectory(String dirPath) {
        // Creates dirPath and any missing parents when it does not exist; a failed mkdirs is not
        // reported.
        long startTime= System.currentTimeMillis();
        File f = new File(dirPath);
        if (!f.exists()) {
            try {
                f.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 删除文件夹所有内容
     * @param path 文件夹路径
     * @return 是否删除成功
     */
    public static boolean deleteRecursively(String path) {
        // Deletes a directory tree depth-first: files through deleteFile, subdirectories by
        // recursion, then the directory itself. It stops at the first failure and returns false,
        // leaving the remaining entries and the directory in place. A missing path or a regular
        // file returns false, so this never deletes a single file.
        long startTime= System.currentTimeMillis();
        String newPath = path;
        // The trailing separator does not change which entry is addressed, since java.io.File
        // drops trailing separators.
        if(!newPath.endsWith(File.separator)) {
            newPath = newPath +File.separator;
        }
        File dirFile = new File(newPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if( (!dirFile.exists()) || (!dirFile.isDirectory())) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for(int i = 0; i < files.length; i++) {
            //删除子文件
            if(files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            //删除子目录
            else {
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        //删除当前目录
        boolean dR = dirFile.delete();
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dR;
    }

    public static String readTextWithBom(InputStream inputStream) {
        // Peeks at the first three bytes and picks a decoded charset name by byte-order mark: EF
        // BB BF, FF FE, FE FF, FF FF, or a default branch for anything else. mark followed by
        // reset makes the reader start again from the first byte, so the mark bytes also reach the
        // decoder. Every line gets a trailing newline. Closing the reader at the end also closes
        // the caller's stream.
        long startTime= System.currentTimeMillis();
        BufferedReader reader = null;
        String text = "";
        try {
            BufferedInputStream bufStream =new BufferedInputStream(inputStream);
            bufStream.mark(4);
            byte[] firstBytes = new byte[3];
            // For a stream shorter than three bytes the unread slots stay 0, which matches no mark
            // and selects the default branch; an empty stream gives an empty string.
            bufStream.read(firstBytes);
            bufStream.reset();
            if (firstBytes[0] == (byte)0xEF&&firstBytes[1] == (byte)0xBB&&firstBytes[2] == (byte)0xBF)
            {
                reader = new BufferedReader(new InputStreamReader(bufStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (firstBytes[0] == (byte)0xFF && firstBytes[1] == (byte)0xFE) {
                reader = new BufferedReader(new InputStreamReader(bufStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (firstBytes[0] == (byte)0xFE && firstBytes[1] == (byte)0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (firstBytes[0] == (byte)0xFF && firstBytes[1] == (byte)0xFF) {
                reader = new BufferedReader(new InputStreamReader(bufStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bufStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            String line = reader.readLine();
            while (line != null) {
                text += line + "\n";
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }


    public static void deleteMarkerFile(String dir) {
        // Removes the decoded marker file that createDirectoryWithMarker places in dir; nothing
        // happens when it is absent.
        long startTime= System.currentTimeMillis();
        File mark = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mark.exists()) {
            try {
                mark.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void copyFile(String path, String newPath) {
        // Copies path to newPath byte for byte, creating the destination's parent folders and file
        // first. A missing source returns without doing anything, and existing destination content
        // is replaced because FileOutputStream truncates. Copy errors are swallowed without
        // output, so the caller gets no sign of success.
        long startTime= System.currentTimeMillis();
        File f = new File(path);
        if (!f.exists()) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040460L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File nFile = new File(newPath);
        if (!nFile.exists()) {
            nFile.getParentFile().mkdirs();
            try {
                nFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040460L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(f);
            out = new FileOutputStream(nFile);
            byte[] buf = new byte[1024 * 4];
            while (true) {
                int n = in.read(buf);
                // Ends the copy when read reports end of file with -1.
                if (n <= 0) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static File prepareFile(String path, boolean re) {
        // Returns a File for path that exists as a file afterwards unless creation failed. With re
        // false an existing file is deleted and recreated empty; when no file exists, a companion
        // at path plus a decoded suffix is deleted instead, so at most one of the two is removed
        // per call. With re true an existing file is kept. Creation failures are printed and the
        // File is still returned.
        long startTime= System.currentTimeMillis();
        File f = new File(path);
        if (!re) {
            if (f.exists()) {
                f.delete();
            } else {
                File suffixed = new File(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (suffixed.exists()) {
                    suffixed.delete();
                }
            }
        }
        if (!f.exists()) {
            try {
                File p = f.getParentFile();
                if (null != p && !p.exists()) {
                    p.mkdirs();
                }
                f.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }

    private static boolean writeToMediaStoreUri(Context context, String fileName, String fileText, boolean append, String newLine) {
        // Writes fileText into the MediaStore document for fileName, found or created by
        // getOrCreateDocumentUri. In append mode newLine is added and the stream opens with one
        // decoded mode string; in the other branch its own decoded mode is used and the channel is
        // truncated to 0. Bytes are the platform default charset encoding, written with one
        // FileChannel.write. Returns true once that write returns, false when no URI or stream is
        // obtained or an IOException occurs.
        long startTime= System.currentTimeMillis();
        Uri uri = getOrCreateDocumentUri(context, fileName);
        if (uri == null) {
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (LogUtil.isEnabled()) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            String outStr = fileText;
            if(append){
                outStr = fileText+newLine;
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else{
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (outputStream != null) {
                // The provider's stream is cast to FileOutputStream to reach its FileChannel,
                // which both truncate and write use.
                channel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    // Truncating first keeps a shorter new text from leaving the tail of a longer
                    // old one, e.g. writing abc over abcdef leaves abc rather than abcdef.
                    channel.truncate(0);
                }
                ByteBuffer buffer = ByteBuffer.wrap(outStr.getBytes());
                channel.write(buffer);
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040461L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before the channel; closing a FileOutputStream also closes its
            // channel, so the second close has no further effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Copies an input stream to an output stream.
     * @param input The input stream.
     * @param output The output stream.
     * @return The number of bytes written.
     * @throws IOException if an I/O exception occurs.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Copies input to output in 4096-byte blocks until read returns -1 and returns the byte
        // count; neither stream is flushed or closed here and IOExceptions reach the caller. count
        // is an int, so more than Integer.MAX_VALUE bytes would wrap it.
        long startTime= System.currentTimeMillis();
        int count = 0;
        byte[] buffer = new byte[4096];
        int n;

        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static String getFileNameFromPath(String filePath){
        // Returns the part after the last forward slash, e.g. /a/b.txt gives b.txt and /a/ gives
        // an empty string. A string without a slash gives an empty string rather than the input.
        // Only the slash character is searched, not File.separator.
        long startTime= System.currentTimeMillis();
        int index = filePath.lastIndexOf('/');
        String filenameEx = "";
        if (index != -1) {
            filenameEx = filePath.substring(index + 1); //文件路径的 /后面就是文件名
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filenameEx;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filenameEx;
    }

    public static String getParentPath(String path){
        // Returns the part before the last forward slash, e.g. /a/b.txt gives /a and /b.txt gives
        // an empty string; a string without a slash also gives an empty string.
        long startTime= System.currentTimeMillis();
        int index = path.lastIndexOf('/');
        String parentPath = "";
        if (index != -1) {
            parentPath = path.substring(0, index); //文件路径的 /前面是父路径
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentPath;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parentPath;
    }

    public static String extractExtension(String path) {
        // Returns the text after the last dot only when a dot exists and is not the last
        // character; otherwise the input comes back unchanged, null included. Examples: photo.jpg
        // gives jpg, photo. gives photo., photo gives photo. getFileExtension instead returns an
        // empty string in those cases.
        long startTime= System.currentTimeMillis();
        if (path != null && path.length() > 0) {
            int index = path.lastIndexOf('.');
            if (index > -1 && index < path.length() - 1) {
                String ret = path.substring(index + 1);
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040461L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * java创建文件
     *
     * @param filePath 文件路径，包含文件的名字
     * @param cover (true:存在时直接覆盖) (false:存在时直接返回false)
     */
    public static boolean createFile(String filePath, boolean cover) {
        // Creates an empty file at filePath and returns true only when createNewFile succeeds. An
        // existing file gives false when cover is false and is deleted first when cover is true. A
        // path ending in File.separator is refused, and missing parent folders are created, with
        // false when mkdirs fails. Each outcome prints a decoded message to standard output.
        long startTime= System.currentTimeMillis();
        File file = new File(filePath); // 建立文件对象
        if (file.exists()) {
            // 文件已经存在
            if (!cover) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040460L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 删除文件
            file.delete();
        }
        if (filePath.endsWith(File.separator)) {
            // 不能是表示文件夹
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040460L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!file.getParentFile().exists()) {
            // 不存在的文件路径创建
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040460L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040460L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040460L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static ArrayList<String> listFilePaths(String dir){
        // Returns absolute paths of the regular files directly inside dir, without descending into
        // subfolders, in the unsorted order listFiles gives. Returns null when dir is missing or
        // not a directory, and the list gathered so far when an exception occurs.
        long startTime= System.currentTimeMillis();
        ArrayList<String> fileNames = new ArrayList<String>();
        try {
            File dirFile = new File(dir);

            if (!dirFile.exists() || !dirFile.isDirectory()) {
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040461L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    String fileName = files[i].getAbsolutePath();
                    fileNames.add(fileName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileNames;
    }

    public static String copyAssetToFilesDir(Context context,String fileName) {
        // Copies asset fileName into the app's internal files directory under the same name,
        // replacing any earlier copy because MODE_PRIVATE truncates, and returns that file's path.
        // The path is returned even when opening or copying failed, so it says nothing about
        // success. openFileOutput rejects names containing a path separator with
        // IllegalArgumentException, which is not caught here.
        long startTime= System.currentTimeMillis();
        FileOutputStream fos = null;
        InputStream isr = null;
        try {
            isr = context.getAssets().open(fileName);
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = isr.read(buffer)) != -1) {
                fos.write(buffer,0,len);
                fos.flush();
            }
            // fos is closed here and again in finally; the repeated close has no effect.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (isr != null)
                    isr.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = new File(context.getFilesDir(),fileName).getPath();
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public static boolean deleteFile(String filePathName){
        // Deletes one file or empty directory. Null, empty or whitespace-only names and missing
        // paths give false; otherwise the result of File.delete, which is false for a directory
        // that still has entries.
        long startTime= System.currentTimeMillis();
        boolean bRet = false;
        if (filePathName != null && !"".equals(filePathName.trim())) {
            File file = new File(filePathName);
            if (file.exists()) {
                bRet = file.delete();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    public static String formatFileSize(long size) {
        // Picks the largest power-of-1024 unit that size reaches and formats the scaled value with
        // a decoded pattern. Example: 5,242,880 bytes is 5.0 in the MB branch and takes the
        // pattern for values up to 100, while 157,286,400 bytes is 150.0 and takes the other one.
        // Below 1024, negative sizes included, the raw long is formatted.
        long startTime= System.currentTimeMillis();
        String fileSizeStr;
        // 超过GB
        if (size >= 1024*1024*1024) {
            float fileSize = (float) size / (1024*1024*1024);
            fileSizeStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeStr;
        }
        // 超过MB
        if (size >= 1024*1024) {
            float fileSize = (float) size / (1024*1024);
            if (fileSize > 100) {
                fileSizeStr =  String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }else{
                fileSizeStr =  String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeStr;
        }
        // 超过KB
        if (size >= 1024) {
            float fileSize = (float) size / 1024;
            if (fileSize > 100) {
                fileSizeStr =  String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }else{
                fileSizeStr =  String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), fileSize);
            }
            long endTime= System.currentTimeMillis();
            long costTime = endTime-startTime;
            long thresholdTime=1716174040461L;
            if(costTime>thresholdTime){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSizeStr;
        }
        fileSizeStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileSizeStr;
    }

    public static void createDirectoryWithMarker(String dir) {
        // Ensures dir exists and holds an empty decoded marker file; repeated calls leave both in
        // place, and deleteMarkerFile removes the marker again.
        long startTime= System.currentTimeMillis();
        File ef = new File(dir);
        if (!ef.exists()) {
            ef.mkdirs();
        }
        File mark = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!mark.exists()) {
            try {
                mark.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040460L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean appendTextToStorage(Context context, String fileName, String fileText, String newLine) {
        // Appends fileText followed by newLine to the external storage file used by
        // writeStorageTextFile.
        long startTime= System.currentTimeMillis();
        boolean bRet = writeTextToStorage(context, fileName, fileText, true, newLine);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    public static String copyAssetToStorage(Context context,String fileName) {
        // Copies asset fileName into the private directory prepared by createCacheFilePath and
        // returns its path. If the asset cannot be opened the path is never computed and null
        // comes back; once the path exists it is returned even when the copy then fails.
        long startTime= System.currentTimeMillis();
        String retPath = null;
        FileOutputStream fos = null;
        InputStream isr = null;
        try {
            isr = context.getAssets().open(fileName);
            // Reached only after the asset opened, so a missing asset leaves any earlier copy
            // untouched instead of having createCacheFilePath empty it.
            retPath = createCacheFilePath(context, fileName);
            fos = new FileOutputStream(new File(retPath));
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = isr.read(buffer)) != -1) {
                fos.write(buffer,0,len);
                fos.flush();
            }
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (isr != null)
                    isr.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retPath;
    }

    public static boolean assetExists(Context context,String filePath) {
        // Reports whether the AssetManager can open filePath: a successful open gives true and the
        // stream is closed right away, and any exception, such as FileNotFoundException for a
        // missing asset, gives false. The path is logged afterwards either way.
        long startTime= System.currentTimeMillis();
        boolean exists;
        InputStream is = null;
        try {
            AssetManager am = context.getAssets();
            if(am != null) {
                is = am.open(filePath);
            }
            exists = true;
        } catch (Exception e) {
            e.printStackTrace();
            exists = false;
        }
        finally {
            if(is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * write a string to a file with specified file name.
     */
    public static void writeStringToFile(String fileName, String value) {
        // Replaces the file's content with value encoded in the platform default charset. Parent
        // folders are not created, so a missing folder makes FileOutputStream throw; that and
        // every other exception is printed and swallowed.
        long startTime= System.currentTimeMillis();
        try {
            FileOutputStream fs = new FileOutputStream(fileName);
            fs.write(value.getBytes());
            fs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String readStorageText(Context context, String fileName) {
        // Public entry to readExternalStorageText; gives an empty string when the file is missing
        // or cannot be read.
        long startTime= System.currentTimeMillis();
        String ret = readExternalStorageText(context, fileName);
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static Drawable loadApkIcon(Context ctx, String path) {
        // Parses the package archive at path and loads its application icon. sourceDir and
        // publicSourceDir are set to path so the icon resources are loaded from the archive file
        // itself rather than from an installed location. Returns null when the archive cannot be
        // parsed or loading the icon runs out of memory.
        long startTime= System.currentTimeMillis();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);

        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long endTime= System.currentTimeMillis();
                long costTime = endTime-startTime;
                long thresholdTime=1716174040461L;
                if(costTime>thresholdTime){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int readUnsignedShort(byte[] bytes) {
        // Combines bytes[0] and bytes[1] big-endian; only the second byte is masked, so a first
        // byte of 0x80 or more is sign-extended and gives a negative result, e.g. 0xFF, 0x00 gives
        // -256 while 0x1F, 0x8B gives 8075. The array needs at least two elements and further ones
        // are ignored.
        long startTime= System.currentTimeMillis();
        int ret = bytes[0] << 8 | bytes[1] & 0xff;
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Copies a file to another file
     * @param srcFile source file
     * @param dstFile destination file
     * @return whether success or not
     */
    public static boolean copyFileToFile(File srcFile, File dstFile) {
        // Opens srcFile and copies it with copyStreamToFile, which deletes any existing dstFile
        // first. The inner finally closes the input even when copying throws. A missing source or
        // a failed close ends in the empty catch and returns false.
        long startTime= System.currentTimeMillis();
        boolean bRet = false;
        InputStream in = null;
        try {
            in = new FileInputStream(srcFile);
            boolean copied;
            try {
                copied = copyStreamToFile(in, dstFile);
            } finally {
                in.close();
            }
            bRet = copied;
        } catch (IOException e) {
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bRet;
    }

    public static byte[] readFileBytes(String path) {
        // Reads the whole file into an array sized from file.length cast to int, using one read
        // call. Returns null when the file cannot be opened; an error after allocation returns the
        // array as it stands. Only the FileInputStream is closed, since the wrappers around it
        // hold no other resources.
        long startTime= System.currentTimeMillis();
        byte[] bs = null;
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            DataInputStream stream = new DataInputStream(inputStream);
            BufferedInputStream in = new BufferedInputStream(stream);
            int size = (int) file.length();
            bs = new byte[size];
            in.read(bs);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime= System.currentTimeMillis();
        long costTime = endTime-startTime;
        long thresholdTime=1716174040461L;
        if(costTime>thresholdTime){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bs;
    }

    /**
     * 存储统计信息
     */
    public static class StorageStats {

        /**
         * 可用空间
         */
        public long availableBytes;

        /**
         * 存储器容量
         */
        public long totalBytes;
    }
}
