/*
 * Immutable message: both fields are final and set only in the constructor.
 */
package unnamed;

/**
 * 带一个键值对的事件消息（EventBus）：what 为消息类型
 */
public class EventMessage {
    public final int what;
    public final NameValue data;

    public EventMessage(int what, NameValue data) {
        this.what = what;
        this.data = data;
    }
}
