/*
 * Builds Volley request queues that send over an OkHttp-backed stack and cache to disk. Two of
 * them are kept as lazily created, synchronized singletons with different thread counts. Responses
 * are delivered through AsyncTask.SERIAL_EXECUTOR, one at a time off the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/** Holds the shared Volley request queues. */
public class VolleyRequestQueues {

  private static RequestQueue applicationQueue;
  private static RequestQueue contextQueue;

  private VolleyRequestQueues() {
    // No instances.
  }

  public static RequestQueue createRequestQueue(final Context context, final int poolSize) {
    // Each call creates its own OkHttpClient and uses a cache folder under the given context's
    // cache directory.
    final File cacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
    final OkHttpStack stack = new OkHttpStack(okHttpClient);
    BasicNetwork network = new BasicNetwork(stack);
    DiskBasedCache cache = new DiskBasedCache(cacheFile);
    RequestQueue queue = new RequestQueue(cache, network, poolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
    // Starts the cache and network dispatcher threads; without it, queued requests are never
    // dispatched.
    queue.start();
    return queue;
  }

  private static RequestQueue sharedQueue;

  /**
   * Returns a Volley request queue for creating network requests. This method will always return a
   * reference to the same request queue.
   */
  public static synchronized RequestQueue getApplicationQueue() {
    if (applicationQueue == null) {
      int processors = Runtime.getRuntime().availableProcessors();
      Application application = AppHelper.getApplication();
      // Capped at four: 8 processors give min(4, 7) = 4, and 4 processors give 3.
      int threadCount = Math.min(4, processors - 1);
      applicationQueue = createRequestQueue(application, threadCount);
    }
    return applicationQueue;
  }

  public static synchronized RequestQueue getContextQueue(Context ctx) {
    // Only the first caller's context is used; later calls ignore ctx and return that same queue.
    if (contextQueue == null) {
      int processors = Runtime.getRuntime().availableProcessors();
      // At least six: 4 processors give max(6, 3) = 6, and 12 give 11.
      int threadCount = Math.max(6, processors - 1);
      contextQueue = createRequestQueue(ctx, threadCount);
    }
    return contextQueue;
  }
}
