/*
 * Plain data holder for a radar red packet: its ids, its status and a nested balance progress with
 * an interval.
 */
package unnamed;

/**
 * 雷达（返利）红包
 */
public class RadarRedpackBean {
    public int configId;
    public int adId;
    public int status;
    public BalanceInfo balanceInfo;

    public static class BalanceInfo {
        public int current;
        public int total;
        public int interval;
    }
}
