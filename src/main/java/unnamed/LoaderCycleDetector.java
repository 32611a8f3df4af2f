/*
 * Detects a loop in a singly linked chain of AdLoader objects, each reached through
 * getNextLoader(), using one static method that keeps no shared state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCycleDetector {
    // Walks the loader chain with a slow and a fast pointer; returns the pair of loaders where they meet, or null if the chain ends.
    public static AdLoader[] findCycle(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing loader, or one with no successor, cannot start a loop, so null is returned at
        // once.
        if (adLoader == null || adLoader.getNextLoader() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174040009L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // previous always trails slow by one link, so previous.getNextLoader() == slow at every
        // check, and both returned pairs name a loader and the loader it links to. Example: for
        // A→B→A, slow is B and fast is A, whose next is B, so {A, B} is returned.
        AdLoader previous = adLoader;
        AdLoader slow = adLoader.getNextLoader();
        AdLoader fast = adLoader.getNextLoader().getNextLoader();
        // When fast or its successor reaches null, the chain ends and null is returned after the
        // loop.
        while (fast != null && fast.getNextLoader() != null) {
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    AdLoader[] adLoaderArr = {fast, slow};
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1716174040009L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaderArr;
                }
                AdLoader[] adLoaderArr2 = {previous, slow};
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174040009L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr2;
            }
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174040009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
