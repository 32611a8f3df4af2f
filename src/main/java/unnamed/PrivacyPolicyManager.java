/*
 * Tracks whether the user has accepted the privacy policy and runs the consent flow around it. A
 * lazily created singleton loads a persisted "done" flag and a config URL from a preferences store
 * when it is built. checkAndShowPolicy decides whether to finish at once, show the policy dialog,
 * or first request user state. Accepting the dialog persists the done flag and updates the
 * in-memory agreed flag. fetchConfig loads remote config from the stored URL and may show a
 * version-change dialog. The revoke dialog leads to performLogout, which clears stored state,
 * finishes every activity and exits the process; the static ...For methods only forward to
 * instance methods.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理器
 */
public class PrivacyPolicyManager {

    /**
     * Source of the user id and VIP flag that isPolicyRequired and checkAndShowPolicy branch on.
     */
    private AppState userManager;
    /**
     * Preferences store holding the done flag, the config URL and the device id; each key is
     * decoded at the point of use.
     */
    private SharedPrefsWrapper storage;
    /**
     * In-memory consent flag that is never persisted and starts false; setAgreed runs side effects
     * only when it changes from true to false.
     */
    private boolean agreed = false;
    /**
     * Cache for the device id; getDeviceId reloads it from storage on every call.
     */
    private String deviceId;
    /**
     * Persisted consent-done flag. Once it is true, checkAndShowPolicy completes immediately and
     * needsPolicyCheck returns false; performLogout writes false to its stored copy.
     */
    private boolean policyDone;
    /**
     * URL passed to ConfigRequest.fetchConfig. Each config response replaces it and writes it back
     * to storage.
     */
    private String configUrl;

