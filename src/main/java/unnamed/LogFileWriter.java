/*
 * Appends single lines of text to a log file on a background IO thread. The constructor fixes the
 * file name, falling back to a built-in default when none is given. appendLine resolves the file
 * inside a directory chosen by FileLogWriter, deletes it once it grows past 256 MB, and then
 * writes the line plus a newline in append mode. The application comes from the SdkInfo module,
 * and when it is not available the line is dropped without notice. Neither success nor failure of
 * the background task reaches the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 将文本逐行追加写入到本地文件当中（在IO线程中执行）
 */
public class LogFileWriter {
    /**
     * 268435456 = 256 × 1024 × 1024 bytes. This limit is checked before each append.
     */
    private static final long MAX_FILE_SIZE = 268435456L;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fixed at construction and read by the background task through getFileName.
     */
    private final String fileName;

    /**
     * A null or empty name is replaced by the built-in default, so fileName is never left null.
     */
    public LogFileWriter(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Returns as soon as the task is queued, and the write happens later on the IO pool. No
     * ordering between separate calls is enforced here.
     */
    public void appendLine(final String line) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                Application application = ModuleManager.getModule(SdkInfo.class).getApplication();
                // Without an application there is no directory to resolve, so the line is
                // discarded.
                if (application == null) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040467L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else {
                    File startFolder = new File(FileLogWriter.getExternalOrInternalDir(application, StringDecoder.decode(new byte[]{}, new byte[]{})), LogFileWriter.getFileName(LogFileWriter.this));
                    // The size of the target path, compared below with MAX_FILE_SIZE.
                    long folderSize = FileLogWriter.getTotalSize(startFolder);
                    // 文件超过256MB时先删除，再重新写入
                    if (startFolder.exists() && folderSize > MAX_FILE_SIZE) {
                        FileLogWriter.deleteFile(startFolder.getPath());
                    }

                    // Passing true appends to the end of the file, and the trailing newline keeps
                    // one entry per line.
                    FileIOUtils.writeFileFromString(startFolder, line + "\n", true);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1716174040467L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }

            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An exception thrown in doInBackground arrives here and is dropped, so a failed write
            // is neither retried nor reported.
            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1716174040467L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the anonymous task read the enclosing instance's private field. A
     * null item throws NullPointerException.
     */
    public static String getFileName(LogFileWriter item) {
        long startTime = System.currentTimeMillis();
        String result = item.fileName;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040468L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
