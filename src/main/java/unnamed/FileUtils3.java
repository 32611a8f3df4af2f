/*
 * Static Android file helpers that save a Bitmap into the shared picture collection or to a plain
 * path, append lines or timestamped entries to a text file, read a text file into a string,
 * measure and delete files and directory trees, and pick a cache directory. The methods keep no
 * shared state and work only on the arguments passed in. appendLogWithTime builds on
 * appendLineToFile, getFileSize and getSizeWithFilter call each other to walk a tree, and
 * deleteDirectory calls deleteFile for files and itself for subdirectories. Most failures are
 * caught and printed or logged rather than thrown, so callers learn of failure only through a
 * return value where one exists.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {

    /**
     * Without the permission, only a short toast is shown. On Q and newer the image goes through a
     * MediaStore row and its Uri. On older versions it is written to a file under external
     * storage, then registered with MediaStore and announced by a broadcast. showToast is read
     * only on the older path.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, boolean showToast, String appDir, Bitmap.CompressFormat compressFormat) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                ContentValues values = new ContentValues();
                // The suffix is picked by comparing with PNG alone, so every other format gets the
                // second value.
                String res = compressFormat == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + res);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appDir);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when no row can be created; a toast reports it and nothing
                // is written.
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    try {
                        // openOutputStream may return null, in which case nothing is written and
                        // no toast appears. An IOException from opening or closing is swallowed by
                        // the empty catch below.
                        OutputStream outputStream = contentResolver.openOutputStream(uri);
                        if (outputStream != null) {
                            try {
                                bmp.compress(compressFormat, 100, outputStream);
                                // Shown whenever compress returns without throwing, even if it
                                // reports false.
                                ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } catch (Throwable th) {
                                try {
                                    outputStream.close();
                                } catch (Throwable s) {
                                    th.addSuppressed(s);
                                }
                                throw th;
                            }
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            } else {
                File appDir2 = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Build.BRAND selects one of up to three path layouts; if both comparisons below
                // match, the later one wins.
                String prefix = Build.BRAND;
                if (prefix.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    appDir2 = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (prefix.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    appDir2 = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appDir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                try {
                    // A path with no parent gives null here. The resulting exception is caught
                    // below, and the write is still attempted.
                    File parentFile = appDir2.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (!appDir2.exists()) {
                        appDir2.createNewFile();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                try {
                    // A FileNotFoundException here jumps to the outer catch, skipping the toast,
                    // the MediaStore insert and the broadcast.
                    FileOutputStream fos = new FileOutputStream(appDir2);
                    boolean doneCompression = bmp.compress(compressFormat, 100, fos);
                    try {
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e22) {
                        e22.printStackTrace();
                    } catch (IOException e23) {
                        e23.printStackTrace();
                    }
                    if (doneCompression && showToast) {
                        ToastUtil.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    try {
                        // Registers the written file with MediaStore; a failure is only printed,
                        // and the broadcast is still sent.
                        ContentValues values2 = new ContentValues();
                        values2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appDir2.getAbsolutePath());
                        values2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(appDir2.getPath()))));
                } catch (FileNotFoundException e4) {
                    e4.printStackTrace();
                }
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The file is created if missing, and a failure there is only logged. Append mode keeps
     * earlier content, and each call adds content plus the system line separator. A null content
     * throws at content.length(), and the inner catch logs it.
     */
    public static void appendLineToFile(String filePath, String content) {
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter bw = null;
        try {
            try {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
                bw.write(content, 0, content.length());
                bw.newLine();
                if (bw != null) {
                    try {
                        // Closing flushes the BufferedWriter; without it the buffered text would
                        // not reach the file.
                        bw.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        } catch (Throwable th) {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e22) {
                    e22.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            throw th;
        }
    }

    public static long getFileSize(File f) {
        // A null filter makes listFiles return every entry.
        return getSizeWithFilter(f, null);
    }

    /**
     * Returns false for a null, empty or whitespace-only path and for a missing file. Otherwise it
     * returns File.delete, which is false for a non-empty directory.
     */
    public static boolean deleteFile(String path) {
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
            return false;
        }
        return false;
    }

    /**
     * A null or missing file counts as 0 and a plain file as its length. A directory sums its
     * children, and a listFiles result of null adds nothing.
     */
    public static long getSizeWithFilter(File f, FilenameFilter filter) {
        long size = 0;
        if (f != null && f.exists()) {
            if (!f.isDirectory()) {
                size = f.length();
            } else {
                File[] subs = f.listFiles(filter);
                if (subs != null) {
                    for (File sub : subs) {
                        // The recursion goes through getFileSize, so the filter applies only to
                        // the direct children of f. Example: with a filter that accepts only names
                        // ending in .jpg, a subdirectory b holding a 10-byte c.txt is rejected at
                        // the top and adds 0. If the filter accepted b, c.txt would add 10.
                        size += getFileSize(sub);
                    }
                }
            }
        }
        return size;
    }

    public static String getLastSegment(String path) {
        // A null path throws here. String.split drops trailing empty strings, so when every piece
        // is empty the array has length zero and null is returned.
        String[] strs = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (strs != null && strs.length > 0) {
            return strs[strs.length - 1];
        }
        return null;
    }

    public static void appendLogWithTime(String filePath, String log) {
        String nowInFormat = DateUtils2.formatCurrentTime();
        // The time text and a single space go before the entry, so open and write failures are
        // handled as in appendLineToFile.
        appendLineToFile(filePath, nowInFormat + " " + log);
    }

    /**
     * Missing parent directories and the file are created first, and a failure there is only
     * printed. Quality 100 is passed, though lossless formats such as PNG ignore it. Exceptions
     * while opening or compressing are printed and the stream is still flushed and closed; Errors
     * are rethrown after the close.
     */
    public static void saveBitmapToFile(Bitmap mBitmap, String path, Bitmap.CompressFormat format) {
        FileOutputStream outputStream = null;
        try {
            try {
                File f = new File(path);
                if (!f.exists()) {
                    try {
                        File parent = f.getParentFile();
                        // getParentFile is null for a bare file name, so the check keeps mkdirs
                        // from being called on null.
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        f.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                outputStream = new FileOutputStream(path);
                mBitmap.compress(format, 100, outputStream);
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e12) {
                        e12.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e122) {
                    e122.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Prefers the app's external cache directory when the storage state matches or external
     * storage is not removable, and only if that directory exists. Otherwise it falls back to the
     * internal cache. Returns null when neither directory exists.
     */
    public static String getDiskCacheDir(Context context) {
        String path = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File external = context.getExternalCacheDir();
            if (external != null && external.exists()) {
                path = external.getPath();
            }
        }
        if (path == null) {
            File internal = context.getCacheDir();
            if (internal != null && internal.exists()) {
                path = internal.getPath();
            }
        }
        return path;
    }

    /**
     * Returns "" for a directory. A missing file is logged at debug level and also yields "". A
     * read error midway returns the lines read so far. The reader uses the platform default
     * charset.
     */
    public static String readFileToString(String path) {
        File file = new File(path);
        String result = "";
        if (!file.isDirectory()) {
            FileInputStream inputStream = null;
            try {
                try {
                    inputStream = new FileInputStream(file);
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferReader = new BufferedReader(inputStreamReader);
                    while (true) {
                        String line = bufferReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // readLine strips "\n" or "\r\n" and every line gets "\n" back, including
                        // the last. Example: the bytes "a\r\nb" become "a\nb\n".
                        result = result + line + "\n";
                    }
                } catch (Exception e) {
                    Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns false when the path is missing or not a directory. Children are deleted depth-first,
     * and the first failure stops the loop, leaving the remaining entries and the directory itself
     * in place. Example: for d holding x.txt and sub/y.txt, y.txt and then sub are deleted by the
     * recursion, x.txt by deleteFile, and finally d. The order in which listFiles returns entries
     * is not fixed.
     */
    public static boolean deleteDirectory(String filePath) {
        String filePath2 = !filePath.endsWith(File.separator) ? filePath + File.separator : filePath;
        File dirFile = new File(filePath2);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // A null listing leaves flag true, so deleting the directory itself is still attempted.
        if (files != null) {
            int i = 0;
            while (true) {
                if (i >= files.length) {
                    break;
                }
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
                i++;
            }
        }
        if (flag && dirFile.delete()) {
            return true;
        }
        return false;
    }

    /**
     * Creates the directory tree if needed, then a fixed-name empty file inside it unless that
     * file already exists; a creation failure is only printed.
     */
    public static void createEmptyFileInDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
