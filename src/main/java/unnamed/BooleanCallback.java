/*
 * Inside this interface, the nested Callback2 hides the package's generic Callback2<T>.
 */
package unnamed;

/**
 * 判断广告位配置是否开启，结果通过 {@link Callback2} 返回。
 */
public interface BooleanCallback {

    void check(AdPositionConfig position, Callback2 callback);

    interface Callback2 {
        void onResult(boolean enabled);
    }
}
