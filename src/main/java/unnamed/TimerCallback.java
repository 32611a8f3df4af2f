package unnamed;

/**
 * 统计队列的定时上传：有新数据或需要重试时安排一次上传（reason 为触发原因）
 */
public interface TimerCallback {
    /**
     * The trigger reason is passed through for the implementation to act on.
     */
    void schedule(int reason);
}
