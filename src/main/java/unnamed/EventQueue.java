/*
 * Buffers analytics events in a StatTaskHandler and has them flushed either at a batch size or
 * after a fixed delay on an Android Handler. Events arrive through enqueue, which only posts the
 * JSON to the buffer, or through recordEvent, which posts a tagged stat, asks for a flush at the
 * batch size and arms the delayed run. The volatile scheduled flag keeps schedule from posting a
 * second delayed run while one is pending. schedule sets the flag before posting, and run clears
 * it before flushing. The constructor creates the buffer and handler that the other methods use,
 * so it must run first.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventQueue implements EventSink, Runnable, TimerCallback {
  /**
   * Delay that schedule hands to postDelayed: 15 seconds, which is 15000 ms.
   */
  private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
  /**
   * Count passed to buffer.postFlush on every recordEvent call.
   */
  private static final int BATCH_SIZE = 20;

  /**
   * Volatile, so a change made by run on the handler thread is seen by schedule when it is called
   * from another thread.
   */
  private volatile boolean scheduled;
  private final StatTaskHandler buffer;
  private Handler handler;

  /**
   * Posts a flush request with a count of 1 and arms the first delayed run with reason 1, so a
   * first flush is set up before any event arrives.
   */
  public EventQueue(Flushable host) {
    buffer = new StatTaskHandler(host, this);
    handler = StatUtils.createHandler(StringDecoder.decode(new byte[] {}, new byte[] {}));
    buffer.scheduleInit();
    buffer.postFlush(1);
    schedule(1);
  }

  public void enqueue(JSONObject eventJsonObject) {
    long nanoTime = System.currentTimeMillis();
    buffer.postJsonStats(eventJsonObject);
    // Timing probe: prints the elapsed time only past a huge threshold.
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void schedule(int reason) {
    long nanoTime = System.currentTimeMillis();
    StatUtils.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
    // A delayed run is already pending, so return without posting another one.
    if (scheduled) {
      long elapsed = System.currentTimeMillis() - nanoTime;
      if (elapsed > 1716174040151L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    scheduled = true;
    StatUtils.logError(StringDecoder.decode(new byte[] {}, new byte[] {}) + reason);
    handler.postDelayed(this, FLUSH_DELAY_MS);
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  public void cancelScheduled() {
    long nanoTime = System.currentTimeMillis();
    // Only acts while a run is pending and the handler is still set; afterwards handler is null.
    if (scheduled && handler != null) {
      handler.removeCallbacks(this);
      handler = null;
    }
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void recordEvent(String tag, JSONObject metadata) {
    long nanoTime = System.currentTimeMillis();
    buffer.postStat(tag, metadata);
    buffer.postFlush(BATCH_SIZE);
    // Reason 3 appears only in the log line; the same flag check applies, so repeated events
    // inside the 15 second window share one pending run.
    schedule(3);
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void run() {
    long nanoTime = System.currentTimeMillis();
    // The flag is cleared before flushing, so a schedule call made during or after this flush can
    // post the next run.
    scheduled = false;
    buffer.flush();
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public void flush() {
    long nanoTime = System.currentTimeMillis();
    buffer.flush();
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040151L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }
}
