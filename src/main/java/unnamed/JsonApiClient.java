/*
 * Builds and queues Volley JSON requests whose body is a device-information object and whose
 * parameters come from a JSON object or array. Callers get a Builder from createBuilder or
 * Builder.create, set a URL and optional params, array, method, retry settings and listeners, then
 * call build, which copies every builder field into the public fields of a new client. Each send
 * runs buildBody, buildParams and buildRequest in that order and adds the resulting AdJsonRequest
 * to the stored queue. Volley later calls handleResponse or handleError, which log the exchange
 * and pass the result to the matching listener if one is set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a request's settings in public fields that each send reads at send time, so changing a
 * field after build affects every later send from this client.
 */
public class JsonApiClient {
    @NonNull
    public String url;
    public JSONObject params;
    public JSONArray jsonArray;
    public RequestQueue requestQueue;
    /**
     * Called by handleResponse with the response; when null, successful responses are only logged.
     */
    public RequestCallbacks.SuccessListener<JSONObject> responseListener;
    /**
     * Called by handleError with the VolleyError; when null, failures are only logged.
     */
    public RequestCallbacks.ErrorListener errorListener;
    /**
     * When null, buildRequest applies its own default policy instead.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Passed into AdJsonRequest and written to the logs; the builder defaults it to 1.
     */
    public int retryCount;
    /**
     * Source for DeviceInfoCollector.buildDeviceJson each time a body is built.
     */
    public Context context;
    /**
     * Volley method constant given to AdJsonRequest; the builder defaults it to GET.
     */
    public int method;
    /**
     * Tag for every verbose log line written by this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Collects settings through chained setters that each return this; the private constructor
     * means instances come only from create().
     */
    public static class Builder {

        private JSONArray jsonArray;
        /**
         * Used as is unless setRetryCount is called.
         */
        private int retryCount = 1;
        private RequestQueue requestQueue;
        private RequestCallbacks.SuccessListener<JSONObject> responseListener;
        private JSONObject params;
        /**
         * Requests use GET unless setMethod or method() changes this.
         */
        private int method = Request.Method.GET;
        private String url;
        private RequestCallbacks.ErrorListener errorListener;
        private Context context;
        private DefaultRetryPolicy retryPolicy;

        private Builder(Context ctx) {
            context = ctx;
        }

        /**
         * Pairs a context with the queue that will later receive requests; every other field keeps
         * its default until a setter is called.
         */
        public static Builder create(Context context,RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder res=new Builder(context);
            res.requestQueue=requestQueue;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        public Builder setResponseListener(RequestCallbacks.SuccessListener<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Produces a client only when a URL is set, and fills in defaults the client relies on.
         */
        public JsonApiClient build() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                // Replacing null with an empty object means a client made through build() never
                // hands null params to wrapJson in buildParams.
                params = new JSONObject();
            }
            // A URL is mandatory
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716174040444L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Only reached with a non-null URL. The constructor copies references, so later setter
            // calls on this builder do not change the built client, but edits to the same
            // JSONObject or JSONArray are seen by both.
            JsonApiClient result = new JsonApiClient(this);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The subclasses of BaseRequest build their requests under these names too
        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder params(JSONObject params) {
            return setParams(params);
        }

        /**
         * setBody, setJsonBody, json and jsonBody all set params, which buildParams wraps; none of
         * them changes the string produced by buildBody.
         */
        public Builder setBody(JSONObject body) {
            return setParams(body);
        }

        public Builder setJsonBody(JSONObject body) {
            return setParams(body);
        }

        public Builder json(JSONObject body) {
            return setParams(body);
        }

        public Builder jsonBody(JSONObject body) {
            return setParams(body);
        }

        public Builder method(int method) {
            return setMethod(method);
        }

        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            return setRetryPolicy(retryPolicy);
        }

