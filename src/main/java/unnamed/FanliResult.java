/*
 * Immutable result of a radar red-pack rebate: a Detail holding a reward string and a double
 * amount, read through record-style accessors.
 */
package unnamed;

/**
 * 雷达红包返利的结果：奖励与金额
 */
public class FanliResult {
    private final Detail detail;

    public FanliResult(Detail detail) {
        this.detail = detail;
    }

    /**
     * Returns whatever was passed to the constructor, which makes no null check.
     */
    public Detail detail() {
        return detail;
    }

    /** 返利明细 */
    public static class Detail {
        private final String reward;
        private final double amount;

        public Detail(String reward, double amount) {
            this.reward = reward;
            this.amount = amount;
        }

        public String reward() {
            return reward;
        }

        public double amount() {
            return amount;
        }
    }
}
