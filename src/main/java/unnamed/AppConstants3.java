/*
 * Constants only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * AppConfig 的缓存与重试上限。
 */
public final class AppConstants3 {
    /** 最多缓存的条数 */
    public static final int MAX_CACHE_SIZE = 100;
    /** 请求失败后的重试次数 */
    public static final int RETRY_COUNT = 3;

    private AppConstants3() {
    }
}
