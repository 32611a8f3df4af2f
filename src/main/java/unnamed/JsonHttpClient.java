/*
 * Sends JSON POST requests asynchronously through one lazily built OkHttpClient and turns each
 * reply into exactly one success or error callback. postJson builds the request (optionally
 * passing the body through GZEncodeUtils.aEn3), enqueues it, and in the callback parses the reply
 * (through aDe3 when encrypt is set), reads a nested status object and routes on its status and
 * error code. Transport failures, unreadable or missing bodies and non-success statuses all reach
 * the error listener as a CommonServerError. The logging helpers run only when
 * DebugConfig.isDebug() returns true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient
{
    /**
     * Status value that, together with an error code of 0, marks a successful reply;
     * JsonVolleyRequest checks against the same constant.
     */
    public static final int SUCCESS_CODE = 1;
    public static final String LOG_TAG = StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{});
    /**
     * Single client shared by every request; created on first use by getClient and reused
     * afterwards.
     */
    private static OkHttpClient httpClient;

    /**
     * Builds the client once, with a 10-second connect timeout and retry on connection failure,
     * and returns the same instance on every later call.
     */
    private static OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        }
        return httpClient;
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; the listeners are invoked from
     * OkHttp's callback thread, not the caller's. With a null body no post() is set, so the
     * builder's default GET method is used.
     */
    public static Call postJson(boolean encrypt, String url, final JSONObject body, final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        final Request.Builder builder = new Request.Builder().url(url);
        if (body != null) {
            // One media type serves both the plain and the aEn3-transformed body.
            MediaType type = MediaType.parse(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (encrypt) {
                // With encrypt set, the JSON text goes through aEn3 before sending, and the reply
                // handling below mirrors this with aDe3.
                requestBody = RequestBody.create(type, GZEncodeUtils.aEn3(body.toString()));
            } else {
                requestBody = RequestBody.create(type, body.toString());
            }
            builder.post(requestBody);
        }

        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as timeouts end here; the exception's toString()
                // becomes the error's response text.
                logError(call, body, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                final ResponseBody responseBody = response.body();
                // A reply without a body is reported as an error in the else branch below rather
                // than parsed.
                if (responseBody != null) {
                    JSONObject json = null;
                    Exception error = null;
                    int errorCode = 0;
                    int status = 0;
                    JSONObject errorData = null;
                    try {
                        String resp = responseBody.string();
                        if (encrypt){
                            // Plain JSON is parsed as is; anything else is decoded first, falling back to plain parsing
                            if (!resp.startsWith(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}))
                                    || !resp.endsWith(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}))) {
                                // Decoding is attempted first; if its output is not valid JSON the
                                // raw text is parsed instead, and if that fails too the outer
                                // catch turns it into an error.
                                try {
                                    json = new JSONObject(GZEncodeUtils.aDe3(resp));
                                } catch (JSONException e) {
                                    json = new JSONObject(resp);
                                }
                            } else {
                                json = new JSONObject(resp);
                            }
                        } else {
                            json = new JSONObject(resp);
                        }
                        // getJSONObject throws when the nested object is missing, which becomes an
                        // error below. optInt yields 0 for absent keys, so a reply with status 1
                        // and no code field succeeds, while one with no status field gives 0 and
                        // is treated as a server error.
                        errorData = json.getJSONObject(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
                        status = errorData.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
                        errorCode = errorData.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        // If parsing succeeded but the nested object was missing, the whole JSON
                        // becomes the message; otherwise the exception message does.
                        error = new CommonServerError();
                        if (json != null) {
                            ((CommonServerError) error).setMessage(json.toString());
                        } else {
                            ((CommonServerError) error).setMessage(e.getMessage());
                        }
                    }
                    // Checked first so a parse failure never reaches the success path; json and
                    // errorData are only trusted when error is still null.
                    if (error != null) {
                        logError(call, body, error);
                        if (errorListener != null) {
                            errorListener.onError((CommonServerError) error);
                        }
                    } else if (status == SUCCESS_CODE && errorCode == 0) {
                        logResponse(call, body, json);
                        if (successListener != null) {
                            successListener.onSuccess(json);
                        }
                    } else {
                        logResponse(call, body, json);
                        if (errorListener != null) {
                            // json is non-null here because error stayed null, so parsing
                            // completed.
                            CommonServerError serverError = newServerError(errorData, json.toString(), status);
                            errorListener.onError(serverError);
                        }
                    }
                } else {
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
                    logError(call, body, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Shorthand for postJson with encrypt set, so the body goes through aEn3 and the reply through
     * aDe3.
     */
    public static Call postEncodedJson(String url, JSONObject postParams, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener){
        return postJson(true, url, postParams, successListener, errorListener);
    }

    /**
     * Only gates on the debug flag; the details are assembled in logErrorDetails.
     */
    public static void logError(Call call, JSONObject postParams, Exception error){
        if (DebugConfig.isDebug()){
            logErrorDetails(call, postParams, error);
        }
    }

    public static void logResponse(Call call, JSONObject postParams, JSONObject error){
        if (DebugConfig.isDebug()){
            logResponseDetails(call, postParams, error);
        }
    }

    /**
     * Assembles the request method, URL, posted JSON (empty text when null) and the error message
     * between decoded separator strings.
     */
    private static void logErrorDetails(@NonNull Call call, JSONObject postParams, Exception error) {
        Request request = call.request();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(request.method());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(request.url());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(postParams == null ? "" : postParams.toString());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(error.getMessage());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout as logErrorDetails, with the parsed reply JSON in place of the error message.
     */
    private static void logResponseDetails(@NonNull Call call, JSONObject postParams, JSONObject error) {
        Request request = call.request();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(request.method());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(request.url());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(postParams == null ? "" : postParams.toString());
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        builder.append(error);
        builder.append(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
    }

    /**
     * Public entry used by postJson for non-success replies; delegates to buildServerError.
     */
    public static CommonServerError newServerError(JSONObject jsondata, String resp, int status){
        return buildServerError(jsondata, resp, status);
    }

    /**
     * Reads the code and message from the nested object with opt defaults (0 and empty text), uses
     * that object's text after a decoded prefix as the exception message, and takes status from
     * the caller because it was already read.
     */
    private static CommonServerError buildServerError(JSONObject data, String resp, int status){
        int erroCode = data.optInt(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        String message = data.optString(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.stringDecodeWithParam(new byte[]{}, new byte[]{}) + data);
        error.setStatus(status);
        error.setErrorCode(erroCode);
        error.setMessage(message);
        error.setResponse(resp);
        return error;
    }

}
