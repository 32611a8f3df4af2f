/*
 * Lazily creates one shared EventListener2 and returns it to every caller, choosing the
 * implementation from the SdkInfo module. getInstance uses double-checked locking on
 * EventListener2.class, so once the field is set, later calls return it without taking the lock.
 */
package unnamed;

public class InstanceHolder {
    /**
     * Volatile so that a thread reading outside the lock sees the object fully constructed by
     * createInstance.
     */
    private static volatile EventListener2 instance;

    public static EventListener2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (EventListener2.class) {
                    // The second check stops two threads that both saw null from each creating an
                    // instance.
                    if (instance == null) {
                        createInstance();
                    }
                }
            } catch (Throwable e) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174040160L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // The Throwable is rethrown and the field stays unset, so the next call tries
                // creation again.
                throw e;
            }
        }
        EventListener2 eventListener2 = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040160L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return eventListener2;
    }

    // Instantiates the configured implementation class, falling back to EventTracker3.
    private static void createInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo moduleNotNull = ModuleManager.getModule(SdkInfo.class);
        // EventTracker3 is used when SdkInfo asks for the default or names no class.
        if (moduleNotNull.useDefaultImpl() || moduleNotNull.getImplClass() == null) {
            instance = new EventTracker3();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174040160L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        Class<? extends EventListener2> implClass = moduleNotNull.getImplClass();
        try {
            // Class.newInstance needs an accessible no-argument constructor; any Exception from it
            // falls back to EventTracker3.
            instance = implClass.newInstance();
        } catch (Exception e) {
            instance = new EventTracker3();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174040160L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
