/*
 * Keeps two independent registries of implementations, both keyed by the canonical name of an
 * interface. The static initializer reflectively instantiates a PlatformInfo implementation for
 * each listed interface and stores it in a map. getModule reads from that map, and initAll calls
 * init on every stored module. registerModules instead hands class pairs to ModuleManager and
 * never touches the map, so callers must invoke it separately.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

/**
 * 模块注册辅助类
 * 模块注册
 */
public final class ModuleRegistry {


    /**
     * A Hashtable is synchronized and rejects null keys and values, which is why only non-null
     * instances are put. It is filled once, during class initialization.
     */
    private static final Map<String, PlatformInfo> modules = new Hashtable<>();

    static {
        registerModule(AdSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentShowable.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAd.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLauncher2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentOpener.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 注册模块
     */
    private static void registerModule(String canonicalName, String implClassName) {
        final long methodStartTime = System.currentTimeMillis();
        PlatformInfo instance = null;
        try {
            // newInstance needs an accessible no-argument constructor. A class that is not a
            // PlatformInfo raises ClassCastException, which the Exception catch also handles.
            Class<?> clazz = Class.forName(implClassName);
            instance = (PlatformInfo) clazz.newInstance();
        } catch (Exception e) {
            try {
                // The fallback looks for a class named after the interface's canonical name plus a
                // decoded suffix.
                Class<?> clazz = Class.forName(canonicalName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                instance = (PlatformInfo) clazz.newInstance();
            } catch (Exception e1) {
                // When both lookups fail, the interface is skipped silently, so getModule later
                // returns null for it.
                instance = null;
            }
        }
        if (instance != null) {
            // Registering the same canonical name again replaces the earlier instance.
            modules.put(canonicalName, instance);
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046432L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取相应模块的实例
     */
    public static <T extends PlatformInfo> T getModule(Class<T> clazz) {
        final long methodStartTime = System.currentTimeMillis();
        // The lookup uses the requested class's canonical name, so callers must pass the interface
        // class used at registration, not an implementation class.
        PlatformInfo module = modules.get(clazz.getCanonicalName());
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046432L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This cast is unchecked. A mismatch between T and the stored type surfaces as a
        // ClassCastException at the caller's assignment, not here.
        return (T) module;
    }

    /**
     * 各个模块分别初始化
     */
    public static void initAll(Application application, InitConfig globalSettings) {
        final long methodStartTime = System.currentTimeMillis();
        // Modules are initialized in Hashtable iteration order, not registration order, so no
        // module may rely on another being initialized first.
        for (Map.Entry<String, PlatformInfo> entry : modules.entrySet()) {
            PlatformInfo module = entry.getValue();
            if (module != null) {
                module.init(application, globalSettings);
            }
        }
        final long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1716174046432L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册模块的辅助方法
     * @param baseClass 基类/接口类
     * @param implClass 实现类
     */
    private static void registerModule(Class<?> baseClass, Class<?> implClass) {
        long l = System.currentTimeMillis();
        String baseName = baseClass.getCanonicalName();
        implClass.getCanonicalName();
        // Passes the Class object itself; no instance is created here, unlike the reflective path
        // above.
        ModuleManager.register(baseName, implClass);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 注册所有模块
    public static void registerModules() {
        // Unlike the static block, these pairs are registered only when this method is called
        // explicitly.
        long l = System.currentTimeMillis();
        registerModule(ActivityPayService.class, AlipayController.class);
        registerModule(BuyFunctionSource.class, TimedInnerBuyService.class);
        registerModule(SdkConstants2.class, SdkInitializer.class);
        registerModule(AdLifecycleListener.class, AdLauncher.class);
        registerModule(PayService.class, WeChatLoginPayHandler.class);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
