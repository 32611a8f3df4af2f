package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** Base of the app-server APIs: the context the requests use and the API's service name (its path on the host). */
public abstract class BaseApi {
    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseApi(Context context) {
        this.context = context;
        this.requestQueue = RequestQueueManager.getLowThreadQueue(context);
    }

    /** the service name of this API, part of every request URL */
    protected abstract String getServiceName();
}
