package unnamed;

// The app's settings object; CrashReporter reads the app's directory name from it.
public class AppConfigManager {
    private static final AppConfigManager instance = new AppConfigManager();
    private final Config config = new Config();

    public static AppConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String getDirectoryName() {
            return PathConstants.appDirName;
        }
    }
}
