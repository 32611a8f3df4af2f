/*
 * Sends JSON requests and keeps one EventQueue, created with this object, that receives recorded
 * events and error responses. flush() hands off to that queue. sendRequest builds through
 * newRequestBuilder, tags the request with the subclass's getEventName(), allows one retry,
 * submits it, and only logs the outcome. Every builder from newRequestBuilder routes error
 * responses into the same queue through getTracker. Subclasses supply getEventName().
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Base class that sends JSON requests and queues tracking events.
 */
public abstract class TrackedAdActivity extends BaseRequest implements Flushable, EventSink {
    /**
     * Passing this from a field initializer gives the queue an object whose subclass fields are
     * not yet assigned at that moment.
     */
    private final EventQueue tracker = new EventQueue(this);

    public TrackedAdActivity(final Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.flush();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final, so every subclass reports the same function name.
     */
    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Supplies the tag set on each request in sendRequest.
     */
    public abstract String getEventName();

    /**
     * Final and delegates straight to the queue, so subclasses cannot intercept recorded events.
     */
    @Override
    public final void recordEvent(final String message, final JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        tracker.recordEvent(message, data);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void sendRequest(final JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Two error paths apply. The setErrorListener from newRequestBuilder enqueues the error
        // body, while setErrorHandler here only logs the VolleyError message. The success handler
        // also only logs, and nothing is returned to the caller.
        newRequestBuilder()
            .setTag(getEventName())
            .setJsonBody(params)
            .setMaxRetries(1)
            .setSuccessListener(new RequestListeners.SuccessListener() {
                public void onSuccess(final JSONObject response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtil.logDebugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1716174040152L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(final Object response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The cast assumes the response is a JSONObject; any other type throws
                    // ClassCastException.
                    onSuccess((JSONObject) response);
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1716174040152L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setErrorHandler(new RequestListeners.ErrorListener() {
                @Override
                public void onError(final VolleyError error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtil.logDebugChunked(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1716174040152L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .build()
            .submit();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a {@link JsonResponseRequest.Builder} whose error responses are queued on the tracker.
     */
    public final JsonResponseRequest.Builder newRequestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses mContext from the base class. The listener attached here receives an error response
        // as JSON and enqueues it on this object's queue.
        JsonResponseRequest.Builder builder = new JsonResponseRequest.Builder(mContext)
            .setErrorListener(new RequestListeners.SuccessListener() {
                public void onSuccess(final JSONObject errorResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    getTracker(TrackedAdActivity.this).enqueue(errorResponse);
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1716174040152L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(final Object response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Same JSONObject cast as in sendRequest; a non-JSONObject error response
                    // would throw before anything is enqueued.
                    onSuccess((JSONObject) response);
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1716174040152L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Static accessor that lets the anonymous listener reach the private queue. It returns the
     * same instance for the object's whole life because the field is final.
     */
    public static EventQueue getTracker(final TrackedAdActivity owner) {
        long currentTimeMillis = System.currentTimeMillis();
        EventQueue queue = owner.tracker;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716174040153L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }
}
