/*
 * A lazy singleton that initializes MMKV once against the application. It records each store
 * handed out through getMmkv, so clearAll can wipe every one of them.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Opens the app's MMKV stores (one per id, with the process prefix MmkvStore adds) and clears them at logout. */
public class MmkvManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile MmkvManager instance;
    private final Map<String, MMKV> opened = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        if (instance == null) {
            synchronized (MmkvManager.class) {
                if (instance == null) {
                    instance = new MmkvManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any store is opened. The flag makes later calls do nothing.
     */
    public void init() {
        if (!initialized) {
            MMKV.initialize(AppHelper.getApplication());
            initialized = true;
        }
    }

    public MMKV getMmkv(String id) {
        MMKV mmkv = MmkvStore.getMmkv(id);
        // Opening the same id again replaces the earlier entry, so the map holds one store per id.
        opened.put(id, mmkv);
        return mmkv;
    }

    /**
     * Clears only the stores opened through getMmkv in this process; ids never requested are left
     * untouched.
     */
    public void clearAll() {
        for (MMKV mmkv : opened.values()) {
            mmkv.clearAll();
        }
    }
}
