/*
 * Keeps a two-stage registry of ad modules: register records a class under a name, and init later
 * creates one instance per recorded class, hands it the Application and stores it under the same
 * name. getModule looks instances up by canonical class name, so a module is found only when it
 * was registered under exactly that string. Both maps are static and unsynchronized. Once init has
 * stored at least one instance, later calls return at once, so classes registered after that are
 * never instantiated.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {

    /**
     * Names mapped to classes waiting for init; entries stay here after instantiation.
     */
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    /**
     * Filled only by init and read by getModule, keyed by the same names as the class registry.
     */
    private static final Map<String, AdModule> moduleInstances = new HashMap<>();

    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Acts as a run-once guard: any stored instance means init already ran. If the first run
        // created nothing, a later call tries every class again.
        if (!moduleInstances.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for ( Map.Entry<String, Class<?>> entry : classRegistry.entrySet() ){
            final String key = entry.getKey();
            final Class<?> moduleClass = entry.getValue();
            AdModule module = null;
            try {
                // Needs an accessible no-argument constructor; a class that fails here, or is not
                // an AdModule, is logged and skipped instead of stopping the loop.
                module = (AdModule) moduleClass.newInstance();
            } catch (Exception e) {
                LogUtil.warn((String) null,StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                module.setApplication(application);
                moduleInstances.put(key, module);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(String name, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        // A repeated name replaces the earlier class, so only the last registration under a name
        // is built.
        classRegistry.put(name, clazz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Modules are stored under the canonical name of their class
    @Nullable
    public static <T extends AdModule> T getModule(Class<T> type) {
        long startTime = System.currentTimeMillis();
        final AdModule adModule = moduleInstances.get(type.getCanonicalName());
        AdModule module = (adModule != null) ? adModule : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: a module stored under that name but of another class fails only where
        // the caller uses the result.
        return (T)module;
    }
}
