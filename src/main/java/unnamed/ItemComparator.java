/*
 * Orders Event objects by their price field, passing the numeric comparison to compare2 from
 * DoubleComparator. The raw Comparator entry point casts both arguments, so it suits only
 * collections of Event.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        long time = System.currentTimeMillis();

        // Any argument that is not an Event throws ClassCastException here.
        int result = compareScores((Event) first, (Event) second);
        time = System.currentTimeMillis() - time;
        if (time > 1716174039538L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int compareScores(Event first, Event second) {
        long time = System.currentTimeMillis();
        // Both prices are read before the identity check, so a null argument throws
        // NullPointerException even when both arguments are the same null.
        double firstPrice = first.price;
        double secondPrice = second.price;
        int result;
        // The same object always compares equal, whatever compare2 would return for its price
        // against itself.
        if (first == second) {
            time = System.currentTimeMillis() - time;
            if (time > 1716174039538L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        } else {
            result = compare2(firstPrice, secondPrice);

            time = System.currentTimeMillis() - time;
            if (time > 1716174039538L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
