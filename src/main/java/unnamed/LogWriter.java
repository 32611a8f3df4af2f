/*
 * Appends timestamped, levelled log lines to a file under the Downloads directory, but only while
 * debug logging is enabled. log() hands each line to writeLogAsync, which queues the write on one
 * background thread so callers never wait on file I/O. From Android Q on, the file is reached
 * through a MediaStore Uri and rewritten as its old content followed by the new line. On older
 * versions, the line is appended straight to a file path. Both paths stop carrying old content
 * once the file reaches MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogWriter {

    // 日志文件最大为 512M
    public static final long MAX_FILE_SIZE = 1024L * 1024L * 512L;
    // 每次读写的缓冲区大小为 512K 个字符
    private static final int BUFFER_SIZE = 1024 * 512;

    /**
     * The millisecond stamp is taken once when the class loads, so every line from one process run
     * goes to the same file and a new run starts a new one.
     */
    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOG_DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants5.constantKey43 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first write; its single thread runs queued writes one after another, so lines
     * reach the file in the order they were queued.
     */
    private static ExecutorService EXECUTOR;

    private static void writeLogAsync(final String level, final String tag, final String msg) {
        if (EXECUTOR == null) {
            EXECUTOR = Executors.newSingleThreadExecutor();
        }
        EXECUTOR.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Looks up or creates the Downloads entry; a null Uri means the file cannot be
                // reached, and the line is dropped.
                Uri fileUri = MediaStoreHelper.getOrInsertDownloadUri(LOG_FILE_NAME, LOG_FILE_NAME, LOG_DIR_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (fileUri == null) {
                    return;
                }
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                InputStreamReader isr = null;
                OutputStreamWriter osw = null;
                try {
                    InputStream is = resolver.openInputStream(fileUri);
                    // When the existing content is at or over the cap, the reader stays null and
                    // the old content is not copied into the rewrite, so the file starts again
                    // from the new line.
                    if (is != null && is.available() < MAX_FILE_SIZE) {
                        isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If opening for output fails, osw stays null and nothing is written for this
                    // line.
                    osw = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(fileUri)), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                }
                // 写入内容
                if (osw != null) {
                    String curLog = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentTimeString(), level, tag, msg);
                    try {
                        char[] buffer = new char[BUFFER_SIZE];
                        int n;
                        if (isr != null) {
                            // Copies the previous content back first, so the new line lands after
                            // it.
                            while ((n = isr.read(buffer)) != -1) {
                                osw.write(buffer, 0, n);
                            }
                        }
                        osw.write(curLog);
                    } catch (IOException ignored) {
                    } finally {
                        try {
                            osw.close();
                        } catch (IOException ignored) {
                        }
                        if (isr != null) {
                            try {
                                isr.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants5.constantKey43 + File.separator + LOG_FILE_NAME);
                // getFileSize returns -1 for a missing or non-regular file, so only an existing
                // file over the cap is deleted before writing.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                // The final true appends rather than overwriting.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCurrentTimeString(), level, tag, msg), true);
            }
        });
    }

    private static String getCurrentTimeString() {
        long millis = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled to milliseconds, e.g.
        // 1,000,000,000 becomes 1,000,000,000,000. A current millisecond clock already has 13
        // digits and passes through unchanged.
        if (String.valueOf(millis).length() < 13) {
            millis *= 1000;
        }
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(millis));
    }

    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    public static void log(String tag, String msg) {
        // When debug is disabled, the call returns at once without creating the executor or
        // touching the file.
        if (DebugConfig.isEnabled()) {
            writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }
}
