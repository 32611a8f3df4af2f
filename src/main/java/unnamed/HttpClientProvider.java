/*
 * Lazily builds one shared OkHttpClient with 15-second timeouts and a LoggingInterceptor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * HttpClient单例生成类
 */

public final class HttpClientProvider {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        // The second null check, inside the lock, stops two threads that both saw null from each
        // building a client.
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    // 15 * 1000 ms gives 15 seconds for each timeout.
                    client = new OkHttpClient.Builder()
                            .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                            .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                            .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new LoggingInterceptor())
                            .build();
                }
            }
        }
        return client;
    }


}
