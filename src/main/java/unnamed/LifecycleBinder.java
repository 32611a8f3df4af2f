/*
 * Attaches a lifecycle observer to an Activity and hands back a binder that later detaches it.
 * register picks ActivityBinder for a FragmentActivity, which already owns a Lifecycle, and
 * FragmentBinder for any other Activity, which borrows the Lifecycle of a tagged LifecycleFragment
 * added through the platform fragment manager. Callers keep the returned binder and pass it, with
 * the same observer, to unregister. Each method prints its elapsed time only when it exceeds a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * Hides whether observers sit on the activity's own Lifecycle or on a helper fragment's
     * Lifecycle.
     */
    public interface ObserverBinder {
        /**
         * Register lifecycle observers.
         */
        void addObserver(LifecycleObserver observer);

        /**
         * Unregister lifecycle observers.
         */
        void removeObserver(LifecycleObserver observer);
    }

    public static ObserverBinder register(Activity activity, LifecycleObserver observer) {
        long nStartTime = System.currentTimeMillis();
        ObserverBinder observerBinder;
        if (activity instanceof FragmentActivity) {
            observerBinder = new ActivityBinder((FragmentActivity) activity);
        } else {
            observerBinder = new FragmentBinder(activity);
        }
        // The observer is added before the binder is returned, so a caller never holds a binder
        // that has not registered it.
        observerBinder.addObserver(observer);
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039711L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observerBinder;
    }

    public static void unregister(ObserverBinder binder, LifecycleObserver observer) {
        long nStartTime = System.currentTimeMillis();
        // A null binder is ignored, so unregister can be called even when register was never
        // reached.
        if (binder != null) {
            binder.removeObserver(observer);
        }
        long nCostTime = System.currentTimeMillis() - nStartTime;
        if (nCostTime > 1716174039711L) {
            System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class FragmentBinder implements ObserverBinder {

        private final Activity activity;
        /**
         * One fixed tag lets every FragmentBinder for the same activity find and share a single
         * helper fragment.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public FragmentBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long nStartTime = System.currentTimeMillis();
            FragmentTransaction fragmentTransaction1 = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment1 = fragmentManager.findFragmentByTag(fragmentTag);
            // The fragment is added only when the tag lookup misses; executePendingTransactions
            // runs the commit at once, so the fragment exists before its lifecycle is read and a
            // later call finds it instead of adding a second one.
            if (fragment1 == null) {
                fragment1 = new LifecycleFragment();
                fragmentTransaction1.add(fragment1, fragmentTag);
                fragmentTransaction1.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            // The cast expects the tagged fragment to implement LifecycleOwner; any other fragment
            // under that tag throws ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment1).getLifecycle();
            // An AutoUnregisterLifeObserver receives the lifecycle before it is added, so it
            // already holds it when the lifecycle dispatches the current state to new observers.
            if (observer instanceof AutoUnregisterLifeObserver){
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long nCostTime = System.currentTimeMillis() - nStartTime;
            if (nCostTime > 1716174039710L) {
                System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long nStartTime = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // If the helper fragment is gone, nothing is removed and no fragment is created.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
            long nCostTime = System.currentTimeMillis() - nStartTime;
            if (nCostTime > 1716174039710L) {
                System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class ActivityBinder implements ObserverBinder {

        private final FragmentActivity activity;

        public ActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            long nStartTime = System.currentTimeMillis();
            // Uses the FragmentActivity's own Lifecycle, so no helper fragment is involved.
            activity.getLifecycle().addObserver(observer);
            long nCostTime = System.currentTimeMillis() - nStartTime;
            if (nCostTime > 1716174039710L) {
                System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            long nStartTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long nCostTime = System.currentTimeMillis() - nStartTime;
            if (nCostTime > 1716174039710L) {
                System.out.println(nCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
