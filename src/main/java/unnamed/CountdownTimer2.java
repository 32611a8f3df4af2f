/*
 * Runs the inherited countdown over and over by restarting it from onFinish. It stops when a round
 * budget runs out, or never stops when the budget is UNLIMITED_COUNT. The isRunning flag is set by
 * start and cleared by stop, pause, reset and setStopped, and start refuses a second launch while
 * it is set. So each restart resets first and then starts. After each finished round,
 * onRemainingChanged receives the rounds left (or UNLIMITED_COUNT), and 0 once the last round
 * ends.
 */
package unnamed;

/**
 * 可配置总循环次数的计时器封装。
 */
public class CountdownTimer2 extends CountdownTimer {
    /** 无限循环次数标识 */
    public static final int UNLIMITED_COUNT = Integer.MAX_VALUE;
    /** 剩余循环次数计数器 */
    private int remainingCount;
    /** 当前计时是否处于激活/启动状态 */
    private boolean isRunning = false;

    /**
     * 默认无限循环倒计时。
     *
     * @param millisInFuture    总倒计时时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     */
    public CountdownTimer2(long millisInFuture, long countDownInterval) {
        // UNLIMITED_COUNT is never decremented in onFinish, so this timer restarts after every
        // round until it is stopped.
        this(millisInFuture, countDownInterval, UNLIMITED_COUNT);
    }

    /**
     * 指定循环次数的倒计时。
     *
     * @param millisInFuture    总倒计时时长（毫秒）
     * @param countDownInterval 回调间隔（毫秒）
     * @param totalCount        倒计时总循环执行次数
     */
    public CountdownTimer2(long millisInFuture, long countDownInterval, int totalCount) {
        super(millisInFuture, countDownInterval);
        // The count includes the current round. With 3, successive finishes report 2, 1 and then 0
        // and stop. A value of 1, 0 or a negative number gives a single round, because the first
        // decrement leaves nothing above zero.
        this.remainingCount = totalCount;
    }

    /**
     * 重置并重新启动底层计时器
     */
    private void reloadTimer() {
        // Reset must come first. onFinish runs while isRunning is still true, so start alone would
        // return early without restarting.
        reset();
        start();
    }

    /**
     * 停止当前计时。
     *
     * @return 停止后的 CountdownTimer 实例
     */
    @Override
    public final synchronized CountdownTimer stop() {
        isRunning = false;
        return super.stop();
    }

    /**
     * 当单次内置倒计时完成时触发，处理循环重启逻辑。
     *
     * @param millisUntilFinished 剩余时间
     */
    @Override
    public final void onFinish(long millisUntilFinished) {
        // 如果是无限循环模式，单次结束后立即重载倒计时
        if (remainingCount == UNLIMITED_COUNT) {
            reloadTimer();
            // 通知外部当前轮次重置
            onRemainingChanged(UNLIMITED_COUNT);
        // 若非无限循环，递减计数器
        } else {
            remainingCount--;
            // 若次数仍未用尽，重新启动计时
            if (remainingCount > 0) {
                reloadTimer();
                // 通知剩余次数发生变化
                onRemainingChanged(remainingCount);
            } else {
                // 彻底结束，重置通知，修改停止状态
                onRemainingChanged(0);
                // Only the flag is cleared here; the inherited timer itself is neither stopped nor
                // reset.
                setStopped();
            }
        }
    }

    /**
     * 停止整个多轮倒计时流程。
     */
    public void stopTimer() {
        stop();
    }

    /**
     * 倒计时回调，默认空实现。
     *
     * @param millisUntilFinished 剩余时间（毫秒）
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * 供外部 UI 或监听者重写的剩余次数变更回调。
     */
    public void onRemainingChanged(int remainingCount) {
    }

    /**
     * 启动计时器
     * @return CountdownTimer 自身
     */
    @Override
    public final synchronized CountdownTimer start() {
        // Repeated calls while running do nothing and return this. resumeTimer after pause works
        // only because pause cleared the flag.
        if (isRunning){
            return this;
        }
        isRunning=true;
        return super.start();
    }

    /**
     * 重置计时器，并清除运行状态
     */
    @Override
    public final synchronized void reset() {
        super.reset();
        isRunning = false;
    }

    /**
     * 标记当前计时器为停止状态
     */
    public void setStopped() {
        isRunning = false;
    }

    /**
     * 暂停计时器
     */
    @Override
    public final synchronized void pause() {
        super.pause();
        isRunning = false;
    }

    /**
     * 恢复计时器（内部直接调用 start）
     */
    public void resumeTimer() {
        start();
    }
}
