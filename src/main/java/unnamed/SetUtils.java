/*
 * Creates an empty TreeSet with natural ordering, so elements must be Comparable.
 */
package unnamed;

import java.util.TreeSet;

public final class SetUtils {
    private SetUtils() {
    }

    public static <T> TreeSet<T> newTreeSet() {
        return new TreeSet<>();
    }
}
