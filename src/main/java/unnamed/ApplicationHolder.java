/*
 * Holds one Application reference for an AdModule implementation. setApplication stores it in the
 * public field, and both getters return that same field, so getApplicationContext hands back the
 * Application itself as its Context. Each method wraps its single step in a wall-clock timing
 * check. The check prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements AdModule {
    /**
     * Public and writable directly, which skips setApplication; both getters return null until
     * something assigns it.
     */
    public Application application;

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application result = application;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long threshold = 1716174040457L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application result = application;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long threshold = 1716174040457L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        long threshold = 1716174040457L;
        if (executionTime > threshold) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
