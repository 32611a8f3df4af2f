/*
 * Decides whether to show a logout tip screen and stores the flags a server reply gives for it. A
 * lazily created singleton holds one CommerceRequest built from the application context.
 * checkLogout first reads a stored boolean and reports true at once if it is set; otherwise it
 * fetches data, and handleResponse reads two flags and a time, saves them through saveConfig and
 * reports the first flag. showLogoutTip runs checkLogout only when SessionManager's dispatched
 * result is false, and starts LogoutTipActivity when the check answers true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * built object, not a partly constructed one.
     */
    private static volatile LogoutManager instance;
    private final CommerceRequest requester;

    /**
     * Keeps only the application context, so the singleton does not hold on to an Activity or
     * other short-lived context passed in.
     */
    private LogoutManager(Context context) {
        this.requester = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one. Only the context of
     * the first call is used; contexts passed later are ignored.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        LogoutManager result = instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * The callback may run synchronously, before this method returns, when the stored flag is
     * true, or later from the request's response handler.
     */
    public void checkLogout(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        SharedPrefsWrapper prefs = new SharedPrefsWrapper(
                AppBootstrap2.getAppContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
        boolean enabled = prefs.getBooleanOr(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false
        );

        if (enabled) {
            callback.onResult(true);
        } else {
            requester.getData(response -> handleResponse(callback, response), null);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Missing keys fall back to false and 0. For example, a reply whose first flag is true with a
     * time of 5000 saves (true, isShow, 5000), while a reply whose first flag is false saves time
     * 0 even if a time field is present.
     */
    private void handleResponse(ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean isCancel = response.optBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false
        );
        boolean isShow = response.optBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false
        );
        // The time value is only read when the first flag is set
        long time = isCancel ? response.optLong(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0L
        ) : 0L;

        // Saving before the callback means code run from the callback that reads the stored values
        // already sees this reply's ones.
        saveConfig(isCancel, isShow, time);
        callback.onResult(isCancel);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Opens a fresh wrapper on every call and returns false when nothing has been stored yet.
     */
    public boolean isLogoutEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = new SharedPrefsWrapper(
                AppBootstrap2.getAppContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        ).getBooleanOr(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return enabled;
    }

    /**
     * Each call overwrites all three values through three separate puts, so a time of 0 is written
     * too when the first flag is false.
     */
    public void saveConfig(boolean isLogout, boolean isShow, long time) {
        long startTime = System.currentTimeMillis();
        SharedPrefsWrapper prefs = new SharedPrefsWrapper(
                AppBootstrap2.getAppContext(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
        );
        prefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                isLogout
        );
        prefs.putBoolean(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                isShow
        );
        prefs.putLong(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                time
        );
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Nothing happens when the dispatched result is true; the logout check and any network call
     * happen only on a false result, and onCancel does nothing but timing.
     */
    public void showLogoutTip(Activity activity) {
        long startTime = System.currentTimeMillis();
        SessionManager.getInstance().dispatchCallback(new PendingCallback() {
            @Override
            public void onResult(boolean isVisible) {
                long startTime1 = System.currentTimeMillis();
                if (isVisible) {
                    long elapsedTime = System.currentTimeMillis() - startTime1;
                    if (elapsedTime > 1716174039547L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The activity is captured here and may be started later, after the network reply
                // arrives, rather than during this call.
                checkLogout(logoutFlag -> {
                    long startTime2 = System.currentTimeMillis();
                    if (logoutFlag) {
                        LogoutTipActivity.start(activity);
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime2;
                    if (elapsedTime > 1716174039547L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
                long elapsedTime = System.currentTimeMillis() - startTime1;
                if (elapsedTime > 1716174039547L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime1 = System.currentTimeMillis();
                long elapsedTime = System.currentTimeMillis() - startTime1;
                if (elapsedTime > 1716174039547L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends through requester.postData directly, so stored flags are neither read nor saved and
     * the caller's listeners get the raw response.
     */
    public void request(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        requester.postData(success, error);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174039548L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Has one method, so callers such as showLogoutTip can pass a lambda.
     */
    public interface ResultCallback {
        void onResult(boolean b);
    }

}
