/*
 * Sends signed JSON requests over a shared OkHttp client and hands the parsed results to success
 * or error listeners. postJson builds a header object from device info, adds a timestamp and a
 * signature, and sends the whole object as one header value. When there is a body, it wraps the
 * caller's JSON under one key and passes through Convert.encode. The response text goes through
 * Convert.decode, is parsed, and is sorted by its result code into success, server error or parse
 * error. Each outcome is logged and given to its listener inside a ThreadUtils2.runOnMain task,
 * and both log helpers print only when LogUtil is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {
    /**
     * Built on the first getClient call and reused for every later request.
     */
    private static OkHttpClient client;

    /**
     * Tag under which both log helpers write their verbose lines.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Either listener may be null; an outcome whose listener is null is neither delivered nor
     * logged.
     */
    public static void postJson(Context context, String url, JSONObject jsonObj, final
    RequestCallbacks.SuccessListener<JSONObject> listener
            , final RequestCallbacks.ErrorListener errorListener) {
        JSONObject headerObj = DeviceInfoCollector.buildDeviceJson(context);
        try {
            // The timestamp is added before signing, so Convert.sign sees the device fields plus
            // the timestamp, and the signature is added only afterwards.
            long timestamp = System.currentTimeMillis();
            headerObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), timestamp);
            String sign = Convert.sign(headerObj);
            headerObj.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sign);
        } catch (JSONException ignore) {
        }
        final String headerJson = headerObj.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value keep non-ASCII characters that the plain add
        // method would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{},
                new byte[]{}), headerJson);

        Request.Builder okRequestBuilder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());

        // With no JSON object no body is attached, so the request keeps the builder's default GET
        // method instead of POST.
        if (jsonObj != null) {
            JSONObject body = new JSONObject();
            try {
                body.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body sent is the wrapping object's text after Convert.encode, not the raw JSON.
            okRequestBuilder.post(RequestBody.create(
                    MediaType.parse(StringDecoder.decode(new byte[]{},
                            new byte[]{})),
                    Convert.encode(body.toString())));
        }
        Request request = okRequestBuilder.build();
        Call call = HttpApi
                .getClient()
                .newCall(request);

        // OkHttp runs these callbacks on its own dispatcher thread; every listener call here goes
        // through ThreadUtils2.runOnMain rather than being made directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (null != errorListener) {
                    ThreadUtils2.runOnMain(() -> {
                        // Network failures arrive as IOException and reach the listener as a
                        // VolleyError carrying only the exception message.
                        logFailure(call, headerJson, jsonObj, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (null != responseBody) {
                        // Convert.decode is applied to the response text before parsing; text that
                        // is not valid JSON throws JSONException into the catch below.
                        JSONObject responseJsonObj = new JSONObject(
                                Convert.decode(responseBody.string())
                        );
                        // optInt yields 0 when the key is missing or not numeric, so such a
                        // response is treated as success.
                        int ret = responseJsonObj.optInt(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (ret == 0) {
                            if (null != listener) {
                                ThreadUtils2.runOnMain(() -> {
                                    logResponse(call, headerJson, jsonObj, responseJsonObj);
                                    // optJSONObject returns null if the payload key is absent or
                                    // not an object, so the success listener can receive null.
                                    listener.onSuccess(responseJsonObj.optJSONObject(StringDecoder.decode(new byte[]{},
                                            new byte[]{})));
                                });
                            }
                        } else {
                            // Any non-zero code becomes a YGServerError holding that code and the
                            // server's message; a code of 5, for example, reaches errorListener as
                            // an error with code 5.
                            String err = responseJsonObj.optString(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(ret);
                            serverError.setMessage(err);
                            if (null != errorListener) {
                                ThreadUtils2.runOnMain(() -> {
                                    logResponse(call, headerJson, jsonObj, responseJsonObj);
                                    errorListener.onError(serverError);
                                });
                            }
                        }
                    } else {
                        // A response with no body is reported as a ParseError wrapping a
                        // NullPointerException, with the same stack trace copied onto it.
                        final NullPointerException e1 = new NullPointerException(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        final VolleyError error = new ParseError(e1);
                        error.setStackTrace(e1.getStackTrace());
                        if (null != errorListener) {
                            ThreadUtils2.runOnMain(() -> {
                                logFailure(call, headerJson, jsonObj, e1);
                                errorListener.onError(error);
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (LogUtil.isEnabled()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (null != errorListener) {
                        ThreadUtils2.runOnMain(() -> {
                            logFailure(call, headerJson, jsonObj, e);
                            errorListener.onError(error);
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the client on first use with a 30-second connect timeout, an event listener factory
     * from CallEventListener.get(), and retrying on connection failure.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallEventListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * Prints the request method, URL, request JSON, header JSON and the exception message,
     * surrounded by further verbose lines, only when LogUtil is enabled.
     */
    private static void logFailureDetails(@NonNull Call call, String headers, JSONObject jsonObj, Exception e) {
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObj == null ? "" : jsonObj.toString()));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logFailureDetails, but its last detail is the parsed response object instead
     * of an error message; despite its name it logs the response.
     */
    private static void logRequest(@NonNull Call call, String headers, JSONObject jsonObj, JSONObject responseJsonObj) {
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObj == null ? "" : jsonObj.toString()));

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headers);
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJsonObj);

            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry used for network, empty-body and parse failures.
     */
    public static void logFailure(Call call, String headers, JSONObject jsonObj, Exception e) {
        logFailureDetails(call, headers, jsonObj, e);
    }

    /**
     * Public entry used for responses that parsed, whether they succeeded or carried a server
     * error.
     */
    public static void logResponse(Call call, String headers, JSONObject jsonObj, JSONObject responseJsonObj) {
        logRequest(call, headers, jsonObj, responseJsonObj);
    }
}
