/*
 * Writes debug log entries to external storage as one file per call, grouped in per-day folders.
 * logMessage and logIfOverThreshold filter on a tag extracted from the caller's tag and on
 * DebugConfig. They then pass formatted text to writeRecord or writeLog, which both hand a decoded
 * prefix to writeLogAsync. That method builds the file name, prunes old folders through
 * prepareLogPath and writes the content off the calling thread.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FileLogger {
    /**
     * Tags whose extracted part is in this set are never logged; the set is filled once in the
     * static block.
     */
    private static final Set<String> ignoredKeys = new HashSet<>();
    /**
     * Inclusive minimum of the cost field in res that logIfOverThreshold will log.
     */
    public static final int uploadThreshold = 500;

    static {
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    private FileLogger() {
    }

    public static class SingletonHolder {
        private static final FileLogger instance = new FileLogger();

        private SingletonHolder() {
        }

        public static FileLogger getInstance() {
            return instance;
        }
    }

    public static FileLogger getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call creates a new cached thread pool, so the write runs on a separate worker and the
     * caller returns at once. The day folder uses TimeProvider's clock, while the time in the file
     * name uses the system clock.
     */
    private void writeLogAsync(String tag, String message, final String content) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String tag2 = buildTag(tag, message);

                String date = DateUtils3.formatDate(new Date(TimeProvider.getInstance().getCurrentMillis()),
                        DateStyle.YYYY_MM_DD);
                String path = prepareLogPath(date);
                // With no listable log root, the entry is dropped without writing.
                if (path == null) {
                    return;
                }
                String template = StringDecoder.decode(new byte[]{}, new byte[]{});
                String time = DateUtils3.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                String name = String.format(template, tag2, time);
                String key = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), path, stripCharacters(name));
                FileUtils2.writeString(key, content, false);
            }
        });
    }

    private String stripCharacters(String content) {
        return content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String prepareLogPath(String datePath) {
        String dir = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File file = new File(dir);
        // Creating the root first lets listFiles below succeed on a first run.
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] dates = file.listFiles();
        // listFiles yields null when the path is not a directory or cannot be read.
        if (dates == null) {
            return null;
        }
        // Sorts oldest first by modification time; taking the sign of the long difference avoids
        // the overflow a cast to int could cause.
        Arrays.sort(dates, new Comparator<File>() {
            @Override
            public int compare(File file, File file1) {
                long difference = file.lastModified() - file1.lastModified();
                if (difference > 0) {
                    return 1;
                } else if (difference == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // Delete all but the three most recently modified entries
        int amount = dates.length;
        // Example: with five entries, indices 0 and 1 are deleted and three remain. Pruning runs
        // before today's folder is made, so four may exist afterwards.
        if (amount > 3) {
            for (int i = 0; i < amount - 3; i++) {
                File old = dates[i];
                FileUtils2.deleteFile(old.getAbsolutePath());
            }
        }
        File now = new File(dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + datePath);
        // The path is returned whether or not mkdirs succeeds, so a failed creation only shows up
        // when the file is written.
        if (!now.exists()) {
            boolean ok = now.mkdirs();
            if (ok) {
                return now.getAbsolutePath();
            } else {
                return now.getAbsolutePath();
            }
        }
        return now.getAbsolutePath();
    }

    /**
     * When both markers occur in value, the tag is the text from five characters past the opening
     * marker's start up to the closing marker; otherwise the whole value is used. The closing
     * marker must lie after that offset, or substring throws.
     */
    private String buildTag(String key, String value) {
        int start = value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String tag = start != -1 && value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1
                ? value.substring(start + 5, value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})))
                : value;
        return key + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * Uses the same markers as buildTag but starts six characters in, and returns null when either
     * marker is missing. HashSet.contains(null) is false here, so such tags are never filtered.
     */
    private String extractTag(String value) {
        int start = value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (start != -1 && value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) != -1) {
            return value.substring(start + 6, value.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else {
            return null;
        }
    }

    /**
     * Writes the tag, the message and the full JSON through writeRecord, and only while debug
     * output is on; res must be non-null.
     */
    public void logMessage(String tag, String message, JSONObject res) {
        if (ignoredKeys.contains(extractTag(tag))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            String format = StringDecoder.decode(new byte[]{}, new byte[]{});
            String res2 = String.format(format, tag, message, res.toString());
            writeRecord(tag, res2);
        }
    }

    public void logIfOverThreshold(String tag, String msg, JSONObject res) {
        if (ignoredKeys.contains(extractTag(tag))) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric field, so such entries never reach the
        // threshold. Example: 499 is skipped and 500 is written.
        int cost = res.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cost >= uploadThreshold) {
            if (DebugConfig.isEnabled()) {
                String format = StringDecoder.decode(new byte[]{}, new byte[]{});
                writeLog(tag, String.format(format, tag, msg, cost));
            }
        }
    }

    /**
     * The caller's tag becomes the message argument of writeLogAsync, where buildTag joins it to a
     * fixed prefix; writeRecord differs only in that prefix.
     */
    public void writeLog(String tag, String content) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }

    public void writeRecord(String tag, String content) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, content);
    }
}
