package unnamed;

/**
 * 日志开关，由 AppBootstrap2 按配置设置。
 */
public class DebugSettings {
    public static boolean enabled;
}
