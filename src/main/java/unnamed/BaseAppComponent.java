/*
 * Abstract base for EventListener2 implementations that gives subclasses getAppComponent, which
 * looks up the SdkInfo module from ModuleManager on every call instead of caching it.
 */
package unnamed;

public abstract class BaseAppComponent implements EventListener2 {
    public SdkInfo getAppComponent() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = ModuleManager.getModule(SdkInfo.class);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174040160L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkInfo;
    }
}
