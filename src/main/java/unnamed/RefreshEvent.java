package unnamed;

/**
<<<<<<< HEAD
 * 播放页刷新事件：type 0 暂停播放、1 恢复播放并刷新
 */
public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getStatus() {
        return type;
=======
 * Posted on the event bus when the playing page should pause (0) or resume (1) its video.
 */
public class RefreshEvent {
    public final int status;

    public RefreshEvent(int status) {
        this.status = status;
>>>>>>> found
    }
}
