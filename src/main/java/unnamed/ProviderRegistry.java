/*
 * Keeps a single registry per process that remembers the application context and hands out one
 * AlarmScheduler per key. getOrCreate builds each scheduler's name from the package name, the
 * separator and the key, and caches the scheduler so later calls with the same key return the same
 * object. The separator is decoded once in the static initializer when the class loads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 按key缓存AlarmScheduler实例的单例注册表。
 */
public class ProviderRegistry {
    /**
     * Assigned only in the static block at the end of the class, so it is fixed before any
     * instance exists.
     */
    private final static String separator;
    private Context appContext;
    private HashMap<String, AlarmScheduler> cache = new HashMap<>();
    private static ProviderRegistry instance;

    private ProviderRegistry(Context context) {
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = appContext != null ? appContext : context;
    }

    /**
     * 获取实例
     */
    public static ProviderRegistry getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the first call's context is used; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new ProviderRegistry(context);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 从cache里面取出AlarmScheduler，不存在时创建并缓存
     */
    public AlarmScheduler getOrCreate(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty key returns null without touching the cache or creating a scheduler.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039933L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AlarmScheduler manager;
        try {
            // Locking the map makes the lookup and the insert one step, so two threads asking for
            // the same key get the same AlarmScheduler.
            synchronized (cache) {
                manager = cache.get(key);
                if (manager == null) {
                    // Example: package name "p" and key "k" give the name "p" + separator + "k",
                    // so different keys give different scheduler names.
                    manager = new AlarmScheduler(appContext, appContext.getPackageName()  + separator + key);
                    cache.put(key, manager);
                }
            }
        } finally {
            // Runs in finally, so the timing check happens even if the AlarmScheduler constructor
            // throws.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039933L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return manager;
    }


    static {
        separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
