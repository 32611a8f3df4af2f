package unnamed;

/**
 * 状态变化事件（EventBus）：携带一个状态码
 */
public class StatusEvent {
    /**
     * Final, so no subscriber can change a posted event's code.
     */
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
