/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the Application, and reacts to each transition. When the count rises
 * from zero, it resumes the usage timer. It may also route to a page if the app was away longer
 * than a cached threshold. It then cancels the background timers and asks for a throttled
 * foreground refresh. When the count falls to zero, it stops the usage timer, records the
 * background time, may start background timers from user preferences, and runs a throttled sync.
 * Created activities are tracked in ActivityStack and, for logged-in users, in AdStackManager, and
 * none of this happens until registerCallbacks has been called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppForegroundMonitor {

    /**
     * Calling InstanceHolder.getInstance() initializes the holder class, so this field and
     * InstanceHolder.instance refer to the same single object.
     */
    private static final AppForegroundMonitor instance = AppForegroundMonitor.InstanceHolder.getInstance();

    /**
     * Number of activities between onStart and onStop. Zero means the app is in the background,
     * and only the transitions 0 to 1 and 1 to 0 trigger work.
     */
    private int startedCount;
    /**
     * Wall-clock time of the latest background-to-foreground transition, compared against
     * backgroundTime to measure how long the app was away.
     */
    private long appStartTime = System.currentTimeMillis();
    /**
     * A value of -1 means there is no background period to evaluate. It is set when the started
     * count reaches zero and cleared after the return is handled or when MainActivity is created.
     */
    private long backgroundTime = -1;
    /**
     * Only onTick changes this value, so it keeps growing across background periods.
     */
    private int tickCount = 0;

    /**
     * Scheduled for the preference delay when the app goes to the background, and cancelled when
     * any activity brings it back.
     */
    private Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Reposts itself through onTick every 10 seconds until cancelDelayed runs on the next
     * foreground transition.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    /**
     * Compared by exact match against getLocalClassName in isIgnoredActivity, and filled once when
     * the class loads.
     */
    private static final List<String> ignoredActivityNames = new ArrayList<>();

    static {
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Zero means the action has never run, so the first call always passes the throttle.
     * elapsedRealtime is used so that wall-clock changes do not affect the one-second window.
     */
    private long lastRefreshTime = 0;
    private long lastSyncTime = 0;

    /**
     * 限流刷新：1秒内只调用一次刷新接口
     */
    private void refreshThrottled() {
        // Example: a refresh at 5000 ms followed by a call at 5600 ms gives 600 < 1000, so the
        // call is skipped. A call at 6000 ms gives 1000, which is not below the limit, so it runs.
        if (lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getMainService().onForegroundRefresh();
    }

    private AppForegroundMonitor() {
    }

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * 计时器回调：计数累加10，并在10秒后再次执行
     */
    private void onTick() {
        // Adding 10 per tick matches the 10-second period. After three ticks from zero the value
        // is 30.
        tickCount = tickCount + 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        // Reposting here is what keeps the tick running until it is cancelled.
        MainThreadRunner.postDelayed(tickTask, 10000);
    }

    /**
     * 是不是获取计时器前台忽略的Activity
     *
     * @param activity 当前Activity
     * @return 是否
     */
    private boolean isIgnoredActivity(Activity activity) {
        // The exact name list is checked first, before the reflective lookup below.
        if (ignoredActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        // The helper class and method are looked up by reflection. A missing class or method, a
        // failed call or a null result that cannot unbox all land in the catch and count as not
        // ignored.
        if (activity.getClass().getName().contains(AppConstants.THIRD_PARTY_ACTIVITY_KEYWORD)) {
            try {
                Class<?> dabaiClz = Class.forName(AppConstants.THIRD_PARTY_HELPER_CLASS);
                Method shouldIgnore = dabaiClz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (Boolean) shouldIgnore.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public void registerCallbacks(Application application) {
        // Android delivers these callbacks on the main thread, so the counters and timestamps are
        // updated without locking.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                final String className = activity.getLocalClassName();
                // Only activities whose local name contains one of the two decoded substrings are
                // pushed. Returning for the provider's excluded name also skips the MainActivity
                // handling and the login record below.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getPageProvider().getExcludedActivityName(), className)) {
                        return;
                    }
                    ActivityStack.getInstance().push(activity);
                }
                // Creating MainActivity clears backgroundTime, so the next start is not treated as
                // a return from the background.
                if (activity instanceof MainActivity) {
                    backgroundTime = -1;

                    // 进入主页，未登录时
                    if (!UserPrefs.getInstance().isLoggedIn()) {
                        AppBootstrap.getInstance().onPrivacyAgreed();
                    }
                }
                // 登录后才记录
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // The same class name is removed in onActivityDestroyed. The record is paired
                    // only if the user is logged in at both points.
                    ActivityRecord.Builder builder = new ActivityRecord.Builder();
                    builder.className = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.build(builder);
                    AdStackManager.getInstance().pushAd(activityRecord);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // In-app navigation starts the new activity before stopping the old one, so the
                // count does not reach zero while moving between pages.
                startedCount++;
                if (startedCount == 1) {
                    //前面时长计时
                    UsageTimer2.getInstance().resume();

                    //app启动的时刻
                    appStartTime = System.currentTimeMillis();

                    //判断是否从后台返回
                    if (backgroundTime != -1) {
                        String ignoredLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        if (!isIgnoredActivity(activity)) {
                                // The cached value is converted from seconds to milliseconds, and
                                // a negative result falls back to the default. Example: a cached
                                // 30 gives 30000 ms, so an absence of 45000 ms passes the check.
                                long time = UserPrefs.getInstance().getCachedInt() * 1000L;
                                if (time < 0) {
                                    time = AppConstants.DEFAULT_HOT_START_INTERVAL;
                                }

                                //如果从后台到前台的时长超过阈值，并且登录了，就打开新页面
                                if (appStartTime - backgroundTime > time
                                        && UserPrefs.getInstance().isOptionEnabled()
                                        && UserPrefs.getInstance().isLoggedIn()
                                        && !SplashScreen.isShowing()) {

                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});

                                    // The page opens without animation, and only when no ad is
                                    // currently showing.
                                    if (!ComponentManager.Companion.getInstance().getMainService().isAdShowing()) {
                                        ARouter.getInstance()
                                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                .withTransition(0, 0)
                                                .navigation(activity);

                                    }

                                }
                        }
                        // Cleared whether or not a page was opened, so each background period is
                        // evaluated at most once.
                        backgroundTime = -1;
                    }

                    //取消计时器任务
                    MainThreadRunner.cancel(pendingTask);
                    MainThreadRunner.cancelDelayed(tickTask);

                    // Ignored activities still cancel the timers but skip the foreground
                    // notification and refresh.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getMainService().onAppForeground();
                        refreshThrottled();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Updated on every resume, so the current activity follows the one most recently
                // in front.
                ActivityStack.getInstance().setCurrent(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // When this reaches zero, no activity is visible.
                startedCount--;
                if (startedCount == 0) {
                    //停止计时器
                    UsageTimer2.getInstance().stop();

                    //处于后台界面
                    backgroundTime = System.currentTimeMillis();

                    // The stored delay is in seconds. The timers start only if the reading flag is
                    // false, the feature is not disabled and the delay is positive. Example: a
                    // delay of 60 schedules pendingTask after 60000 ms, while the first tick still
                    // comes after 10 seconds.
                    SharedPrefsHelper usualPrefs = SharedPrefsHelper.openUserPrefs(AppHelper.getApplication());
                    //判断是否读写了
                    boolean reading = usualPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    //获取后台计时器延迟的时间
                    int delay = usualPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String prefsLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + reading + delay;

                    //如果没有处于读写状态，并且功能是打开的，并且后台的时间不为0
                    if (!reading && !UserPrefs.getInstance().isFeatureDisabled() && delay > 0) {
                        MainThreadRunner.schedule(pendingTask, delay * 1000);
                        MainThreadRunner.postDelayed(tickTask, 10000);
                    }

                    // Runs on every background transition, even when the timers were not
                    // scheduled.
                    ComponentManager.Companion.getInstance().getMainService().onEnterBackground();
                    syncThrottled();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // 每个页面销毁的时候，移除掉启动栈
                ActivityStack.getInstance().remove(activity);

                // 登录后才记录
                if (UserPrefs.getInstance().isLoggedIn()) {
                    ActivityRecord.Builder builder = new ActivityRecord.Builder();
                    builder.className = activity.getLocalClassName();
                    ActivityRecord activityRecord = ActivityRecord.build(builder);
                    AdStackManager.getInstance().removeAd(activityRecord);
                }
            }
        });
    }
    /**
     * 限流同步：1秒内只调用一次同步接口
     */
    private void syncThrottled() {
        // Uses its own timestamp, so a refresh and a sync never throttle each other.
        if (lastSyncTime != 0 && SystemClock.elapsedRealtime() - lastSyncTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastSyncTime = SystemClock.elapsedRealtime();
        // The current ad stack is reported before the background sync is triggered.
        AdStackManager.getInstance().reportCurrent();
        ComponentManager.Companion.getInstance().getMainService().onBackgroundSync();
    }

    /**
     * Holds the single instance, which is created when this class is first initialized.
     */
    public static class InstanceHolder {
        private static final AppForegroundMonitor instance = new AppForegroundMonitor();

        private InstanceHolder() {
        }

        public static AppForegroundMonitor getInstance() {
            return InstanceHolder.instance;
        }
    }
}
