package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application that {@link AppHelper} holds, for the callers that reach it under this name.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Application> T getApplication() {
        return (T) AppHelper.getApplication();
    }

    public static Context getContext() {
        return AppHelper.getContext();
    }
}
