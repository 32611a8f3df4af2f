/*
 * Sets up the app's components once, in the main process only, and exposes the resulting
 * AdShowListener. init checks the initialized flag and the main-process test, then runs
 * checkEnvironment, initializes the registered modules with the config, sets logging from the
 * config, creates the shared AdDisplayHelper and updates the content network controller.
 * getInstance reads the static instance that init writes and falls back to a fresh adapter before
 * then. Each method times its own work and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class AppInitializer {

    /**
     * Written only by a successful init, so it stays null until init has passed both early-return
     * checks.
     */
    private static AdShowListener instance;
    /**
     * Flips to true before any setup step runs, so a later call returns early even if a step after
     * it throws.
     */
    private static boolean initialized = false;

    /**
     * Always throws, so the class is usable only through its static methods.
     */
    private AppInitializer() {
        // 不可创建实例。
        throw new RuntimeException(AppInitializer.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 创建所需的各类组件，比如环境初始化、提供者实例生产。
     * 该方法只能在主进程中执行一次，多次调用，自动忽略。
     *
     * @param application 应用的上下文
     * @param  config       配置信息
     */
    public static void init(Application application, InitConfig config) {
        long start = System.currentTimeMillis();
        // A repeated call logs an error and returns without changing any state.
        if (initialized) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A call outside the main process returns before the flag is set, so a later main-process
        // call can still initialize.
        if (!AppBootstrap2.isMainProcess(application)) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized = true;
        // This runs before LogUtil.setEnabled below, so the check sees the logging state from
        // before this call, not the one in this config.
        checkEnvironment();
        ModuleRegistry.initAll(application, config);
        // A null config turns logging off instead of failing.
        LogUtil.setEnabled(config != null && config.isEnabled());
        // Created after the modules are initialized, so getInstance stops returning the fallback
        // adapter from here on.
        instance = new AdDisplayHelper();
        ContentNetworkController.update(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检测应用运行环境是否存在问题。
     */
    private static void checkEnvironment() {
        long start = System.currentTimeMillis();
        // With logging disabled, every environment check is skipped.
        if (!LogUtil.isEnabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Throws only when AppBootstrap2 reports that it is neither initializing nor already
        // initialized.
        if (!AppBootstrap2.isInitializing() && !AppBootstrap2.isAppInitialized()) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        SdkInfo module = ModuleManager.getModule(SdkInfo.class);
        // The SdkInfo module is used without a null check; a version code of 30000 throws here,
        // while 30001 passes.
        if (module.getSDKVersionCode() < 30001) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取解码后的固定文本。
     *
     * @return 返回解码后的文本
     */
    @NonNull
    public static String getDecodedText() {
        long start = System.currentTimeMillis();
        // Decodes on every call; nothing is cached between calls.
        String decode = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return decode;
    }

    /**
     * 获取版本号。
     *
     * @return 返回版本号
     */
    public static int getMinSdkVersion() {
        long start = System.currentTimeMillis();
        // Returns a fixed constant and reads no module or configuration.
        int minSdkVersion = 3001;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return minSdkVersion;
    }

    /**
     * 获得应用组件，未初始化时返回空实现。
     *
     * @return 返回应用组件。
     */
    @NonNull
    public static AdShowListener getInstance() {
        long start = System.currentTimeMillis();
        // Before init has set instance, this logs an error and returns a new no-op adapter each
        // time, so callers never get null.
        if (instance == null) {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdShowListener.AdShowListenerAdapter adShowListenerAdapter = new AdShowListener.AdShowListenerAdapter();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039396L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adShowListenerAdapter;
        }
        AdShowListener adShowListener = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039396L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adShowListener;
    }
}
