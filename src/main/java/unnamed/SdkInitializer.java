/*
 * Application hook that creates a ConsentStore when the application is set, then routes both
 * consent calls to it. setApplication must run first: until then consentStore is null and either
 * consent call throws NullPointerException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer extends ApplicationHolder implements SdkConstants2 {
    private ConsentStore consentStore;

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);

        // Each setApplication call replaces the store with a new one.
        consentStore = new ConsentStore();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void resetConsent(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The context is passed through unchanged; what a reset clears is decided by ConsentStore.
        consentStore.resetConsent(context);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void fetchConsent(Callback2<Boolean> callback2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback is handed over as is; when and on which thread it receives its Boolean
        // depends on ConsentStore.
        consentStore.fetchConsent(callback2);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
