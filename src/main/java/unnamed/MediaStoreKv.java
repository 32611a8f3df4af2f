package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 调试用的键值存储：以一个 JSON 文件保存在应用的外部文件目录（不可用时为内部目录），
 * 调试开关、测试渠道、设备号等放在这里
 */
public class MediaStoreKv {
    private static final String FILE_NAME = "debug_kv.json";
    private static volatile MediaStoreKv instance;

    private final File file;
    private JSONObject values;

    private MediaStoreKv(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        file = new File(dir, FILE_NAME);
    }

    public static MediaStoreKv getInstance() {
        if (instance == null) {
            synchronized (MediaStoreKv.class) {
                if (instance == null) {
                    instance = new MediaStoreKv(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public synchronized String get(String key, String defaultValue) {
        return load().optString(key, defaultValue);
    }

    public synchronized void put(String key, String value) {
        JSONObject json = load();
        try {
            json.put(key, value);
            save(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject load() {
        if (values == null) {
            values = new JSONObject();
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    byte[] data = new byte[(int) file.length()];
                    int read = 0;
                    while (read < data.length) {
                        int n = in.read(data, read, data.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    values = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    private void save(JSONObject json) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
