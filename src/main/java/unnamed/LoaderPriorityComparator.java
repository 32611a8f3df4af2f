/*
 * Sorts ad loaders by their sort weight, and the comparison of the two weights is handed to
 * compare2 from DoubleComparator. The raw compare entry point casts both arguments to AdLoader, so
 * sorting any other element type throws ClassCastException.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class LoaderPriorityComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object adLoader, Object adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both casts happen before any check, so a non-AdLoader argument fails here even when it
        // is the same object as the other one.
        int compareLoaders = compareLoaders((AdLoader) adLoader, (AdLoader) adLoader2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039538L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareLoaders;
    }

    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing loader sorts with the value -1
        double sortWeight = adLoader != null ? adLoader.getSortWeight() : -1.0d;
        double sortWeight2 = adLoader2 != null ? adLoader2.getSortWeight() : -1.0d;
        // Identity wins over weight: the same loader, or two nulls, compare as 0 without calling
        // compare2.
        if (adLoader == adLoader2) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174039538L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The direction of the order comes entirely from compare2; for example, a null loader and
        // a loader whose weight is -1.0 reach it with equal weights.
        int compare2 = compare2(sortWeight, sortWeight2);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716174039538L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare2;
    }
}
