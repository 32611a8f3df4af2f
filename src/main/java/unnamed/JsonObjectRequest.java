/*
 * Sends JSON requests through Volley and turns the server's reply into a JSONObject for the
 * caller. A builder collects the URL, method and params and creates a JsonObjectRequest. Its
 * createRequest wraps them in a JsonStringRequest, whose body is passed through Convert.encode. On
 * the way back, parseNetworkResponse can run the raw bytes through Convert.decode. parseResponse
 * then reads a status field from the reply: a match with successCode delivers the payload, and any
 * other value becomes a YGServerError. The payload is parsed into a JSONObject, and the outer
 * deliverResponse or deliverError logs the request when LogUtil is enabled and then calls the
 * listeners inherited from ApiRequest.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.RetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiRequest subtype whose result type is JSONObject; the method, url, params, encrypt, listener
 * and errorListener fields it reads are inherited.
 */
public final class JsonObjectRequest extends ApiRequest<JsonObjectRequest, JSONObject> {

    /**
     * Reached through the error lambda built in createRequest, so str is the same header string
     * that request was created with. With logging on, it writes one verbose line each for the
     * method, the url, the params, str and the error message. It then hands the error to the
     * inherited errorListener.
     */
    private void deliverError(String str, VolleyError error) {

        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + httpMethod
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url
            );
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null params log as an empty string instead of throwing from toString; the same goes
            // for a null error message below.
            JSONObject requestParams = this.params;
            LogUtil.logVerbose(decode, append.append(requestParams != null ? requestParams.toString() : "").toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(error != null ? error.getMessage() : "").toString()
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // The field is read once into a local, so the null check and the call see the same
        // listener; with no listener set, the error is silently dropped.
        RequestCallbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716174040448L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of deliverError: the log block is the same except that it ends with the
     * parsed response, and it forwards to the inherited success listener, dropping the result if
     * none is set.
     */
    private void deliverResponse(String str, JSONObject response) {

        long currentTimeMillis = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url
            );
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject requestParams = this.params;
            LogUtil.logVerbose(decode, append.append(requestParams != null ? requestParams.toString() : "").toString());
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(response != null ? response.toString() : "").toString()
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        RequestCallbacks.SuccessListener<JSONObject> successListener = this.listener;
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716174040448L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for callers: the builder is bound to the queue from
     * RequestQueueManager.getLowThreadQueue, and the caller then sets the url and params before
     * calling build or create.
     */
    public static ApiRequest.ApiRequestBuilder<JsonObjectRequest, JSONObject> newBuilder(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        JsonObjectRequest.Builder builder = new JsonObjectRequest.Builder(context, RequestQueueManager.getLowThreadQueue(context));
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716174040448L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * str plays two roles. It becomes the header value sent by JsonStringRequest, and both lambdas
     * capture it so that delivery-time logs show the same value. The lambdas route results back
     * through this object's deliverResponse and deliverError rather than straight to the
     * listeners.
     */
    @Override
    public Request<?> createRequest(String str, JSONObject body) {

        long currentTimeMillis = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<JSONObject> successListener = response -> JsonObjectRequest.this.deliverResponse(str, response);
        RequestCallbacks.ErrorListener errorListener = volleyError -> JsonObjectRequest.this.deliverError(str, volleyError);
        // this.timeout is passed in the successCode position, so the status value treated as
        // success is whatever timeout holds; the constructor sets it to 0, matching DEFAULT_CODE.
        // body must not be null, because JsonStringRequest calls body.toString() before anything
        // else.
        Request<String> request = new JsonStringRequest(this.httpMethod, this.url, body, str, this.encrypt, successListener, errorListener, this.timeout);
        // A configured requestConfig takes priority; otherwise every request gets a new
        // RequestRetryPolicy(10000, 1, 1.0f).
        RetryPolicy retryPolicy = this.requestConfig;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f));
        }
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramArray is set it is logged in place of params; both are never logged
            // together.
            if (this.paramArray != null) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                JSONObject requestParams = this.params;
                LogUtil.logVerbose(decode, append.append(requestParams != null ? requestParams.toString() : "").toString());
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str
            );
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1716174040448L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs after the builder's values are copied in by super, so timeout is always 0 afterwards,
     * whatever the builder held. createRequest therefore expects a status of 0.
     */
    public JsonObjectRequest(ApiRequest.ApiRequestBuilder<JsonObjectRequest, JSONObject> apiRequestBuilder) {
        super(apiRequestBuilder);
        this.timeout = 0;
    }

    /**
     * Builder that validates its fields and produces a JsonObjectRequest; it is obtained from
     * newBuilder, which supplies the queue.
     */
    public static class Builder extends ApiRequest.ApiRequestBuilder {
        public JsonObjectRequest build() {

            long currentTimeMillis = System.currentTimeMillis();
            // Missing params default to an empty JSONObject, so logging and body encoding later
            // get "{}" instead of null; a missing url, by contrast, fails fast with
            // IllegalArgumentException before any object is built.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716174040447L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(this);
            long currentTimeMillis3 = System.currentTimeMillis();
            long j2 = currentTimeMillis3 - currentTimeMillis;
            if (j2 > 1716174040447L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectRequest;
        }

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Same result as build, typed as ApiRequest for code that works with the generic builder.
         */
        public ApiRequest create() {

            long currentTimeMillis = System.currentTimeMillis();
            JsonObjectRequest jsonObjectRequest = build();
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1716174040447L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObjectRequest;
        }
    }

    /**
     * Volley request carrying a String: the JSON body is sent through Convert.encode, and the
     * reply is unwrapped from its status envelope before it reaches the JSONObject listener.
     */
    public static class JsonStringRequest extends BaseRequest2<String> {
        public static final int DEFAULT_CODE = 0;
        private String authToken;

        /**
         * Value the reply's status field must equal for the payload to count as a success; any
         * other value is reported as YGServerError.
         */
        private int successCode = 0;

        /**
         * When true, the response bytes go through Convert.decode before parsing; createRequest
         * fills it from the encrypt flag.
         */
        private boolean compressed;

        public JsonStringRequest(int method, String url, JSONObject body, String authToken, boolean compressed, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, int successCode) {

            // The success lambda receives the payload string chosen by parseResponse and parses it
            // as a JSON object. If the payload is not object text, for example a bare number, the
            // JSONException is sent to errorListener instead. A null successListener means the
            // payload is discarded.
            super(method, url, Convert.encode(body.toString()), response -> {

                long currentTimeMillis = System.currentTimeMillis();

                if (successListener != null) {
                    try {
                        successListener.onSuccess(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716174040448L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            // Set only after super returns, because the constructor's super call must come first.
            this.compressed = compressed;
            if (LogUtil.isEnabled()) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(body.toString()));
            }
            // authToken is stored first and may be replaced just below, once one key has been
            // removed from it.
            this.successCode = successCode;
            this.authToken = authToken;
            // drop one field from the header JSON before it is sent
            try {
                // If authToken is not valid JSON object text, the exception is swallowed and the
                // token is sent as given. If the key is absent, the original text is kept
                // unchanged instead of being reserialized.
                JSONObject headerJson = new JSONObject(authToken);
                if (headerJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    headerJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = headerJson.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Overridden so that every reply passes through parseResponse, which calls the base
         * deliverResponse only for a success status.
         */
        @Override
        public void deliverResponse(String obj) {

            long currentTimeMillis = System.currentTimeMillis();
            parseResponse(obj);
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1716174040448L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Declares the content type of the encoded body as a fixed string.
         */
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1716174040448L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        /**
         * Turns the raw bytes into a String and attaches cache headers parsed by HttpHeaderParser.
         * Any exception, including one thrown by Convert.decode, is returned as a ParseError, so
         * nothing propagates to the queue.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {

            long currentTimeMillis = System.currentTimeMillis();
            Response<String> success;
            try {
                String str;
                if (this.compressed) {
                    // new String(byte[]) uses the platform default charset.
                    str = Convert.decode(new String(networkResponse.data));
                    // fall back to the raw body when it can't be decoded
                    if (networkResponse.data.length > 0 && str == null) {
                        str = new String(networkResponse.data);
                    }
                } else {
                    str = new String(networkResponse.data);
                }
                success = Response.success(str, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716174040448L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1716174040448L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        }

        /**
         * A non-empty authToken replaces all headers from the superclass with a new map holding
         * just that one entry. A null or empty token, both caught by TextUtils.isEmpty, keeps the
         * superclass headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716174040448L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis();
            long j2 = currentTimeMillis3 - currentTimeMillis;
            if (j2 > 1716174040448L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Unwraps the reply envelope. A null reply delivers a fixed string. A reply that is not
         * JSON object text ends in ParseError. The status field decides between the payload and a
         * server error.
         */
        public void parseResponse(String str) {

            long currentTimeMillis = System.currentTimeMillis();
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            if (str == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis;
                if (j > 1716174040448L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(str);
                // optInt returns 0 when the field is missing or not numeric. With the default
                // successCode of 0, a reply that has no status field at all is therefore treated
                // as a success.
                int optInt = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (optInt == this.successCode) {
                    String optString = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns "" for a missing field, so an absent payload, an empty one
                    // and one equal to the decoded sentinel all fall through to the same fixed
                    // fallback string.
                    if (optString != null && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString) && !"".equals(optString)) {
                        super.deliverResponse(optString);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The error carries the reply's own status code and message, so callers can
                    // tell server-side rejections apart from transport errors.
                    String optString2 = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(optInt);
                    yGServerError.setMessage(optString2);
                    // This is Volley's Request.deliverError, which calls the errorListener passed
                    // to the constructor, and through it the outer deliverError.
                    deliverError(yGServerError);
                }
            } catch (Exception e) {
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                // The stack trace is copied from the JSON exception, so the ParseError points at
                // the parse site rather than at this line; the trace is printed only when logging
                // is on.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1716174040448L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
