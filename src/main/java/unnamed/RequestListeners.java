package unnamed;

import com.android.volley.VolleyError;

/** The listeners of FunctionRequest's and TrackedAdActivity's requests: the answer, and the error. */
public final class RequestListeners {

    private RequestListeners() {
    }

    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }
}
