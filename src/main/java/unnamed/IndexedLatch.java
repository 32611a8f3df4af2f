/*
 * A CountDownLatch that counts each index at most once. countDownOnce records every index it sees
 * in a SparseBooleanArray and counts down only the first time, so repeated reports for one index
 * cannot release waiters early. await and awaitAll block on the underlying latch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class IndexedLatch {

    private final CountDownLatch latch;

    /**
     * Indices already counted. Touched only from countDownOnce through isDone and markDone, under
     * this object's monitor, since SparseBooleanArray is not synchronized itself.
     */
    private final SparseBooleanArray doneFlags;

    /**
     * count is the number of distinct indices needed; zero lets both waits return at once, and a
     * negative count makes the CountDownLatch constructor throw IllegalArgumentException.
     */
    public IndexedLatch(int count) {
        this.latch = new CountDownLatch(count);
        this.doneFlags = new SparseBooleanArray();
    }

    private void markDone(int index) {
        long startTime = System.currentTimeMillis();
        doneFlags.put(index, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039895L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isDone(int index) {
        long startTime = System.currentTimeMillis();
        boolean result = doneFlags.get(index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039895L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * True if every count arrived within the timeout, false if time ran out first; interruption
     * surfaces as the declared exception.
     */
    public boolean await(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean result = latch.await(timeout, unit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039895L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * synchronized makes the check and the mark one step, so two threads reporting the same index
     * count down only once. Indices need not be below count: with count 2, reports for 0, 0, 5 and
     * 7 count down at 0 and 5, and the one for 7 finds the latch already at zero and has no
     * effect.
     */
    public synchronized void countDownOnce(int index) {
        long startTime = System.currentTimeMillis();
        if (!isDone(index)) {
            markDone(index);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039895L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Blocks with no time limit until the count reaches zero.
     */
    public void awaitAll() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039895L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