        /**
         * setSuccessListener, successListener, success, setListener and setCallback all overwrite
         * the one response field, so the last call wins.
         */
        public Builder setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public Builder successListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public Builder success(RequestCallbacks.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public Builder setListener(RequestCallbacks.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public Builder setCallback(RequestCallbacks.SuccessListener<JSONObject> listener) {
            return setResponseListener(listener);
        }

        public Builder errorListener(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * fail and errorListener both replace the single error listener field.
         */
        public Builder fail(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * build() checks only for null here, so an empty string passes.
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * These static readers are how the JsonApiClient constructor copies each builder field.
         */
        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject result = builder.params;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context result = builder.context;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestCallbacks.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestCallbacks.ErrorListener result = builder.errorListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray result = builder.jsonArray;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy result = builder.retryPolicy;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getRetryCount(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.retryCount;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String result = builder.url;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int result = builder.method;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static RequestCallbacks.SuccessListener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestCallbacks.SuccessListener<JSONObject> result = builder.responseListener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716174040444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Copies each builder field without applying defaults or checks, so only clients made through
     * build() are sure to have non-null params and URL.
     */
    public JsonApiClient(Builder builder) {
        params = Builder.getParams(builder);
        jsonArray = Builder.getJsonArray(builder);
        url = Builder.getUrl(builder);
        responseListener = Builder.getResponseListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getRequestQueue(builder);
        retryCount = Builder.getRetryCount(builder);
        method = Builder.getMethod(builder);
    }

    /**
     * Runs when Volley delivers a successful response to a request from buildRequest; requestBody
     * is the exact string that was sent, captured by the lambda. It logs retry count, URL, params,
     * body and response, writing an empty string in place of null params or a null response.
     */
    private void handleResponse(String requestBody, JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params != null ? params.toString() : "").toString());
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response != null ? response.toString() : "").toString());
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener set, the response is dropped after logging.
        if (this.responseListener != null) {
            this.responseListener.onSuccess(response);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of handleResponse: it logs the same request details plus the error
     * message, or an empty string when error is null, then forwards the VolleyError unchanged.
     */
    private void handleError(String requestBody, VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params != null ? params.toString() : "").toString());
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pipeline as sendUnsigned but calls buildBody(true), so the device object goes through
     * Convert.encrypt instead of Convert.encode; both paths add a signature.
     */
    public final void sendSigned() {
        long startTime = System.currentTimeMillis();
        try {
            // The body is built first; if buildBody throws JSONException, the params are never
            // wrapped and nothing is queued.
            String body = buildBody(true);
            JSONObject paramsToUse = buildParams();
            Request<?> request = buildRequest(body, paramsToUse);
            // requestQueue comes from the builder, and a null queue here throws
            // NullPointerException, which the catch below does not handle.
            requestQueue.add(request);
        } catch (JSONException e) {
            // After a JSONException no request is queued and neither listener is called, so the
            // printed stack trace is the only record of the failure.
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A non-empty array takes precedence over the single params object
    public JSONObject buildParams() {
        // Example: an empty array with params {"a":1} goes to wrapJson(params); an array with one
        // element goes to wrapArray and params is ignored for this request.
        long startTime = System.currentTimeMillis();
        JSONObject paramsToUse;
        if (jsonArray != null && jsonArray.length() > 0) {
            paramsToUse = DeviceInfoCollector.wrapArray(jsonArray);
        } else {
            // params can be null here only if the public field was cleared after build or the
            // client was constructed directly from a builder.
            paramsToUse = DeviceInfoCollector.wrapJson(params);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramsToUse;
    }

    /**
     * execute, request and submit all call sendUnsigned, so their bodies use Convert.encode rather
     * than Convert.encrypt.
     */
    public void execute() {
        sendUnsigned();
    }

    public void request() {
        sendUnsigned();
    }

    public void submit() {
        sendUnsigned();
    }

    /**
     * Binds the new builder to the queue from RequestQueueManager.getLowThreadQueue for this
     * context, instead of a queue supplied by the caller.
     */
    public static Builder createBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestQueue requestQueue = RequestQueueManager.getLowThreadQueue(context);
        Builder result = Builder.create(context, requestQueue);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates the request without queuing it; the success and error lambdas capture bodyStr so the
     * handlers log the same body that was sent.
     */
    public Request<?> buildRequest(String bodyStr, JSONObject paramsToUse) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> result;
        result = new AdJsonRequest(retryCount, url, paramsToUse, bodyStr,
                response -> handleResponse(bodyStr, response),
                error -> handleError(bodyStr, error), method);
        // A caller's policy replaces the default completely. The default,
        // DefaultRetryPolicy(10000, 1, 1f), allows one retry: the first attempt times out after
        // 10000 ms, and with backoff multiplier 1 the retry's timeout grows by 10000 * 1 to 20000
        // ms.
        if (retryPolicy != null) {
            result.setRetryPolicy(retryPolicy);
        } else {
            result.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        }
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Only the log output depends on this branch; what was sent was already decided by
        // buildParams.
        if (jsonArray != null) {
            LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(jsonArray.toString()).toString());
        } else {
            LogUtil.logVerbose(TAG, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(params != null ? params.toString() : "").toString());
        }
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyStr);
        LogUtil.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts from the device JSON for the stored context, adds the current time, then stores an
     * encrypted (true) or encoded (false) form of that object back into it and signs the result.
     */
    public String buildBody(boolean useEncryption) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceJson(context);
        // The timestamp goes in before conversion, so the converted part includes it, and two
        // calls a millisecond apart produce different bodies.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String encryptedPart;
        if (useEncryption) {
            encryptedPart = Convert.encrypt(deviceInfo);
        } else {
            encryptedPart = Convert.encode(deviceInfo);
        }
        // The converted string is stored in the same object it was made from, so the sent body
        // holds the plain fields, the timestamp and their converted form together.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedPart);
        // Signing runs after both puts, so it sees the finished object; a put moved below this
        // line would not be present when addSignature runs.
        SignatureHelper.addSignature(deviceInfo);
        // The serialized device object becomes the request body; the wrapped params from
        // buildParams travel separately in the request.
        String body = deviceInfo.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Default send path used by execute, request and submit: body via buildBody(false), params via
     * buildParams, then the request is built and queued. Each call builds a fresh body and
     * request, so calling it twice queues two independent requests with different timestamps.
     */
    public final void sendUnsigned() {
        long startTime = System.currentTimeMillis();
        try {
            String body = buildBody(false);
            JSONObject paramsToUse = buildParams();
            Request<?> request = buildRequest(body, paramsToUse);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716174040444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
