/*
 * An immutable pair of a numeric event code and its data string, both set at construction.
 */
package unnamed;

/**
 * 网页发给应用的事件（经 EventBus 发出）：事件编号与数据。
 */
public class WebEvent {
    public final int code;
    public final String data;

    public WebEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }
}
