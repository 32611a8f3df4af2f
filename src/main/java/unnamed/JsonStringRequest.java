/*
 * Builds Volley requests whose response is a String and sends each outcome to the callbacks held
 * by ApiRequest. createBuilder supplies a Builder bound to RequestQueueManager's low-thread queue.
 * The Builder's build delegates to buildRequest, which rejects a missing url before constructing
 * the request from the builder's state. createRequest wraps the url in a BaseRequest3 whose
 * success and error lambdas capture the tag string and forward to deliverResponse or deliverError.
 * Both delivery methods log httpMethod, url, params, the tag and the outcome when LogUtil is
 * enabled, then invoke listener or errorListener if one is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonStringRequest extends ApiRequest<JsonStringRequest, String> {
    /**
     * Despite its name, the second argument carries the response body from the success lambda, and
     * it is what reaches listener.onSuccess. The first argument is the string given to
     * createRequest and is used here only in the log lines.
     */
    private void deliverResponse(String str, String packageName) {
        long startTime = System.currentTimeMillis();
        // Logging runs before the callback, so the request details are logged even if the listener
        // throws. Null params and a null body are logged as empty text rather than as null.
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (packageName != null ? packageName : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no listener set, the response is dropped after logging.
        if (this.listener != null) {
            this.listener.onSuccess(packageName);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors deliverResponse for failures: the tag and the VolleyError message are logged, then
     * errorListener receives the error object itself, which may be null.
     */
    private void deliverError(String str, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040443L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a fresh Builder and hands it the low-thread queue looked up from
     * RequestQueueManager for this context.
     */
    public static ApiRequest.ApiRequestBuilder<JsonStringRequest, String> createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        ApiRequest.ApiRequestBuilder<JsonStringRequest, String> builder = new Builder(context, RequestQueueManager.getLowThreadQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static class Builder extends ApiRequest.ApiRequestBuilder {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * url is the only field checked: a builder without one throws IllegalArgumentException
         * instead of producing a request. The other fields go to the JsonStringRequest constructor
         * as they stand.
         */
        public JsonStringRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174040442L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonStringRequest jsonStringRequest = new JsonStringRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonStringRequest;
        }

        /**
         * Overrides the raw builder's build, so callers holding an ApiRequestBuilder get the same
         * url check as buildRequest.
         */
        @Override // unnamed.ApiRequest.ApiRequestBuilder
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            JsonStringRequest request = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    @Override // unnamed.ApiRequest
    public Request<?> createRequest(String str, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<String> successListener = successListener(str);
        RequestCallbacks.ErrorListener errorListener = errorListener(str);
        BaseRequest3 baseRequest3 = new BaseRequest3(0, this.url, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseRequest3;
    }

    /**
     * Returns a lambda that forwards the response body to deliverResponse, keeping str from the
     * enclosing createRequest call.
     */
    private RequestCallbacks.SuccessListener<String> successListener(final String str) {
        return response -> deliverResponse(str, response);
    }

    private RequestCallbacks.ErrorListener errorListener(final String str) {
        return volleyError -> deliverError(str, volleyError);
    }

    /**
     * The ApiRequest constructor takes all state from the builder, including url, listeners and
     * params. Builder.buildRequest is the path that checks url first.
     */
    public JsonStringRequest(ApiRequest.ApiRequestBuilder<JsonStringRequest, String> apiRequestBuilder) {
        super(apiRequestBuilder);
    }
}
