package unnamed;

import com.android.volley.Request;

/** A handle on a sent request, to cancel it. */
public final class ApiCall {
    private final Request<?> request;

    private ApiCall(Request<?> request) {
        this.request = request;
    }

    public static ApiCall create(Request<?> request) {
        return new ApiCall(request);
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
