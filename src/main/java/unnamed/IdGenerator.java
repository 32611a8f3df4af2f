/*
 * Produces identifiers: createUniqueId feeds the Android ID, a random UUID and two clock readings
 * to Md5Util, and nextRandomId returns a random nine-digit int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
    public static String createUniqueId() {
        String id = "";
        try {
            id = DeviceInfo.getAndroidId(ModuleManager.getModule(SdkInfo.class).getApplication());
        } catch (Exception e) {

        }
        String ran = UUID.randomUUID().toString();
        long mil = System.currentTimeMillis();
        long nano = SystemClock.elapsedRealtimeNanos();
        String real = id + ran + mil + nano;
        id = Md5Util.stringMd5(real);
        return id;
    }

    public static int nextRandomId() {
        // nextInt(899999999) gives 0 to 899999998, so adding 100000000 yields 100000000 to
        // 999999998.
        int randomNum = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        return randomNum;
    }
}
