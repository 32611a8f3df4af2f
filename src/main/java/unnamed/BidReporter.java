package unnamed;

/**
 * 竞价结果上报：本方竞得（true）或竞败（false），以及结算价格（分），随该广告源的统计数据一起上报
 */
public final class BidReporter {

    private BidReporter() {
    }

    public static void report(AdPositionStrategy stat, boolean win, int priceCents) {
        // A win is sent as 1 and a loss as 0; the price goes as decimal text, so 150 becomes
        // "150".
        ReportHelper2.report(stat, win ? 1 : 0, String.valueOf(priceCents));
    }
}
