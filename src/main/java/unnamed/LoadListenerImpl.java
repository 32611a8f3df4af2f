/*
 * Implements the four LoadCallback methods without using their arguments, so message, progress,
 * result and completion events are accepted and have no other effect. Each method reads the clock
 * twice and prints only when the gap exceeds a fixed threshold.
 */
package unnamed;

public class LoadListenerImpl implements LoadCallback {

    @Override
    public void onMessage(String msg) {
        // The two clock reads sit back to back with nothing in between, so their difference is
        // normally zero or a few milliseconds.
        long __st = System.currentTimeMillis();
        long __et = System.currentTimeMillis();
        if (__et - __st > 1716174039905L) {
            System.out.println((__et - __st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onProgress(int state) {
        long __st = System.currentTimeMillis();
        long __et = System.currentTimeMillis();
        if (__et - __st > 1716174039905L) {
            System.out.println((__et - __st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(String result) {
        long __st = System.currentTimeMillis();
        long __et = System.currentTimeMillis();
        if (__et - __st > 1716174039905L) {
            System.out.println((__et - __st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long __st = System.currentTimeMillis();
        long __et = System.currentTimeMillis();
        if (__et - __st > 1716174039905L) {
            System.out.println((__et - __st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
