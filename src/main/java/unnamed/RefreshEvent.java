/*
 * An event carrying one int; getStatus returns that same type value unchanged.
 */
package unnamed;

/**
 * 播放页刷新事件：type 0 暂停播放、1 恢复播放并刷新
 */
public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getStatus() {
        return type;
    }
}
