/*
 * Tracks which activity is in front and whether the app is visible, using Android activity
 * lifecycle callbacks. A static weak reference holds the activity most recently created, started
 * or resumed. getCurrentActivity reads it, and onActivityDestroyed clears it. A count of started
 * activities goes up in onActivityStarted and down in onActivityStopped; its 0→1 and 1→0 changes
 * post visibility events on the default EventBus. When the config gives non-empty skip text, a
 * UsageTracker also gets launch, start and stop notices.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
	/**
	 * Static, so getCurrentActivity works without an instance and all instances share one slot.
	 * Weak, so holding it never keeps a finished activity from being collected.
	 */
	private static WeakReference<Activity> currentActivity;
	/**
	 * Null when the config is null or its skip text is empty, so each use below checks for null
	 * first.
	 */
	private final UsageTracker tracker;
	private boolean initialCreate = true;
	/**
	 * Number of activities between onStart and onStop, and 0 means the app is in the background.
	 * For example, A starts (1), B starts (2), then A stops (1), and no background event is
	 * posted.
	 */
	private int startedCount;
	
	public ActivityLifecycleTracker(AdRequestConfig config)
	{
		// A null config gives null skip text, which TextUtils.isEmpty treats as empty, so no
		// tracker is made.
		String skip = config == null ? null : config.getSkipText();
		if(TextUtils.isEmpty(skip))
			tracker = null;
		else
			tracker = new UsageTracker(skip);
	}
	
	/**
	 * If another activity is held, that reference is cleared, which leaves it empty so a new one
	 * is made. For example, with A held and B resuming, A's reference is cleared and B is stored.
	 * Passing the held activity again keeps the existing reference.
	 */
	private void updateCurrentActivity(Activity activity)
	{
        long t0 = System.currentTimeMillis();
        if (currentActivity != null && currentActivity.get() != activity)
			currentActivity.clear();
		if (currentActivity == null || currentActivity.get() == null)
			currentActivity = new WeakReference<>(activity);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	/**
	 * Returns null before any activity is recorded, after the held one is destroyed, or after it
	 * is garbage-collected.
	 */
	public static Activity getCurrentActivity()
    {
        long t0 = System.currentTimeMillis();
        Activity result = (currentActivity == null) ? null : currentActivity.get();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
        long t0 = System.currentTimeMillis();
		LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
		updateCurrentActivity(activity);
		
		if (tracker != null) tracker.onActivityLaunched(activity);
		
		if(initialCreate)
		{
			initialCreate = false;
		}
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivityDestroyed(Activity activity)
	{
        long t0 = System.currentTimeMillis();
        // Clears only when the destroyed activity is the one held, so destroying a background
        // activity leaves the current one in place.
        if (currentActivity != null && currentActivity.get() == activity)
			currentActivity.clear();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivityPaused(Activity activity)
	{
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivityResumed(Activity activity)
	{
        long t0 = System.currentTimeMillis();
		LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
		updateCurrentActivity(activity);
		StandardCheckManager.checkStandard(activity);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivityStarted(Activity activity)
	{
        long t0 = System.currentTimeMillis();
		LogUtil.logInfo(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
		updateCurrentActivity(activity);
		
		// first started activity: the app came to the foreground
		if(++startedCount == 1)
		{
			AppState.getInstance().scheduleDailyRefresh();
			EventBus.getDefault()
					.post(new VisibilityEvent(1));
			ModuleManager.getModule(UserService.class).refresh();
		}
		
		// Gets the count after the increment, so the first start passes 1.
		if (tracker != null) tracker.onActivityResumed(activity, startedCount);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
	
	@Override
	public void onActivityStopped(Activity activity)
	{
        long t0 = System.currentTimeMillis();
		// last started activity stopped: the app went to the background
		if(--startedCount == 0)
			EventBus.getDefault().post(new VisibilityEvent(2));
		
		// Gets the count after the decrement, so the last stop passes 0.
		if (tracker != null) tracker.onActivityPaused(activity, startedCount);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1716174039840L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
	}
}
