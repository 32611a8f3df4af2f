/*
 * Keeps a process-wide gate that answers PendingCallback requests with true or false from flags
 * stored in SharedPreferences and refreshed by an AdRecord response. dispatchCallback answers at
 * once when the stored flags decide the case, and otherwise may queue the callback until
 * handleResponse arrives, which persists the new flags and flushes the whole queue with one shared
 * result. When the logout tip is shown with notification enabled, callbacks are also copied to a
 * deferred list. releaseActivity later either cancels those callbacks or passes the activity and
 * listener stored by bindActivity to PrivacyPolicyManager.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionManager {
    private static SessionManager instance;
    /**
     * Set only by bindActivity and cleared by releaseActivity; they decide which branch
     * releaseActivity takes.
     */
    private Activity activity;
    private boolean blocked;
    /**
     * Holds the response's appUnusable flag, persisted by persistLoginState and reloaded in the
     * constructor; while true, dispatchCallback answers true at once and bindActivity ignores
     * calls.
     */
    private boolean loggedIn = false;
    private boolean notifyEnabled;
    /**
     * Callbacks waiting for handleResponse; each is answered exactly once, by
     * flushPendingCallbacks, which then empties the list.
     */
    private List<PendingCallback> pendingCallbacks;
    private AdRecord response;
    private StepCallback listener;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Callbacks already answered true while the logout tip was shown with notification enabled;
     * releaseActivity either cancels them or drops them, and always clears the list.
     */
    private List<PendingCallback> deferredCallbacks;
    private boolean tipShown = false;

    /**
     * With z true and an activity bound, the policy check gets the stored listener and the
     * deferred callbacks are cleared without being cancelled; with no activity they each get
     * onCancel; with z false they are just dropped.
     */
    public void releaseActivity(boolean z) {
        long startTime = System.currentTimeMillis();
        if (z) {
            if (this.activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShowPolicy(this.activity, this.listener);
            } else {
                for (PendingCallback pendingCallback : this.deferredCallbacks) {
                    pendingCallback.onCancel();
                }
            }
        }

        // Clearing and unbinding on every path means a second call finds no activity and an empty
        // list, so it cancels nothing.
        this.deferredCallbacks.clear();
        this.activity = null;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTipShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = this.tipShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * True when either the unusable flag or the logout flag is set, matching the two cases where
     * dispatchCallback answers true at once.
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean result = this.loggedIn || this.blocked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks run in a fixed order: unusable flag, then logout flag, then the local flag, then the
     * queueing test, so a stored unusable state wins even if the logout flag is also set.
     */
    public void dispatchCallback(PendingCallback pendingCallback) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loggedIn);
        if (this.loggedIn) {
            showUnusableNotice();
            pendingCallback.onResult(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.blocked) {
            // Even without notification the callback is still answered true below; notifyEnabled
            // only decides whether releaseActivity can later cancel it.
            if (this.notifyEnabled) {
                this.deferredCallbacks.add(pendingCallback);
            }
            showLogoutTip();
            pendingCallback.onResult(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A set local flag answers false immediately, before any network or response check.
        if (AppState.getInstance().isLocalFlagSet()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingCallback.onResult(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // No response yet: hold the callback until handleResponse delivers one
        if (DeviceInfo.isNetworkConnected(AppBootstrap2.getAppContext().getApplicationContext()) && this.response == null && !PrivacyPolicyManager.getInstance().isAgreed()) {
            // Queued only when the device is online, no successful response has been stored yet
            // and the privacy policy is not agreed; if any of these fails the callback falls
            // through to the immediate false below.
            this.pendingCallbacks.add(pendingCallback);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingCallback.onResult(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTipShown(boolean z) {
        long startTime = System.currentTimeMillis();
        this.tipShown = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A successful response is also needed to stop future queueing, because dispatchCallback only
     * queues while the response field is null.
     */
    public void handleResponse(AdRecord adRecord) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or non-200 record answers every queued callback false and leaves the stored
        // flags and response unchanged, so later calls may queue again.
        if (adRecord == null || adRecord.statusCode != 200) {
            flushPendingCallbacks(false);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adRecord != null ? adRecord.statusCode : null));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must precede persistLoginState, which reads noticeTitle and noticeContent from this
        // field and would fail if it were still null.
        this.response = adRecord;
        persistLoginState(adRecord.appUnusable);
        // Runs before the notifyEnabled check below, so that check uses the value from this
        // response rather than the one loaded earlier.
        applyResponseFlags(adRecord);
        List<PendingCallback> list = this.pendingCallbacks;
        // The notice or tip is shown here only when callbacks were waiting; with an empty queue
        // the flags are saved but nothing is shown.
        if (list != null && list.size() > 0) {
            if (adRecord.appUnusable) {
                showUnusableNotice();
            } else if (adRecord.logoutRequired) {
                if (this.notifyEnabled) {
                    synchronized (this.pendingCallbacks) {
                        for (PendingCallback pendingCallback : this.pendingCallbacks) {
                            this.deferredCallbacks.add(pendingCallback);
                        }
                    }
                }
                showLogoutTip();
            }
            // Example: appUnusable false and logoutRequired true shows the logout tip, copies the
            // queue to deferredCallbacks if notification is on, then answers every queued callback
            // true; with both flags false every callback gets false.
            flushPendingCallbacks(adRecord.appUnusable || adRecord.logoutRequired);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flags and hands the values and time j to LogoutManager for storage, so
     * the constructor can restore blocked and notifyEnabled on the next start.
     */
    public void setLoginFlags(boolean z, boolean z2, long j) {
        long startTime = System.currentTimeMillis();
        this.blocked = z;
        this.notifyEnabled = z2;
        LogoutManager.getInstance(AppBootstrap2.getAppContext()).saveConfig(z, z2, j);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity and listener are kept only when the app is not flagged unusable and
     * notification is enabled; otherwise the call is ignored and any earlier binding stays.
     */
    public void bindActivity(Activity activity, StepCallback loginListener) {
        long startTime = System.currentTimeMillis();
        if (this.loggedIn) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.notifyEnabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039930L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.listener = loginListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the unusable flag from one preferences store and the logout and notification flags
     * from another, defaulting each to false; both lists are synchronized because callbacks can be
     * added and flushed from different callers.
     */
    private SessionManager() {
        this.loggedIn = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        SharedPrefsWrapper sharedPrefsWrapper = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.blocked = sharedPrefsWrapper.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.notifyEnabled = sharedPrefsWrapper.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList());
        this.deferredCallbacks = Collections.synchronizedList(new ArrayList());
    }

    private void applyResponseFlags(AdRecord adRecord) {
        long startTime = System.currentTimeMillis();
        // A missing configTime is passed as 0.
        setLoginFlags(adRecord.logoutRequired, adRecord.notifyEnabled, adRecord.configTime != null ? adRecord.configTime.longValue() : 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also stores the notice title and content from the current response, so they can be read
     * again after restart.
     */
    private void persistLoginState(boolean z) {
        long startTime = System.currentTimeMillis();
        this.loggedIn = z;
        SharedPrefsWrapper sharedPrefsWrapper = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        sharedPrefsWrapper.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
        sharedPrefsWrapper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.noticeTitle);
        sharedPrefsWrapper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.noticeContent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Iteration holds the list's lock, as a synchronized list requires, so no callback can be
     * added between answering the queue and clearing it.
     */
    private void flushPendingCallbacks(boolean z) {
        long startTime = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            for (PendingCallback pendingCallback : this.pendingCallbacks) {
                pendingCallback.onResult(z);
            }
            this.pendingCallbacks.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the single instance under a class lock, checking for null again inside the
     * lock so concurrent first calls build only one.
     */
    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        SessionManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks the tip as shown before starting the activity from the application context.
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.tipShown = true;
        LogoutTipActivity.start(AppBootstrap2.getAppContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like showLogoutTip, but starts the unusable notice screen; both paths set the same tipShown
     * flag.
     */
    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.tipShown = true;
        AppUnusableNoticeActivity.start(AppBootstrap2.getAppContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039930L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
