package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdListener;
import unnamed.LoadListener2;

/**
 * Watches the ad cache for the app (AppBootstrap2.registerAdCallback / registerLifecycleAdCallback) and, while the
 * global config turns high-price recycling on, runs as the cache's monitor (AdCacheController).
 */
public class AdCacheMonitor {
    private static final Map<Integer, List<LoadListener2>> cacheCallbacks = new ConcurrentHashMap<>();
    private static final List<AdListener> adListeners = new CopyOnWriteArrayList<>();

    private boolean initialized;
    private boolean running;

    /** Listens to the cached ad of a request (ad) type. */
    public static void registerCallback(int adRequestId, LoadListener2 callback) {
        if (callback == null) {
            return;
        }
        List<LoadListener2> list = cacheCallbacks.computeIfAbsent(adRequestId, k -> new CopyOnWriteArrayList<>());
        list.add(callback);
    }

    /** The listeners of one request type. */
    public static List<LoadListener2> getCallbacks(int adRequestId) {
        List<LoadListener2> list = cacheCallbacks.get(adRequestId);
        return list != null ? list : new CopyOnWriteArrayList<>();
    }

    public static void unregisterCallback(@NonNull AdListener listener) {
        adListeners.remove(listener);
    }

    /** Listens to ad events until the owner is destroyed (for ever without an owner). */
    public static void registerLifecycleCallback(@Nullable LifecycleOwner owner, @NonNull AdListener listener) {
        adListeners.add(listener);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    adListeners.remove(listener);
                }
            });
        }
    }

    public static List<AdListener> getAdListeners() {
        return adListeners;
    }

    public void init() {
        initialized = true;
    }

    public void start() {
        running = initialized;
    }

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
        initialized = false;
    }

    public boolean isRunning() {
        return running;
    }
}
