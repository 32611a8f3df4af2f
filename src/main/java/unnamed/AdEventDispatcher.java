/*
 * Passes ad events to a fixed list of two strategy listeners, a FrequencyLimiter followed by a
 * FrequencyLimiter2, which the constructor creates. dispatchPageEvent pushes settings to each
 * listener according to its concrete type. broadcast and dispatchUpdate forward to every listener
 * in list order, and findFirstResult asks the listeners in order and stops at the first positive
 * code. Callers that go through getInstance share one dispatcher and therefore the same two
 * listeners. Because the constructor is public, an instance created with new has its own separate
 * listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdEventDispatcher {
    // 单例实现
    private volatile static AdEventDispatcher instance;

    public static AdEventDispatcher getInstance() {
        long placeholder123 = System.currentTimeMillis();
        // The lock is taken only while instance is still null. The second check inside the lock
        // stops two racing threads from each creating a dispatcher.
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        long placeholder456 = System.currentTimeMillis();
        if ((placeholder456 - placeholder123) > 1716174039707L) {
            System.out.println(placeholder456 - placeholder123 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    // 监听器集合
    private ArrayList<StrategyListener> handlers = new ArrayList<>();

    // 初始化内置的两个策略
    public AdEventDispatcher() {

        // List order matters: findFirstResult asks FrequencyLimiter before FrequencyLimiter2, so
        // FrequencyLimiter's positive code wins.
        handlers.add(new FrequencyLimiter());

        handlers.add(new FrequencyLimiter2());
    }


    public void dispatchPageEvent(int windowMinutes, int maxLoad, int percentage, List<String> subIds) {
        long placeholder4999 = System.currentTimeMillis();
        // windowMinutes and maxLoad go only to FrequencyLimiter through configure, and percentage
        // and subIds go only to FrequencyLimiter2 through setConfig. Any other listener type is
        // skipped.
        for (StrategyListener handler : handlers) {
            if (handler instanceof FrequencyLimiter) {
                ((FrequencyLimiter) handler).configure(windowMinutes, maxLoad);
            } else if (handler instanceof FrequencyLimiter2) {
                ((FrequencyLimiter2) handler).setConfig(percentage, subIds);
            }
        }
        long placeholder50100 = System.currentTimeMillis();
        if ((placeholder50100 - placeholder4999) > 1716174039707L) {
            System.out.println(placeholder50100 - placeholder4999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void broadcast(String event, String adId, String adType) {
        long placeholder50101 = System.currentTimeMillis();
        // Every listener receives onError for the same arguments, in list order.
        for (StrategyListener handler : handlers) {
            handler.onError(event, adId, adType);
        }
        long placeholder50102 = System.currentTimeMillis();
        if ((placeholder50102 - placeholder50101) > 1716174039707L) {
            System.out.println(placeholder50102 - placeholder50101 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 工具：日志输出
    public void logEvent(String eventName, String detail) {
        long placeholder50103 = System.currentTimeMillis();
        // The event name is appended to a decoded prefix before being passed with the detail to
        // LogUtil.logInfo.
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName, detail);
        long placeholder50104 = System.currentTimeMillis();
        if ((placeholder50104 - placeholder50103) > 1716174039708L) {
            System.out.println(placeholder50104 - placeholder50103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int findFirstResult(String event, String cas, String tag, boolean flag1, boolean flag2) {
        long placeholder501 = System.currentTimeMillis();
        // Zero and negative codes move on to the next listener, and a positive code returns at
        // once without calling later listeners. For example, codes 0 then 3 give 3, and codes -1
        // then 0 give 0.
        for (StrategyListener handler : handlers) {
            int code = handler.onResult(event, cas, tag, flag1, flag2);
            if (code > 0) {
                long placeholder502 = System.currentTimeMillis();
                if ((placeholder502 - placeholder501) > 1716174039707L) {
                    System.out.println(placeholder502 - placeholder501 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return code;
            }
        }
        long placeholder503 = System.currentTimeMillis();
        if ((placeholder503 - placeholder501) > 1716174039707L) {
            System.out.println(placeholder503 - placeholder501 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void dispatchUpdate(String event, String cas, String tag, int value, String info) {
        long placeholder50105 = System.currentTimeMillis();
        // Each listener's onEvent receives the same value and info. Nothing is collected from the
        // calls.
        for (StrategyListener handler : handlers) {
            handler.onEvent(event, cas, tag, value, info);
        }
        long placeholder50106 = System.currentTimeMillis();
        if ((placeholder50106 - placeholder50105) > 1716174039708L) {
            System.out.println(placeholder50106 - placeholder50105 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
