/*
 * Serializable, with public mutable fields and no constructor logic.
 */
package unnamed;

import java.io.Serializable;

/**
 * 一条待上报的事件记录：类型、名称和内容
 */
public class EventRecord implements Serializable {
    public String eventType;
    public String eventName;
    public String eventData;
}
