package unnamed;

import android.content.Context;

// The user's consent state, fetched from the account server and cached for the day (ConsentStore).
public interface ConsentChecker {

    void resetConsent(Context context);

    void fetchConsent(Callback2<Boolean> callback);
}
