/*
 * Base for signed JSON API calls sent through a Volley RequestQueue. A subclass's builder gathers
 * the URL, listeners, HTTP method, params and queue, and build() yields a request whose
 * constructor copies those fields. execute() builds a signed body from device info and server
 * time, wraps the params, asks the subclass's createRequest for a concrete Volley Request and adds
 * it to the queue. The builder's shouldCache value becomes the encrypt flag, which chooses
 * Convert.encrypt over Convert.encode.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装基础请求参数，包括加密
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public RequestCallbacks.SuccessListener<U> listener;
    public Context context;
    public RetryPolicy requestConfig;
    public RequestQueue requestQueue;
    public int httpMethod;
    public RequestCallbacks.ErrorListener errorListener;
    public int timeout;
    public boolean encrypt;

    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestConfig = builder.requestConfig;
        this.requestQueue = builder.requestQueue;
        this.httpMethod = builder.httpMethod;
        this.timeout = builder.timeout;
        // The builder's shouldCache, true unless changed, is stored as encrypt and decides
        // encryption in buildSignedBody.
        this.encrypt = builder.shouldCache;
    }

    /**
     * A JSONException while building the body is only printed, so nothing is queued and no error
     * listener is called from here.
     */
    public final void execute() {
        Request<?> req;
        try {
            String params = buildSignedBody(encrypt);
            req = createRequest(params, buildParams());
            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The same as execute(), under the name some callers use. */
    public final void send() {
        execute();
    }

    /**
     * Subclasses turn the signed body string and the wrapped JSON params into a concrete Volley
     * Request, which execute() queues as returned.
     */
    public abstract Request<?> createRequest(String signedBody, JSONObject jsonParams);

    /**
     * A non-empty paramArray wins over params. With an array of two items the array is wrapped and
     * params is ignored. A null or empty array falls back to wrapping params.
     */
    public JSONObject buildParams() {
        JSONObject jsonParams;
        if (paramArray != null && paramArray.length() > 0) {
            jsonParams = DeviceInfoCollector.wrapArray(paramArray);
        } else {
            jsonParams = DeviceInfoCollector.wrapJson(params);
        }
        return jsonParams;
    }

    /**
     * 通过添加加密和签名操作，生成网络请求参数 body字符串
     */
    public String buildSignedBody(boolean useEncrypt) throws JSONException {
        // Order matters: the server time is put in before encoding so the encoded message includes
        // it. The message is then added to the same object, and only after that does addSignature
        // receive the object with device fields, time and message.
        final JSONObject requestEntity = DeviceInfoCollector.buildDeviceJson(context);
        requestEntity.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerTimeUtil.getServerTime());
        String encodeMsg;
        // Both branches work on the object as it stands here, holding device fields and time.
        encodeMsg = useEncrypt ? Convert.encrypt(requestEntity) : Convert.encode(requestEntity);
        requestEntity.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeMsg);
        SignatureHelper.addSignature(requestEntity);
        return requestEntity.toString();
    }

    /**
     * Holds settings until a subclass's build() runs. httpMethod defaults to POST and timeout to
     * 0.
     */
    public static abstract class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {
        public String url;
        public RequestCallbacks.SuccessListener<U> listener;
        public Context context;
        public RetryPolicy requestConfig;
        public JSONObject params;
        public JSONArray paramArray;
        public int timeout;
        public int httpMethod = Request.Method.POST;
        public RequestCallbacks.ErrorListener errorListener;
        public RequestQueue requestQueue;
        public boolean shouldCache;

        /**
         * shouldCache starts true, so built requests encrypt unless it is turned off.
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public ApiRequestBuilder<T, U> setRequestConfig(RetryPolicy requestConfig) {
            this.requestConfig = requestConfig;
            return this;
        }

        /**
         * The value set here becomes the built request's encrypt flag.
         */
        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            this.shouldCache = shouldCache;
            return this;
        }


        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public ApiRequestBuilder<T, U> setListener(RequestCallbacks.SuccessListener<U> response) {
            this.listener = response;
            return this;
        }

        public ApiRequestBuilder<T, U> setHttpMethod(int httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public ApiRequestBuilder<T, U> setParamArray(JSONArray array) {
            this.paramArray = array;
            return this;
        }

        public ApiRequestBuilder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public ApiRequestBuilder<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public ApiRequestBuilder<T, U> setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        // The request classes' callers build under these names too
        public ApiRequestBuilder<T, U> url(String url) {
            return setUrl(url);
        }

        /**
         * These four aliases all write params, so whichever is called last wins.
         */
        public ApiRequestBuilder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> jsonBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> requestJson(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> response) {
            return setListener(response);
        }

        public ApiRequestBuilder<T, U> success(RequestCallbacks.SuccessListener<U> response) {
            return setListener(response);
        }

        public ApiRequestBuilder<T, U> onSuccess(RequestCallbacks.SuccessListener<U> response) {
            return setListener(response);
        }

        public ApiRequestBuilder<T, U> successListener(RequestCallbacks.SuccessListener<U> response) {
            return setListener(response);
        }

        public ApiRequestBuilder<T, U> onError(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public ApiRequestBuilder<T, U> setRetryPolicy(RetryPolicy requestConfig) {
            return setRequestConfig(requestConfig);
        }

        public ApiRequestBuilder<T, U> errorListener(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public ApiRequestBuilder<T, U> setMethod(int httpMethod) {
            return setHttpMethod(httpMethod);
        }

        public ApiRequestBuilder<T, U> method(int httpMethod) {
            return setHttpMethod(httpMethod);
        }

        /**
         * This overload sets the retry policy, not the int timeout field.
         */
        public ApiRequestBuilder<T, U> setTimeout(RetryPolicy requestConfig) {
            return setRequestConfig(requestConfig);
        }

        public ApiRequestBuilder<T, U> retryPolicy(RetryPolicy requestConfig) {
            return setRequestConfig(requestConfig);
        }

        /**
         * encrypt(false) clears shouldCache, which the built request reads as its encrypt flag.
         */
        public ApiRequestBuilder<T, U> encrypt(boolean encrypt) {
            return setShouldCache(encrypt);
        }

        /**
         * Subclasses must call ApiRequest's only constructor, which takes a builder and copies its
         * fields.
         */
        public abstract T build();
    }
}
