package unnamed;

import android.content.Context;

/** The ad module's hook on the app's ad life: before the ads are prepared and when they are released (AdLauncher). */
public interface AdLifecycleListener {
    void onPrepare(Context context);

    void onRelease(Context context);
}
