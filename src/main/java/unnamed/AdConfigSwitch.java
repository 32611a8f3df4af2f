package unnamed;

/**
 * Where the ad strategy config comes from, as switched for the app (preset, auto strategy, cache or direct);
 * StrategyAdLoader names it in its log prefix. Every source is off until switched on.
 */
public class AdConfigSwitch {
    private static volatile boolean presetEnabled;
    private static volatile boolean autoEnabled;
    private static volatile boolean cacheEnabled;
    private static volatile boolean directEnabled;

    public static boolean isPresetEnabled() {
        return presetEnabled;
    }

    public static boolean isAutoEnabled() {
        return autoEnabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static boolean isDirectEnabled() {
        return directEnabled;
    }
}
