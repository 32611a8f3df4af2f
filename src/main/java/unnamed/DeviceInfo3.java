package unnamed;

import android.content.Context;

// What the host app tells the SDK about the user and device for reports (city, two counts, consent); a module of ModuleManager (DefaultAdPolicy).
public interface DeviceInfo3 extends AdModule {

    String getCurrentCity();

    int getMaxRetryCount(Context context);

    void checkConsent(Context context, ResultCallback<Boolean> callback);

    int getTimeoutSeconds(Context context);
}
