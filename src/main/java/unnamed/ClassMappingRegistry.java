/*
 * Maps caller types to target types in ModuleManager, keyed by each caller's canonical class name
 * string. registerAll records four fixed pairs in order.
 */
package unnamed;

public class ClassMappingRegistry {

    private static void register(Class<?> callerType, Class<?> targetType) {
        ModuleManager.register(callerType.getCanonicalName(), targetType);
    }

    public static void registerAll() {
        register(SdkInfo.class, DeviceInfoProvider.class);
        register(DeviceInfo3.class, DefaultAdPolicy.class);
        register(LoginService.class, ManagerBridge.class);
        register(UserService.class, AccountServiceImpl.class);
    }
}
