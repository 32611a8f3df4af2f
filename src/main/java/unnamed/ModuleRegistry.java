package unnamed;

/**
 * 模块注册辅助类
 */
public class ModuleRegistry {
    /**
     * 注册模块的辅助方法
     * @param baseClass 基类/接口类
     * @param implClass 实现类
     */
    private static void registerModule(Class<?> baseClass, Class<?> implClass) {
        long l = System.currentTimeMillis();
        String baseName = baseClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleManager.register(baseName, implClass);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174040314L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 注册所有模块
    public static void registerModules() {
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
