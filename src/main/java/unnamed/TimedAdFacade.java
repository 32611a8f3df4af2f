/*
 * Exposes static entry points that each fetch the AdEventDispatcher singleton and forward their
 * arguments to it unchanged and in the same order. Only evaluateScore returns a value: the int
 * from findFirstResult. The other three methods pass the call through and return nothing, so
 * callers need no dispatcher reference.
 */
package unnamed;

import java.util.List;

public class TimedAdFacade {

    /**
     * 交给 AdEventDispatcher 计算结果
     */
    public static int evaluateScore(String redisKey, String codeid, String filterPlatform, boolean useCodeId,
                                    boolean usePlatform) {
        long startTime = System.currentTimeMillis();
        // The singleton is looked up on every call instead of being cached, and its result is
        // returned without change.
        int returnInt = AdEventDispatcher.getInstance().findFirstResult(redisKey, codeid, filterPlatform, useCodeId,
                usePlatform);
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1716174039707L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnInt;
    }

    /**
     * 交给 AdEventDispatcher 广播
     */
    public static void recordEvent(String adType, String adPlatform, String codeid) {
        long startTime = System.currentTimeMillis();
        // The three strings are handed over as given, with no null or empty check in this method.
        AdEventDispatcher.getInstance().broadcast(adType, adPlatform, codeid);
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1716174039707L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交给 AdEventDispatcher 分发
     */
    public static void reportFailures(int type, int size, int platform, List<String> detected) {
        long startTime = System.currentTimeMillis();
        // The detected list reference goes to the dispatcher as-is, and this method makes no copy.
        AdEventDispatcher.getInstance().dispatchPageEvent(type, size, platform, detected);
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1716174039707L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交给 AdEventDispatcher 更新
     */
    public static void saveEcpm(String redisKey, String codeType, String codeId, int execTime, String price){
        long startTime = System.currentTimeMillis();
        // execTime arrives here as an int and is passed on without conversion, alongside the price
        // string.
        AdEventDispatcher.getInstance().dispatchUpdate(redisKey, codeType, codeId, execTime, price);
        long elapseTime = System.currentTimeMillis() - startTime;
        if(elapseTime > 1716174039707L){
            System.out.println(elapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
