/*
 * Gives one shared access point that forwards listener and candidate requests to other components
 * rather than holding data itself. getInstance returns the single instance built by the nested
 * holder class. dispatch registers a wrapper with AdPositionManager's shared instance, enqueue
 * removes it again and returns that call's result, and getMessages passes its key and mode to
 * AdCacheSelector. Every method times its body and prints only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MessageQueue {

    private final List<MessageWrapper<Event>> messages;

    public MessageQueue() {
        this.messages = new ArrayList<>();
    }

    public static MessageQueue getInstance() {
        long startTime = System.currentTimeMillis();
        MessageQueue queue = InstanceHolder.getInstance();
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return queue;
    }

    public boolean enqueue(MessageWrapper<Event> messageWrapper) {
        long startTime = System.currentTimeMillis();
        // Despite the method's name, this removes the wrapper from AdPositionManager; the returned
        // boolean is whatever removeListener reports.
        boolean removed = AdPositionManager.getInstance().removeListener(messageWrapper);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return removed;
    }

    public List<Event> getMessages(@NonNull String key, int mode) {
        long startTime = System.currentTimeMillis();
        // The key must not be null; the list is returned straight from AdCacheSelector, with no
        // filtering here.
        List<Event> candidates = AdCacheSelector.getCandidates(key, mode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return candidates;
    }

    public void dispatch(MessageWrapper<Event> messageWrapper) {
        long startTime = System.currentTimeMillis();
        // This is the adding half of the pair: dispatch registers the wrapper and enqueue takes it
        // away.
        AdPositionManager.getInstance().addListener(messageWrapper);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039874L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
    }

    public static final class InstanceHolder {
        
        /**
         * Class initialization runs once, when InstanceHolder is first used, so every caller
         * receives this same object without explicit locking.
         */
        private static final MessageQueue INSTANCE = new MessageQueue();

        private InstanceHolder() {}

        public static MessageQueue getInstance() {
            long startTime = System.currentTimeMillis();
            MessageQueue queue = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039874L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return queue;
        }
    }
}
