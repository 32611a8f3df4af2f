package unnamed;

/**
 * 领奖后刷新余额的事件
 */
public class AwardEvent {
}
