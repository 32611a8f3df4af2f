/*
 * Describes a platform entry: a code name, a numeric code, an application context and an init step
 * that takes the Application and an InitConfig. DefaultPlatformInfo extends BaseInitializer and
 * supplies only a decoded code name and a code of Integer.MAX_VALUE, leaving the context and init
 * to BaseInitializer.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface PlatformInfo {
    String codeName();

    Context getApplicationContent();

    int getCode();

    void init(Application application, InitConfig initConfig);

    public static class DefaultPlatformInfo extends BaseInitializer {
        @Override
        public String codeName() {
            long currentTimeMillis = System.currentTimeMillis();
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174046430L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }

        @Override
        public int getCode() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174046430L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is the largest int, so if codes are compared numerically this
            // entry ranks above any other code.
            return Integer.MAX_VALUE;
        }
    }
}
