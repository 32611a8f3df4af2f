/*
 * Loads preset ad-position strategies from a protobuf file and turns them into an AdConfig6. The
 * file comes from the app assets, or in debug mode from the external cache directory.
 * loadStrategies drives the flow: readFileBytes gets the bytes, parseStrategies converts each
 * proto entry into an AdPosition, and reportLoadStatus logs the outcome. In debug mode a
 * background task then hands the parsed list to StrategyCacheFile, which writes it as JSON or
 * deletes the cache file when nothing parsed. StrategyCacheFile keeps the cache location, a
 * device-identifier-prefixed name in the external cache directory.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PresetStrategyLoader {

    private static final boolean ENABLED = true;
    /**
     * Suffix that loadStrategies appends to the device identifier to form the asset name read by
     * readFileBytes.
     */
    public static final String CACHE_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从assets读取预置策略文件，debug模式下找不到时从外部缓存目录读取
     */
    private byte[] readFileBytes(String fileName) {
        long start = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            // A missing asset throws IOException, which is swallowed so inputStream stays null and
            // the debug fallback below can try the file instead.
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignore) {
        }
        // Outside debug mode a missing asset ends here, and the method returns null.
        if (AppBootstrap2.isDebugMode() && inputStream == null) {
            try {
                String filePath = AppBootstrap2.getAppContext().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                LogUtil.logDebugTagged(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        byte[] result = null;
        if (inputStream != null) {
            // The whole stream is read into memory before the byte array is taken.
            ByteArrayOutputStream byteArrayOutputStream = ConvertUtils.input2OutputStream(inputStream);
            result = byteArrayOutputStream.toByteArray();
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the same timing
        // pattern recurs in every method below and never changes a result.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when neither source could be opened; an empty file gives a zero-length array, which
        // loadStrategies treats the same as a missing file.
        return result;
    }

    /**
     * Runs on the background executor from loadStrategies; config.positions may be null, in which
     * case persistStrategies clears the cache file instead of writing it.
     */
    private void cacheResult(AdConfig6 config) {

        long start = System.currentTimeMillis();
        persistStrategies(config.positions);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when parsing fails or the data has no entries, otherwise one AdPosition per
     * proto entry in proto order; for example, three entries give a list of size three.
     */
    private List<AdConfig6.AdPosition> parseStrategies(byte[] bytes) {
        long start = System.currentTimeMillis();
        List<AdConfig6.AdPosition> positionList = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            // Any parse exception is printed and treated like empty data, so corrupt bytes lead to
            // the null return below.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039563L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            AdConfig6.AdPosition position = new AdConfig6.AdPosition();
            AdPresetStrategyProto.PersetStrategy data = presetStrategyData.getData(i);
            position.config = AdConfigConverter.toPositionConfig(data.getAdConfig());
            position.ids = data.getAdPositionIdListList_2();
            // Each position is logged on the background executor rather than inline in the loop.
            BackgroundExecutor.getInstance().execute(() -> {
                long start2 = System.currentTimeMillis();
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1716174039563L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            position.positionType = data.getAdPositionType();
            // The converter may return no config; the type name is then dropped while the position
            // is still added to the list.
            if (position.config != null) {
                position.config.setAdPositionTypeName(data.getAdPositionTypeName());
            }
            positionList.add(position);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionList;
    }

    /**
     * 保存策略到缓存文件，列表为空时删除缓存文件
     */
    @WorkerThread
    private void persistStrategies(List<AdConfig6.AdPosition> positions) {
        long start = System.currentTimeMillis();
        if (positions != null && positions.size() > 0) {
            StrategyCacheFile.saveToFile(positions, file -> {
                long start2 = System.currentTimeMillis();
                if (!file.exists()) {
                    LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1716174039563L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            StrategyCacheFile.clearCache();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Of the two flags, serverStrategyExist takes priority: when it is true the outcome is a
     * success logged at debug level, otherwise a warning is logged. A toast is shown only in debug
     * mode and only in the two failure branches; for example, (true, false) gives a warning plus a
     * toast.
     */
    public static void reportLoadStatus(boolean localFileExist, boolean serverStrategyExist) {
        long start = System.currentTimeMillis();
        boolean isSuccess = false;
        String eventName = null;
        String toast = null;
        if (serverStrategyExist) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            isSuccess = true;
        } else if (localFileExist) {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            toast = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            toast = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The logged event is a fixed prefix followed by the branch-specific event name.
        String event = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName;
        if (isSuccess) {
            LogUtil.logDebugTagged(TAG, event);
        } else {
            LogUtil.warn(TAG, event);
        }
        if (AppBootstrap2.isDebugMode() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public AdConfig6 loadStrategies(Context context) {
        long start = System.currentTimeMillis();
        AdConfig6 config = new AdConfig6();
        // The asset name is the device identifier followed by CACHE_FILE_NAME.
        byte[] bytes = readFileBytes(AppBootstrap2.getDeviceIdentifier() + CACHE_FILE_NAME);
        boolean validResult = bytes != null && bytes.length > 0;
        // Parsing is skipped for null or zero-length bytes.
        List<AdConfig6.AdPosition> positions = validResult ? parseStrategies(bytes) : null;
        config.positions = positions;
        // enabled is true whenever bytes were read, even if parsing failed, while preload is true
        // only when a list was parsed; a present but corrupt file gives enabled true, preload
        // false and positions null.
        config.enabled = validResult;
        config.preload = positions != null;

        if (positions == null) {// 没有可用的策略
            if (!validResult) {// 策略文件不存在或为空
                // The second argument to reportLoadStatus receives whether parsing produced a
                // list, so a parsed list always counts as success.
                reportLoadStatus(false, false);
            } else {// 策略文件存在但解析结果为空
                reportLoadStatus(true, false);
            }
        } else {// 解析到策略数据
            reportLoadStatus(true, true);
        }

        // 仅debug模式保存到文件
        if (ENABLED && AppBootstrap2.isDebugMode()) {
            // The task holds the same config object that is returned, and it may run after this
            // method has returned.
            BackgroundExecutor.getInstance().execute(() -> cacheResult(config));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174039563L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 策略文件工具类
     **/
    public static final class StrategyCacheFile {

        private static final String STRATEGY_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Evaluated once when the nested class is initialised, so the device identifier prefix
         * stays fixed for the process.
         */
        public static final String STRATEGY_CACHE_FILE = AppBootstrap2.getDeviceIdentifier() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private StrategyCacheFile() {
        }

        private static File childFile(File root, String name) {
            long start = System.currentTimeMillis();
            File file = new File(root, name);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039563L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        /**
         * Public entry point for deletion; it delegates to removeCacheFile.
         */
        public static void clearCache() {
            long start = System.currentTimeMillis();
            removeCacheFile();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039563L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates the cache directory if needed, serialises the list to JSON with fastjson, writes
         * it, then calls the callback synchronously with the file whatever the write outcome was.
         * The callback in persistStrategies checks exists() for that reason.
         */
        private static void writeCacheFile(List<AdConfig6.AdPosition> list, ResultCallback2<File> callback) {
            long start = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            File cacheFile = childFile(cacheDir, STRATEGY_CACHE_FILE);
            // The whole list is written as one JSON array string, replacing the file's content.
            FileIOUtils.writeFileFromString(cacheFile, JSON.toJSONString(list));

            callback.onResult(cacheFile);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039563L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long start = System.currentTimeMillis();
            File cacheDir = AppBootstrap2.getAppContext().getExternalCacheDir();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039562L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheDir;
        }

        private static void removeCacheFile() {
            long start = System.currentTimeMillis();
            File cacheFile = childFile(getCacheDir(), STRATEGY_CACHE_FILE);
            // Deletes only an existing, writable file; otherwise nothing happens and no error is
            // reported.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039562L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs synchronously on the caller's thread, so the callback has fired before this
         * returns; persistStrategies relies on being called off the main thread.
         */
        public static void saveToFile(List<AdConfig6.AdPosition> list, ResultCallback2<File> callback) {
            long start = System.currentTimeMillis();
            writeCacheFile(list, callback);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174039563L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
