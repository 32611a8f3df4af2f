/*
 * Thin static wrappers that forward each task to TaskRunner, timing each call like the rest of
 * this code. The wrapper names differ from the targets: postDelayed maps to postBackgroundDelayed,
 * postAtFrontOfQueue to postMainDelayed, postOnIdle to runOnMain, and postNow to execute.
 */
package unnamed;

public final class TaskRunner2 {
    public static void postDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // The runnable goes to the background path after delayMillis.
        TaskRunner.postBackgroundDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postAtFrontOfQueue(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards to postMainDelayed with the given delay; no other queue placement is requested
        // here.
        TaskRunner.postMainDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postOnIdle(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards to runOnMain with no delay argument.
        TaskRunner.runOnMain(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postNow(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards to execute; the timing below covers only the handoff, not the runnable's own
        // work unless execute runs it inline.
        TaskRunner.execute(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174046445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
