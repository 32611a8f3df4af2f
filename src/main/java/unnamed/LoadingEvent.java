/*
 * A plain mutable holder for a loading-hint type code and its text, with both fields public.
 */
package unnamed;

/**
 * 播放页显示加载提示的事件；type -1 显示后自动隐藏
 */
public class LoadingEvent {
    public int type;
    public String message;

    public LoadingEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
