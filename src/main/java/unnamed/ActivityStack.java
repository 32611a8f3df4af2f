/*
 * A process-wide singleton that tracks open activities through weak references, so it never keeps
 * a destroyed page alive. It also remembers the activity last marked current. Callers push an
 * activity when it opens, call setCurrent when it comes to the foreground and remove it when it
 * closes. getTopActivity prefers the current page and falls back to the newest live entry on the
 * stack; every method locks the instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内打开的页面栈（弱引用），以及当前处于前台的页面
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();
    private WeakReference<Activity> current;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        // Walks backwards so that removing an entry does not shift indexes not yet visited;
        // references already cleared are dropped in the same pass.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
        // Also clears current when it points at the removed activity, so getTopActivity cannot
        // return that activity.
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    public synchronized void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** 当前前台页面；没有时取栈顶 */
    public synchronized Activity getTopActivity() {
        Activity activity = current != null ? current.get() : null;
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return getTop();
    }

    /** 栈顶（最后打开且未结束）的页面 */
    public synchronized Activity getTop() {
        // Skips cleared and finishing entries, so a page that is closing is passed over in favour
        // of the one below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item != null && !item.isFinishing()) {
                return item;
            }
        }
        return null;
    }
}
