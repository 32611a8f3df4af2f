/*
 * Orders PrioritizedLoader items by their loader's score, highest first, for sorting or ordered
 * collections.
 */
package unnamed;

import java.util.Comparator;

// 按分值从大到小排序
public class ScoreComparator implements Comparator {
    /**
     * Raw Comparator, so both arguments are cast, and anything other than a PrioritizedLoader
     * throws ClassCastException.
     */
    @Override
    public int compare(Object first, Object second) {
        long startTime = System.currentTimeMillis();
        int result = this.compareByScore((PrioritizedLoader) first, (PrioritizedLoader) second);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareByScore(PrioritizedLoader first, PrioritizedLoader second) {
        long startTime = System.currentTimeMillis();
        double firstScore = first.loader.getScore();
        // Arguments are swapped to get descending order: scores 2.0 and 5.0 give a positive
        // result, so the 5.0 loader sorts first; Double.compare ranks NaN above all values, so it
        // comes first too.
        int result = Double.compare(second.loader.getScore(), firstScore);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039547L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
