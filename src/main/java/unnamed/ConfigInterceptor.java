/*
 * Decides whether an ad position may be shown by calling the callback synchronously with true when
 * the shared static flag is set, and otherwise with the position's own enabled value.
 * ensureConfigLoaded must fill that flag first. When a user is logged in, it reads the flag from
 * per-user preferences (default false). When not, it only waits for the flag to be set elsewhere.
 */
package unnamed;

public class ConfigInterceptor implements BooleanCallback {

    public static Boolean configEnabled;

    public void ensureConfigLoaded() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            // The flag is read only while it is still null, so a later change to the stored
            // preference is not seen for the rest of the process.
            if (configEnabled == null) {
                configEnabled = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication())
                        .getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + configEnabled;
        } else {
            int maxRetries = 20;

            // 等待配置被加载，最多重试 maxRetries 次
            for (int currentRetry = 0; configEnabled == null && currentRetry < maxRetries; currentRetry++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRetry;
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void check(AdPositionConfig position, Callback2 callback) {
        ensureConfigLoaded();
        // A flag still null after waiting counts as false, so the position's own enabled value
        // decides.
        if (configEnabled != null && configEnabled) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            callback.onResult(true);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position.enabled;
            callback.onResult(position.enabled);
        }
    }
}
