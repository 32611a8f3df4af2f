/*
 * Wraps one AdConfig8 given at construction and reports whether its request-frequency config is
 * present with type 1.
 */
package unnamed;

public class AdHolder {

    private final AdConfig8 ad;

    public AdHolder(AdConfig8 ad) {
        this.ad = ad;
    }

    /**
     * 请求频控配置存在且类型为1时返回true
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The check is false if the wrapped config or its adReqFreqConfig is null. For example,
        // type 2 also gives false. Each getAd call reads the same final field.
        boolean ret = getAd() != null && getAd().adReqFreqConfig != null && getAd().adReqFreqConfig.type == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039852L + 22L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public AdConfig8 getAd() {
        long startTime = System.currentTimeMillis();
        AdConfig8 ret = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039852L + 22L) {
            System.out.println(elapsed + StringDecoder.my(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
