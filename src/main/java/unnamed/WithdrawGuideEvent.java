package unnamed;

/**
 * 提现引导事件
 */
public class WithdrawGuideEvent {
}