    /**
     * volatile is needed by the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile PrivacyPolicyManager instance;

    /**
     * Reads persisted state once, so later storage writes reach these fields only through this
     * class's own setters.
     */
    private PrivacyPolicyManager() {
        userManager = AppState.getInstance();
        Application app = AppBootstrap2.getAppContext();
        // The store must exist before the two reads below use it.
        storage = new SharedPrefsWrapper(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        policyDone = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        configUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理配置请求响应
     */
    private void handleConfigResponse(Activity activity, JSONObject data) {
        long start = System.currentTimeMillis();
        // optBoolean and optString fall back to their defaults when the response lacks a key, so a
        // partial response never throws here.
        boolean versionChange = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dialogTxt = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The in-memory URL is updated before the dialog is shown, and the stored copy only
        // afterwards.
        configUrl = newUrl;
        if (versionChange) {
            PrivacyPolicyVChangeDialog.show(activity, dialogTxt);
        }
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记政策Agreed
     */
    public static void markPolicyDoneFor(PrivacyPolicyManager mgr) {
        // Static forwarder so that anonymous callbacks elsewhere can reach the private
        // markPolicyDone.
        long start = System.currentTimeMillis();
        mgr.markPolicyDone();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示政策弹窗
     */
    private void showPolicyDialog(Activity activity, StepCallback cb) {
        // Asks SessionManager through dispatchCallback whether a tip is pending. If one is, the
        // activity and callback are handed to SessionManager and no dialog is shown. Otherwise the
        // policy dialog is shown. Accepting it reports steps 0 and 1 and then onComplete.
        // Declining reports steps 0 and 2 only.
        long start = System.currentTimeMillis();
        SessionManager.getInstance().dispatchCallback(new PendingCallback() {
            @Override
            public void onResult(boolean hasTip) {
                long innerStart = System.currentTimeMillis();
                if (hasTip) {
                    // On this branch the callback is owned by SessionManager, and this method
                    // reports no steps on it.
                    SessionManager.getInstance().bindActivity(activity, cb);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716174039926L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dlg = new PrivacyPolicyDialog(activity);
                // Step 0 is reported before the dialog is shown, so the caller learns the dialog
                // is up before any choice is made.
                cb.onStep(0);
                dlg.show(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        // The done flag is persisted before onComplete, so a later
                        // checkAndShowPolicy call returns at its policyDone check.
                        markPolicyDoneFor(PrivacyPolicyManager.this);
                        // With val false this call changes state only if agreed was true. From the
                        // initial false it leaves everything as it is.
                        setAgreed(false, true);
                        cb.onStep(1);
                        cb.onComplete();
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1716174039925L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        // Declining reports step 2 and never calls onComplete, so the caller must
                        // handle step 2 itself.
                        cb.onStep(2);
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1716174039925L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1716174039926L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long innerStart = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1716174039926L) {
                    System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记政策完成
     */
    private void markPolicyDone() {
        // Sets the field first, then storage, so isPolicyDone and the stored value both read true
        // afterwards.
        long start = System.currentTimeMillis();
        policyDone = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登出操作
     */
    public static void performLogoutFor(PrivacyPolicyManager mgr, Activity act) {
        // Static forwarder giving the revoke dialog's callback access to the private
        // performLogout.
        long start = System.currentTimeMillis();
        mgr.performLogout(act);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示政策对话框
     */
    public static void showPolicyDialogFor(PrivacyPolicyManager mgr, Activity act, StepCallback cb) {
        long start = System.currentTimeMillis();
        mgr.showPolicyDialog(act, cb);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单例
     */
    public static PrivacyPolicyManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists. The constructor reads AppBootstrap2's context, so the first call needs it
        // available.
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Always returns 0; no field is consulted.
     */
    public int getLoadState() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 设置同意状态
     */
    public void setAgreed(boolean val, boolean report) {
        // Only a true-to-false change acts. It re-initializes SdkSwitcher with false and flushes
        // pending ad events with false. If report is set and the local flag is not, it also
        // requests user state. For example, agreed true with setAgreed(false, true) and the flag
        // unset makes all three calls, while setAgreed(true, x) only stores true.
        long start = System.currentTimeMillis();
        boolean old = agreed;
        agreed = val;
        if (old && !val) {
            SdkSwitcher.getInstance().init(val);
            AdReporter3.getInstance(AppBootstrap2.getAppContext()).flushPendingEvents(val);
            if (report && !AppState.getInstance().isLocalFlagSet()) {
                // The result passed to this callback is ignored; the request is sent with true as
                // its second argument.
                AppState.getInstance().requestUserState(new UserInfoCallback2() {
                    @Override
                    public void onResult(AdPositionConfig r) {
                        long innerStart = System.currentTimeMillis();
                        long innerElapsed = System.currentTimeMillis() - innerStart;
                        if (innerElapsed > 1716174039926L) {
                            System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 政策是否已同意过
     */
    public boolean isPolicyDone() {
        // Returns the field loaded at construction and set by markPolicyDone, with no timing
        // wrapper.
        return policyDone;
    }

    /**
     * 获取同意状态
     */
    public boolean isAgreed() {
        long start = System.currentTimeMillis();
        boolean r = agreed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * 获取配置
     */
    public void fetchConfig(Activity activity) {
        long start = System.currentTimeMillis();
        // Item 1 is marked done before the request is sent, whether or not the request later
        // succeeds.
        StandardCheckManager.markItemDone(1);
        // Success goes to handleConfigResponse with the given activity; the error lambda only
        // times itself, so failures leave configUrl unchanged.
        ConfigRequest.getInstance().fetchConfig(configUrl,
            json -> handleConfigResponse(activity, json),
            err -> {
                long lambdaStart = System.currentTimeMillis();
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716174039927L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否需要政策确认
     */
    public boolean needsPolicyCheck(AdPositionConfig r) {
        // Returns false once consent is done. Otherwise it returns r.isEnabled() when
        // isPolicyRequired() is true, and true in every other case. For example, with policyDone
        // false, policy required and r disabled, the result is false.
        long start = System.currentTimeMillis();
        if (policyDone) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039927L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isPolicyRequired()) {
            boolean res = r.isEnabled();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039927L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 显示撤销对话框
     */
    public void showRevokeDialog(Activity act) {
        long start = System.currentTimeMillis();
        // The first action does nothing. The second notifies the configured event listener, if
        // there is one, and then logs out.
        RevokePrivacyPolicyDialog.show(act, () -> {
            long lambdaStart = System.currentTimeMillis();
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1716174039927L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                AdRequestConfig cfg = AppBootstrap2.getAppConfig();
                // Both the config and its listener may be absent; the listener is notified only
                // when both exist.
                if (cfg != null && cfg.getEventListener() != null) {
                    cfg.getEventListener().onEvent();
                }
                performLogoutFor(PrivacyPolicyManager.this, act);
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1716174039926L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查政策是否必需
     */
    public boolean isPolicyRequired() {
        // Returns true when there is no app config. When category ids exist and the user id is
        // non-empty, a user id equal to any category id returns false at once. Otherwise the
        // result is whether priority is 0. For example, user "42" with categories ["7","42"] gives
        // false, and categories ["7"] with priority 0 gives true.
        long start = System.currentTimeMillis();
        AdRequestConfig cfg = AppBootstrap2.getAppConfig();
        boolean res;
        if (cfg == null) {
            res = true;
        } else if (cfg.getCategoryIds() != null &&
            !TextUtils.isEmpty(userManager.getUserId())) {
            for (String cat : cfg.getCategoryIds()) {
                if (userManager.getUserId().equals(cat)) {
                    res = false;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1716174039927L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return res;
                }
            }
            res = (cfg.getPriority() == 0);
        } else {
            res = (cfg.getPriority() == 0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // Storage is re-read on every call, so a value written elsewhere is picked up here.
        deviceId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored id triggers a new one, which is persisted, so later calls
        // return that same id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.createUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * 检查并显示政策
     */
    public void checkAndShowPolicy(Activity activity, StepCallback cb) {
        // The checks run in a fixed order: a shown tip binds to SessionManager; a done policy
        // completes; the config's extra flag shows the dialog; an unknown user id defers to a
        // user-state request; a required policy shows the dialog only to VIP users and marks
        // others done; a non-required policy always shows the dialog.
        long start = System.currentTimeMillis();
        if (SessionManager.getInstance().isTipShown()) {
            SessionManager.getInstance().bindActivity(activity, cb);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039927L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This check comes after the tip check, so a pending tip takes precedence even when
        // consent is already done.
        if (policyDone) {
            cb.onComplete();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039927L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When this config flag is set, the dialog is shown without any user id, VIP or
        // requirement check.
        if (AppBootstrap2.getAppConfig().isExtraEnabled()) {
            showPolicyDialog(activity, cb);
            // The 2000 ms retry interval is set only on this branch, after the dialog has been
            // requested.
            BlackBoxManager.setRetryInterval(2000L);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174039927L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(userManager.getUserId())) {
            // Without a user id the decision waits for the user-state result. Here r.isEnabled()
            // stands in for the VIP check used on the branch below.
            userManager.requestUserState(new UserInfoCallback2() {
                @Override
                public void onResult(AdPositionConfig r) {
                    long innerStart = System.currentTimeMillis();
                    if (isPolicyRequired()) {
                        if (r.isEnabled()) {
                            showPolicyDialogFor(PrivacyPolicyManager.this, activity, cb);
                        } else {
                            // When the policy is required but r is disabled, consent is recorded
                            // without showing the dialog and the flow completes.
                            markPolicyDoneFor(PrivacyPolicyManager.this);
                            cb.onComplete();
                        }
                    } else {
                        showPolicyDialogFor(PrivacyPolicyManager.this, activity, cb);
                    }
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1716174039925L) {
                        System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        } else if (isPolicyRequired()) {
            if (userManager.isVipUser()) {
                showPolicyDialog(activity, cb);
            } else {
                // A non-VIP user under a required policy is marked done silently, and the dialog
                // is never shown to them.
                markPolicyDone();
                cb.onComplete();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716174039927L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            // When the policy is not required, every user with a known id sees the dialog.
            showPolicyDialog(activity, cb);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行登出
     */
    private void performLogout(Activity activity) {
        // Clears the stored done flag and URL, runs the logout tip, resets SessionManager's tip
        // and activity state, and finishes every activity. The field policyDone is left unchanged
        // in memory.
        long start = System.currentTimeMillis();
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        SessionManager.getInstance().setTipShown(false);
        SessionManager.getInstance().releaseActivity(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted 100 ms later on the main thread, so every call above has returned
        // before System.exit(0) runs.
        ThreadUtils2.postMainDelayed(() -> {
            long lambdaStart = System.currentTimeMillis();
            System.exit(0);
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1716174039927L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039927L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
