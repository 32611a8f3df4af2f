package unnamed;

/**
 * 内购页关闭的事件
 */
public class ActivityDestroyEvent {
}
