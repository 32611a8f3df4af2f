/*
 * Tracks whether the whole process is in the foreground or the background through
 * ProcessLifecycleOwner. init() adds a single observer to the process lifecycle, and that
 * observer's ON_START and ON_STOP handlers set a foreground flag and log the change.
 */
package com.talratra.guang.adcore.core.managers;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * 监听整个进程的前后台切换（ProcessLifecycleOwner），在主进程启动时注册一次。
 */
public class ProcessLifecycleObserver implements LifecycleObserver {
    private static final String TAG = "ProcessLifecycle";
    /**
     * Set by the first init() call, so later calls return at once and never add a second observer.
     */
    private static boolean registered;

    private boolean foreground;

    public static void init() {
        if (registered) {
            return;
        }
        registered = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        foreground = true;
        Log.i(TAG, "process foreground");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        foreground = false;
        Log.i(TAG, "process background");
    }
}
