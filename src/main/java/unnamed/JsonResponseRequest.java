/*
 * Builds a Volley JSON request from a JsonApiClient configuration and routes the outcome to
 * listener callbacks. A Builder keeps two JSONObject listeners and forwards every other setting to
 * a JsonApiClient.Builder, which the constructor hands to the superclass. buildRequest creates a
 * JsonRequest2. Its success path goes through handleResponse into the responseListener installed
 * by the constructor, and its failure path goes through handleError into the inherited
 * errorListener. buildParams caches its result in lastResponse, so the error-named listener gets
 * that object only if buildParams ran before the response arrived.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseRequest extends JsonApiClient {
    private final RequestCallbacks.SuccessListener<JSONObject> successListener;
    /**
     * Despite its name, this listener receives the object cached by buildParams, not the server
     * response, and it is called before successListener on each successful response.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> errorListener2;
    /**
     * Holds the result of the latest buildParams call and stays null until buildParams runs.
     */
    private JSONObject lastResponse;

    public JsonResponseRequest(Builder builder) {
        super(Builder.getRequestBuilder(builder));

        this.successListener = Builder.getSuccessListener(builder);

        this.errorListener2 = Builder.getErrorListener(builder);

        // Replaces the inherited responseListener, so handleResponse dispatches to the two
        // listeners taken from the Builder.
        this.responseListener = new RequestCallbacks.SuccessListener<JSONObject>() {
            public void onSuccess(JSONObject response) {
                handleSuccess(response);
            }

            private void handleSuccess(JSONObject response) {
                if (JsonResponseRequest.getErrorListener(JsonResponseRequest.this) != null)
                    JsonResponseRequest.getErrorListener(JsonResponseRequest.this)
                            .onSuccess(JsonResponseRequest.getLastResponse(JsonResponseRequest.this));
                    // This check is not nested under the previous if, so successListener gets the
                    // raw response whether or not errorListener2 is set.
                    if (JsonResponseRequest.getSuccessListener(JsonResponseRequest.this) != null)
                        JsonResponseRequest.getSuccessListener(JsonResponseRequest.this)
                                .onSuccess(response);
            }
        };
    }

    /**
     * These static accessors let the anonymous listener and the Builder reach private fields, and
     * each returns the field of the given instance.
     */
    public static JSONObject getLastResponse(JsonResponseRequest paramJsonResponseRequest) {
        return paramJsonResponseRequest.lastResponse;
    }

    public static RequestCallbacks.SuccessListener getSuccessListener(JsonResponseRequest paramJsonResponseRequest) {
        return paramJsonResponseRequest.successListener;
    }

    public static RequestCallbacks.SuccessListener getErrorListener(JsonResponseRequest paramJsonResponseRequest) {
        return paramJsonResponseRequest.errorListener2;
    }

    @Override
    public JSONObject buildParams() {
        // Cached so handleSuccess can pass the same object to errorListener2; a later call
        // overwrites it.
        this.lastResponse = super.buildParams();
        return this.lastResponse;
    }

    @Override
    public Request<?> buildRequest(String url, JSONObject params) {
        // Passes retryCount, the url field, params, the url argument and method to JsonRequest2,
        // and the two lambdas route Volley's success and error callbacks through the logging
        // handlers below.
        Request<JSONObject> request = new JsonRequest2(this.retryCount, this.url, params, url, response -> {
            handleResponse(url, response);
        }, error ->
                handleError(url, error), this.method);

        // A policy set through the Builder takes priority; otherwise each request gets a fresh
        // policy built from 30000, 0 and 1.0.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0F));
        }

        // This verbose log block records the retry count, the url field, the body and the url
        // argument, and it does not change the returned request.
        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));
        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.url);

        // Only one body is logged: the JSON array when present, else params, with an empty string
        // when params is null.
        if (this.jsonArray != null) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]) + this.jsonArray.toString());
        } else {
            LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0], new byte[0]) + ((this.params != null) ? this.params.toString() : ""));
        }

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + url);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        return request;
    }

    /**
     * Logs the request settings and the response, then forwards the response to responseListener,
     * which the constructor set so that it reaches the listener pair from the Builder.
     */
    private void handleResponse(String url, JSONObject response) {
        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.url);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + ((this.params != null) ? this.params.toString() : ""));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + url);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + ((response != null) ? response.toString() : ""));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        if (this.responseListener != null)
            this.responseListener.onSuccess(response);
    }

    /**
     * Logs the same settings plus the error message, which is empty when error is null, then
     * passes the error unchanged to the inherited errorListener if one is set.
     */
    private void handleError(String url, VolleyError error) {
        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + this.url);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + ((this.params != null) ? this.params.toString() : ""));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + url);

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + ((error != null) ? error.getMessage() : ""));

        LogUtil.logVerbose(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]));

        if (this.errorListener != null)
            this.errorListener.onError(error);
    }

    /**
     * Keeps the two JSONObject listeners itself and forwards every other setting to the wrapped
     * JsonApiClient.Builder, with each setter returning this for chaining.
     */
    public static class Builder {
        private final JsonApiClient.Builder requestBuilder;
        private RequestCallbacks.SuccessListener<JSONObject> successListener;
        private RequestCallbacks.SuccessListener<JSONObject> errorListener;

        public Builder(Context context) {
            // Created once per Builder, and the JsonResponseRequest constructor takes it by
            // reference through getRequestBuilder.
            this.requestBuilder = JsonApiClient.createBuilder(context);
        }

        public static RequestCallbacks.SuccessListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static RequestCallbacks.SuccessListener getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        /**
         * Each call builds a new request from the current settings. The listeners are copied into
         * final fields, so changing them after build does not affect a request already built.
         */
        public JsonResponseRequest build() {
            return new JsonResponseRequest(this);
        }

        public Builder setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder setErrorListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            this.errorListener = listener;
            return this;
        }

        public static JsonApiClient.Builder getRequestBuilder(Builder builder) {
            return builder.requestBuilder;
        }

        public Builder setTag(String tag) {
            // The value goes to setUrl, not to any tag setting.
            this.requestBuilder.setUrl(tag);
            return this;
        }

        public Builder setJsonBody(JSONObject params) {
            this.requestBuilder.setParams(params);
            return this;
        }

        public Builder setJsonArrayBody(JSONArray params) {
            this.requestBuilder.setJsonArray(params);
            return this;
        }

        public Builder setErrorHandler(RequestCallbacks.ErrorListener errorListener) {
            // This takes a RequestCallbacks.ErrorListener, which is distinct from the JSONObject
            // listener that setErrorListener stores on this Builder.
            this.requestBuilder.setErrorListener(errorListener);
            return this;
        }

        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            this.requestBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        public Builder setMaxRetries(int retries) {
            this.requestBuilder.setRetryCount(retries);
            return this;
        }

        public Builder setTimeoutMs(int method) {
            // The value goes to setMethod, not to any timeout setting.
            this.requestBuilder.setMethod(method);
            return this;
        }
    }
}
