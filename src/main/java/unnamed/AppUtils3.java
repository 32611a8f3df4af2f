/*
 * Supplies the application Context from the module registry and a persistent device ID kept in
 * shared preferences. The ID is read first and generated and stored only when missing, so later
 * calls return the stored value. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class AppUtils3 {

    /**
     * Static-only utility: construction always throws, so any attempt to instantiate fails.
     */
    private AppUtils3() {
        throw new RuntimeException(AppUtils3.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取应用 Context
     */
    public static Context getContext() {
        // Elapsed time is compared with a fixed constant and printed only when above it; the
        // returned value does not depend on it.
        final long startTime = System.currentTimeMillis();
        // Looks up the ContentLoaderFactory module on every call instead of caching the Context,
        // so registry changes are seen each time.
        final Context applicationContent = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContent();
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174046464L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }

    /**
     * 获取或生成设备 ID
     *
     * @return 设备的唯一 ID
     */
    public static String getOrCreateDeviceId() {
        // getContext() is called here, so the module registry must already be able to supply the
        // Context.
        final long startTime = System.currentTimeMillis();
        // 1. 初始化一个共享首选项对象
        SharedPrefsWrapper prefs = new SharedPrefsWrapper(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 2. 尝试从首选项中获取设备 ID
        String deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 3. 如果设备 ID 为空，则生成一个新的 ID
        if (TextUtils.isEmpty(deviceId)) {
            // 3.1 生成一个 UUID，去除指定字符后取前 16 位
            deviceId = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);

            // 3.2 将新生成的设备 ID 保存到首选项中
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // 4. 返回设备 ID
        final long tampStamp = System.currentTimeMillis() - startTime;
        if (tampStamp > 1716174046464L) {
            System.out.println(tampStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }
}
