/*
 * Plain data holder for a progress red packet as the server sends it, with a nested Progress of
 * counts, countdown and step amounts.
 */
package unnamed;

import java.util.List;

/**
 * 观看进度红包
 */
public class ProgressRedpackBean {
    public String redpackId;
    public int index;
    public int status;
    public double redpackAmount;
    public double amount;
    public Progress progress;

    public static class Progress {
        public int index;
        public int current;
        public int total;
        public int countdown;
        public List<Double> amounts;
    }
}
