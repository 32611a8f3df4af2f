/*
 * Lazily builds one Room StatDatabase and exposes it and its StatDao. The database name is derived
 * from the current process name, falling back to the package name, then rewritten by two
 * replaceAll passes and prefixed, so it depends on the process that opens it. getDatabase creates
 * the holder on its first call under double-checked locking, and getStatDao simply goes through
 * getDatabase.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

/**
 * 管理数据库实例
 * 使用单例模式
 */
public class StatDatabaseHolder {

    /**
     * volatile so a thread that sees a non-null reference outside the lock also sees the fully
     * assigned database field.
     */
    private static volatile StatDatabaseHolder sInstance;

    private final StatDatabase database;

    private StatDatabaseHolder() {
        // Needs the SdkInfo module to be registered with an application context before the first
        // getDatabase call.
        Context application = ModuleManager.getModule(SdkInfo.class).getApplicationContext();
        String processName = AppHelper2.getProcessName(application);
        // A null process name falls back to the package name, which Android uses as the main
        // process name by default.
        if (processName == null) {
            processName = application.getPackageName();
        }
        // replaceAll treats each first argument as a regular expression, not literal text.
        String dbName = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        dbName = StringDecoder.decode(new byte[]{}, new byte[]{}) + dbName;
        // build() only configures Room; Room opens the database file on first use.
        database = Room.databaseBuilder(application, StatDatabase.class, dbName).build();
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        // The unlocked check skips synchronization once the holder exists; the locked check stops
        // two threads from both building one.
        if (sInstance == null) {
            synchronized (StatDatabaseHolder.class) {
                try {
                    if (sInstance == null) {
                        sInstance = new StatDatabaseHolder();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174040155L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        StatDatabase result = sInstance.database;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }

}
