/*
 * Thin static wrappers around the default EventBus instance. postEvent wraps an int in a
 * StatusEvent and posts it, while register3 and unregister3 attach and detach subscribers. A
 * subscriber receives posted events only after it has been passed to register3. It stays attached
 * until it is passed to unregister3.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 帮助类
 */
public class EventBusHelper {

    /**
     * Every status value, including 0 or a negative value, is posted as its own new StatusEvent.
     */
    public static void postEvent(int status){
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new StatusEvent(status));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040431L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister3(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040431L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register3(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716174040431L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
