package unnamed;

import com.android.volley.VolleyError;

/** The listeners of the app's JSON requests: one for the parsed answer, one for the error. */
public class RequestCallbacks<T> {

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface ErrorListener {
        void onError(VolleyError error);

        /** The same error under Volley's name, as some callers hand it on. */
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
