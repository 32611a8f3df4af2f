package unnamed;

/** Posted on the EventBus when a WeChat payment answers: the code of {@link WechatPay#parsePayResponse} and its message. */
public class PayResultEvent {
    public int code;
    public String message;
}
