/*
 * Keeps one boolean in a SharedPrefsWrapper that is opened once at construction. isFlagSet reads
 * the value and setFlag overwrites it. Both build the key from identical decode arguments, so they
 * address the same entry.
 */
package unnamed;

/**
 * 保存一个布尔配置项
 */
public class SettingsStore2 {

    private final SharedPrefsWrapper prefs;

    public SettingsStore2() {
        // The application context must already be available from AppBootstrap2 when an instance is
        // created.
        this.prefs = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public boolean isFlagSet() {
        long st = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Until setFlag has been called, the missing entry falls back to true.
        boolean result = prefs.getBooleanOr(key, true); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174040005L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
        return result; // 返回结果
    }

    public void setFlag(boolean yes) {
        long st = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[] {}, new byte[] {});
        prefs.putBoolean(key, yes); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174040005L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
    }
}
