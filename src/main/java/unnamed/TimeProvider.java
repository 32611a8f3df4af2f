package unnamed;

/**
 * 当前时间：与服务器同步过时取服务器时间（ServerTimeUtil），否则取本机时间
 */
public class TimeProvider {
    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long getCurrentMillis() {
        return ServerTimeUtil.getServerTime();
    }

    public long currentTimeMillis() {
        return ServerTimeUtil.getServerTime();
    }

    public long now() {
        return ServerTimeUtil.getServerTime();
    }
}
