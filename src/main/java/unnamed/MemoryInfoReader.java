/*
 * Gathers memory figures for the current process and, separately, clears input-method state held
 * for an activity. The constructor stores the ActivityManager, a one-element array holding the
 * current pid, and a reflected method taking that array. readMemoryInfo invokes the method, and
 * describeMemory joins its result with Java-runtime and native-heap figures into one text. If the
 * lookup fails, memoryInfoMethod stays null and describeMemory returns null. forceCloseInput is
 * static and shares no state with the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReader {

    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    // 当前进程
    private int[] processIds = null;

    public MemoryInfoReader(Context context) {
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int pid = android.os.Process.myPid();
            processIds = new int[]{pid};

            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The parameter type is int[].class, taken from processIds, so the lookup matches a
            // method accepting one pid array. Any failure here is swallowed and leaves
            // memoryInfoMethod null.
            memoryInfoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), processIds.getClass());
        } catch (Exception e) {
        }
    }

    /**
     * 通过反射处理 InputMethodManager，最多尝试四次
     *
     * @param activity
     */
    public static void forceCloseInput(Activity activity) {
        if (activity == null) {
            return;
        }

        int i = 0;
        // Pre-increment runs the body for i = 1, 2, 3 and 4, giving at most four attempts. An
        // exception in any step moves on to the next attempt, and a null manager simply uses one
        // up.
        while (++i != 5) {
            try {
                InputMethodManager ims = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ims != null) {
                    Method tokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (tokenMethod != null) {
                        // The reflected method receives the decor view's window token as its
                        // single IBinder argument.
                        tokenMethod.invoke(ims, activity.getWindow().getDecorView().getWindowToken());
                    }

                    Field targetField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (targetField != null) {
                        targetField.setAccessible(true);
                        // The named field is made accessible and cleared on the manager; the
                        // method returns after the first attempt that gets this far.
                        targetField.set(ims, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private Debug.MemoryInfo readMemoryInfo() {
        Debug.MemoryInfo memoryInfo = null;
        if (memoryInfoMethod != null) {
            try {
                // The pid array is wrapped in an Object[] so invoke passes it as the one int[]
                // argument instead of spreading it. Element 0 is the entry for the only pid, and
                // any failure yields null.
                memoryInfo = ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{processIds}))[0];
            } catch (Exception e) {
            }
        }
        return memoryInfo;
    }

    public String describeMemory() {
        String description = null;
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        if (memoryInfo != null) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            // 内存占用
            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            // The float cast happens before dividing, so bytes become fractional megabytes, e.g.
            // 8388608 / 1024 / 1024 = 8.0. The free-memory line below divides only once, giving
            // kilobytes.
            description += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) totalMem / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            description += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) (totalMem - freeMem) / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            description += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) (freeMem) / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});

            // native 堆占用
            long maxMem = Debug.getNativeHeapSize() >> 10;
            // Shifting right by 10 divides by 1024 and truncates to whole kilobytes, e.g. 3145728
            // >> 10 = 3072.
            long usedMem = Debug.getNativeHeapAllocatedSize() >> 10;
            long freeMemLib = Debug.getNativeHeapFreeSize() >> 10;
            description += StringDecoder.decode(new byte[]{}, new byte[]{}) + maxMem + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedMem + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMemLib + StringDecoder.decode(new byte[]{}, new byte[]{});

        }

        return description;
    }

}
