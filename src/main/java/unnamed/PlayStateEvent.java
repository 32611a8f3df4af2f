package unnamed;

/**
 * 播放状态变化事件
 */
public class PlayStateEvent {
}
