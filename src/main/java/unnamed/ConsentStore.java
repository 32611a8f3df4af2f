/*
 * Answers whether consent is granted, keeping the last server answer in memory and reusing it for
 * the rest of the same UTC day. fetchConsent either serves that cache or posts a LogoutRequest.
 * onConsentResponse stores the result and its time before calling back. resetConsent clears all
 * three cache fields and reports a hashed device id. A failed request reports false and leaves the
 * cache as it was.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import org.json.JSONObject;

public class ConsentStore implements ConsentChecker {

    private boolean cacheValid = false;
    private Boolean cachedConsent;
    private long cacheTime = 0;

    private void onConsentResponse(Callback2 callback, JSONObject jsonObject) {
        // Consent is true only when the key is present and holds true; a missing key or a
        // non-boolean value gives false.
        boolean consentState = jsonObject.has(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                && jsonObject.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheValid = true;
        cacheTime = System.currentTimeMillis();
        cachedConsent = consentState;
        if (callback != null) {
            callback.onSuccess(consentState);
        }
    }

    private boolean isSameDay(long timestamp) {
        long currentTime = System.currentTimeMillis();
        // Days are cut at multiples of DAY_IN_MILLIS from the epoch, that is at UTC midnight and
        // not local midnight, so a cache written at 23:00 UTC expires one hour later.
        long todayStart = currentTime - currentTime % DateUtils.DAY_IN_MILLIS;
        long thatDayStart = timestamp - timestamp % DateUtils.DAY_IN_MILLIS;
        return todayStart == thatDayStart;
    }

    @Override
    public void resetConsent(Context context) {
        cacheValid = false;
        cacheTime = 0;
        cachedConsent = null;
        ReportUtils2.reportHashedDeviceId(context);
    }

    @Override
    public void fetchConsent(Callback2<Boolean> callback) {
        if (cacheValid && cachedConsent != null) {
            long time = cacheTime;
            // With a null callback the cached value is not used and a request still goes out, so
            // the stored answer is refreshed.
            if (time > 0 && isSameDay(time) && callback != null) {
                callback.onSuccess(cachedConsent);
                return;
            }
        }

        final LogoutRequest request = new LogoutRequest(
                AppBootstrap2.getAppContext());
        request.post2(jsonObject -> onConsentResponse(callback, jsonObject),
                error -> {
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                });
    }

}
