/*
 * Writes crash details to local files while debugging is on. uploadLog registers a CrashReporter2
 * callback. Each crash that reaches it with debug enabled is joined into three lines and written
 * to a new timestamped file: below Android Q as a direct file under external storage, and from Q
 * onward as a MediaStore entry in Downloads. InstanceHolder holds one shared instance, and the
 * static writeLog and appendLog methods let the anonymous callback reach the private writers.
 * Write failures are swallowed, so nothing is thrown back into the crash path.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 类名：DebugLogger
 * 描述：调试日志记录器，负责将日志写入文件以便调试和问题排查
 * 使用场景：调试模式下的日志记录
 */
public class DebugLogger {

    public static DebugLogger getInstance() {
        return DebugLogger.InstanceHolder.get();
    }

    /**
     * 初始化崩溃上报，调试模式下把崩溃信息写入本地日志
     */
    public void uploadLog(String appKey, String versionName, String channelName) {
        // The debug flag is read here at registration and again inside the callback, so a crash is
        // written only if the flag is on when the crash happens.
        CrashReporter2.initCrashReport(AppHelper.getApplication(),
                appKey,
                DeviceInfo2.getComponentInfo(AppHelper.getApplication()),
                android.os.Build.MODEL,
                versionName,
                channelName, DebugConfig.isDebug(), new CrashReporter2.CrashCallback() {
            @Override
            public Map<String, String> onCrashHandleStart2(int i, String s, String s1, String s2) {
                if (DebugConfig.isDebug()) {
                    String E = s + "\n" +
                            s1 + "\n" +
                            s2 + "\n";
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        writeLog(DebugLogger.this, E);
                    } else {
                        appendLog(DebugLogger.this, E);
                    }
                }
                return null;
            }
        });
    }


    /**
     * 日志文件大小上限（512 KB）
     */
    private static final int MAX_LOG_SIZE = 1024 * 512;

    /**
     * 写入日志
     */
    private void writeToFile(String E) {
        try {
            String dir = Environment.getExternalStorageDirectory() + File.separator + AppConstants5.constantKey43 + File.separator
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Each call builds a fresh file name from the current time, so each crash gets its own
            // file. createOrExistsFile creates any missing parent directories and the file.
            String path = dir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            File f = new File(path);
            FileUtils.createOrExistsFile(f);
            FileOutputStream fos = new FileOutputStream(f, true);
            // replaceAll treats its first argument as a regular expression, and every match
            // becomes a newline before the entry is written.
            E = E.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeEntry(fos, E);
            fos.flush();
            fos.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Android Q 及以上通过 MediaStore 写入下载目录
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String E) {
        String baseDir = Environment.DIRECTORY_DOWNLOADS
                + File.separator
                + AppConstants5.constantKey43 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

        // The file name uses the same timestamp scheme as writeToFile, but the message here is
        // written without the replaceAll step.
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // If MediaStoreHelper returns a null Uri, nothing is written. Any other exception,
        // including one from opening the stream, is caught by the outer handler.
        try {
            /* 1. 拿到 Uri */
            Uri uri = MediaStoreHelper.getOrInsertDownloadUri(
                    fileName, fileName, baseDir, StringDecoder.decode(new byte[]{}, new byte[]{}));

            /* 2. 写入 */
            if (uri != null) {
                ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                OutputStream os = resolver.openOutputStream(uri);
                OutputStreamWriter writer = new OutputStreamWriter(
                        new BufferedOutputStream(os), StandardCharsets.UTF_8);

                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(E);
                    writer.flush();
                } catch (IOException ignore) {
                } finally {
                    // Closing the writer also closes the buffered stream and the content stream
                    // beneath it.
                    try {
                        writer.close();
                    } catch (IOException ignore) {
                        // ignore
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 写入一条日志（带时间戳）
     */
    private void writeEntry(OutputStream os, String msg) throws IOException {
        if (msg == null) return;
        // The line separator comes from a system property whose key is decoded here, and defaults
        // to a newline when that property is absent.
        String sep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sep == null) sep = "\n";
        OutputStreamWriter w = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        w.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        w.write(new Date().toString());
        w.write(sep);
        w.write(msg);
        // The writer is flushed but not closed, so closing the stream that was passed in is left
        // to the caller.
        w.flush();
    }

    public static void writeLog(DebugLogger debugLogger, String G) {
        debugLogger.writeToFile(G);
    }

    public static void appendLog(DebugLogger debugLogger, String G) {
        debugLogger.writeToDownloads(G);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which the JVM's class initialization does
         * exactly once, so the shared instance is built lazily.
         */
        private static final DebugLogger instance = new DebugLogger();

        private InstanceHolder() {
        }

        public static DebugLogger get() {
            return instance;
        }
    }

}
