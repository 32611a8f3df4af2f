/*
 * Keeps the process-wide Application in a static field so code without a Context of its own can
 * reach one. setApplication must run before getContext, which throws IllegalStateException while
 * the field is still null. Setting the application also initializes the storage root paths from
 * that same application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ContextHolder {
    private static Application application;

    public static Context getContext() {
        long start = System.currentTimeMillis();
        // Covers calls made before setApplication and calls made after setApplication was given
        // null.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174040426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            throw exception;
        }
        // Hands out the application context rather than the stored Application object itself.
        Context applicationContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return applicationContext;
    }

    public static void setApplication(Application application) {
        long start = System.currentTimeMillis();
        ContextHolder.application = application;
        // Runs on every call, so calling setApplication again re-initializes the storage root from
        // the new application.
        PathConstants.StoragePaths.initStorageRoot(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174040426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
