/*
 * Implements LoginService by handing every call straight to the RemoteConfig singleton, which is
 * looked up again on each call, so the bridge itself holds no state. Reads return whatever
 * RemoteConfig reports, and the two register methods pass their arguments through unchanged. Each
 * call is timed with wall-clock milliseconds, and a message is printed only when the elapsed time
 * is above a fixed threshold.
 */
package unnamed;

public class ManagerBridge extends ApplicationHolder implements LoginService {
    public ManagerBridge() {
        super();
    }

    @Override
    public boolean isEnabled() {
        // The start and end readings bracket only the delegated call, so the difference is that
        // call's duration in milliseconds.
        long st = System.currentTimeMillis();
        boolean result = RemoteConfig.getInstance().hasCachedValue(); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174039961L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
        return result; // 返回结果
    }

    @Override
    public long getTimestamp() {
        long st = System.currentTimeMillis();
        // The value comes from getRemainingTime, so callers receive RemoteConfig's remaining-time
        // figure rather than a clock reading taken here.
        long result = RemoteConfig.getInstance().getRemainingTime(); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174039961L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
        return result; // 返回结果
    }

    @Override
    public void registerListener(String id, Listener listener) {
        long st = System.currentTimeMillis();
        // The id and listener go to syncServerTime as given; when and whether the listener is
        // notified is decided by RemoteConfig.
        RemoteConfig.getInstance().syncServerTime(id, listener);  // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174039961L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
    }

    @Override
    public void registerTaggedListener(String tag, String id, Listener listener) {
        long st = System.currentTimeMillis();
        // The arguments keep their order, tag then id, and are passed with the listener to
        // fetchConfig.
        RemoteConfig.getInstance().fetchConfig(tag, id, listener); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174039961L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
    }

    @Override
    public String getToken() {
        long st = System.currentTimeMillis();
        String result = RemoteConfig.getInstance().getCachedValue(); // 调用
        long et = System.currentTimeMillis();
        if (et - st > 1716174039961L) { // 阈值判断
            System.out.println((et - st) + StringDecoder.decode(new byte[] {}, new byte[] {})); // 输出
        }
        return result; // 返回结果
    }
}
