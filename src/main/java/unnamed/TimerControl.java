/*
 * Four timer lifecycle calls; the interface itself enforces no order among them.
 */
package unnamed;

/**
 * 可启停的计时器（在线时长计时）
 */
public interface TimerControl {
    void start();

    void pause();

    void stop();

    void resume();
}
