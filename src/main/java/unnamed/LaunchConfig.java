package unnamed;

import android.app.Activity;

/**
 * How the app starts: the main activity the splash leads to, whether the splash ad is on and
 * shows its close button, and which log switches are on (null: the defaults).
 */
public class LaunchConfig {
    public Class<? extends Activity> activityClass;
    public boolean splashFlag;
    public boolean showCloseButton;
    public BooleanFlags flags;
}
