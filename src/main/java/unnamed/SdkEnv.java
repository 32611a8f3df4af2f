package unnamed;

/** Whether the ad SDK runs in its debug environment (the app's debug switch). */
public final class SdkEnv {
    private SdkEnv() {
    }

    public static boolean isEnabled() {
        return LogUtil.isEnabled();
    }
}
