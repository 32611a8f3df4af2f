package unnamed;

/**
 * 页面回到播放页后重新查询观影券的事件
 */
public class ActivityEvent {
}
