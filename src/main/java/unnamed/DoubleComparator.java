/*
 * compare2 reverses Double.compare: compare2(3, 1) returns -1.
 */
package unnamed;

/**
 * 按数值（价格、排序权重）比较：数值高的排在前面。
 */
public abstract class DoubleComparator {

    public int compare2(double first, double second) {
        return Double.compare(second, first);
    }
}
