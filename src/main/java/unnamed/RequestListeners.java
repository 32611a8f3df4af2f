package unnamed;

import org.json.JSONObject;

/**
 * TrackedAdActivity's request listeners: RequestCallbacks' listeners of a JSON answer,
 * the success one also taking the answer untyped (onResponse).
 */
public final class RequestListeners {

    private RequestListeners() {
    }

    public interface SuccessListener extends RequestCallbacks.SuccessListener<JSONObject> {
        default void onResponse(Object response) {
            onSuccess((JSONObject) response);
        }
    }

    public interface ErrorListener extends RequestCallbacks.ErrorListener {
    }
}
