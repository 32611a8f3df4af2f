/*
 * One method, which takes one int per update; the interface holds no state.
 */
package unnamed;

/**
 * 倒计时/翻页回调
 */
public interface PageListener {

    void updateCountdown(int i);
}
