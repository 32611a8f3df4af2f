/*
 * Implements PlayerListener with six callbacks that do no player work. Each callback only reads
 * the clock twice, subtracts, and prints the difference when it exceeds the fixed threshold.
 * Because the class is not abstract or final, it can be used as a no-op listener or subclassed to
 * override only the events a caller needs.
 */
package unnamed;

public class PlayerCallbackAdapter implements PlayerListener {

    @Override
    public void onStart() {
        // The two timestamps are taken back to back, so cost covers only the time between those
        // two clock reads.
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorCode and errorMsg are accepted to satisfy the interface but are not read.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closing the page is handled like the other events, with the same timing and print and no
     * further effect.
     */
    @Override
    public void onPageClose() {
        long timeStart = System.currentTimeMillis();

        long timeEnd = System.currentTimeMillis();

        long cost = timeEnd - timeStart;

        if (cost > 1716174046445L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
