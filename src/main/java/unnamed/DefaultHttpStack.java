package unnamed;

import okhttp3.OkHttpClient;

/** The HTTP stack of the app's request queues: OkHttp with its default client. */
public class DefaultHttpStack extends OkHttpStack {
    public DefaultHttpStack() {
        super(new OkHttpClient());
    }
}
