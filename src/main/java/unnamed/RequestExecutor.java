/*
 * Sends one POST request through OkHttp and turns the JSON reply into success or error callbacks.
 * The request body is the JSON from buildParams. A single header carries the string from
 * buildBody(false), with the builder's extras merged in for keys the base body lacks. The response
 * bytes are passed through decompressToString and parsed. A code equal to
 * JsonHttpClient.SUCCESS_CODE sends the data object to responseListener; anything else becomes an
 * error that notifyError converts to a VolleyError. Listeners should be set before execute(), and
 * cancel() clears both of them so later results are dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestExecutor extends JsonApiClient {
    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    
    // 成员变量
    private Call call;
    /**
     * Kept for its extras map. Only builder.client is passed to the superclass.
     */
    private ContentRequestBuilder builder;

    // 构造函数
    public RequestExecutor(ContentRequestBuilder builder) {
        super(builder.client);
        this.builder = builder;
    }

    // 失败处理
    public static void handleFailure(RequestExecutor callback, Exception e) {
        // Routes transport failures, such as IOException from OkHttp, into the same error path
        // that parse errors use.
        long l = System.currentTimeMillis();
        callback.notifyError(e);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 成功处理
    public static void processResponse(RequestExecutor callback, Response response) throws IOException {
        long l = System.currentTimeMillis();
        // Reading the body can throw IOException, which propagates to OkHttp's callback.
        callback.parseResponse(response);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 参数构建
    @Override
    public JSONObject buildParams() {
        long l = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return params;
    }

    // 请求体构建
    private RequestBody createRequestBody() {
        long l = System.currentTimeMillis();
        // The parameters are serialized on every call, so each request reflects the current values
        // from buildParams.
        RequestBody body = RequestBody.create(
                MediaType.parse(StringDecoder.decode(new byte[] {  }, new byte[] {  })),
                buildParams().toString()
        );
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return body;
    }

    // 响应处理
    private void parseResponse(Response response) throws IOException {
        long l = System.currentTimeMillis();
        ResponseBody responseBody = response.body();
        // A missing body is reported to the error listener as a NullPointerException instead of
        // being thrown.
        if (responseBody == null) {
            notifyError(new NullPointerException(StringDecoder.decode(new byte[] {  }, new byte[] {  })));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174046436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }

        // bytes() reads the whole body into memory and consumes it, so the body cannot be read
        // again.
        String json = FileLogWriter.decompressToString(responseBody.bytes());
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when the field is missing or not numeric, and that 0 is then
            // compared like any other code.
            int code = jsonObject.optInt(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            if (code == JsonHttpClient.SUCCESS_CODE) {
                // optJSONObject returns null when the field is absent, so the success listener may
                // receive null.
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                // A local copy means that a cancel() nulling the field after this read cannot
                // cause a NullPointerException on the next line.
                RequestCallbacks.SuccessListener<JSONObject> listener = responseListener;
                if (listener != null) {
                    listener.onSuccess(data);
                }
            } else {
                String message = jsonObject.optString(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                // Carries the server's code and message so the error path can report both.
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                notifyError(error);
            }
        } catch (JSONException e) {
            // Malformed JSON goes through the same error path as server errors.
            notifyError(e);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // 错误通知
    private void notifyError(Exception e) {
        long l = System.currentTimeMillis();
        // Without a listener, the exception is simply dropped.
        if (errorListener == null) {
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174046436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return;
        }
        // The conversion may return null, in which case nothing is reported.
        VolleyError error = NetErrorUtils.toVolleyError(e);
        if (error != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    // Header构建
    private Headers buildHeaders() {
        long l = System.currentTimeMillis();
        String jsonBodyStr = null;
        try {
            // The header is built from buildBody(false). Any failure is logged, and the request is
            // sent without that header.
            jsonBodyStr = buildBody(false);
        } catch (Exception e) {
            LogUtil.logErrorThrowable(StringDecoder.decode(new byte[] {  }, new byte[] {  }), e);
        }
        if (jsonBodyStr == null || jsonBodyStr.isEmpty()) {
            Headers headers = Headers.of();
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174046436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return headers;
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the value contain non-ASCII characters, which OkHttp's regular
        // add rejects.
        Headers headers = headerBuilder
                .addUnsafeNonAscii(
                        StringDecoder.decode(new byte[] {  }, new byte[] {  }),
                        jsonBodyStr
                )
                .build();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return headers;
    }

    // 请求构建
    private Request createRequest() {
        long l = System.currentTimeMillis();
        // headers() replaces every header on the builder with this set. Body and header are both
        // rebuilt for each request.
        Request request = new Request.Builder()
                .url(url)
                .post(createRequestBody())
                .headers(buildHeaders())
                .build();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return request;
    }

    // 监听器设置
    public void setSuccessListener(RequestCallbacks.SuccessListener<JSONObject> successListener) {
        long l = System.currentTimeMillis();
        responseListener = successListener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setErrorListener(RequestCallbacks.ErrorListener errorListener0) {
        long l = System.currentTimeMillis();
        errorListener = errorListener0;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public final void execute() {
        long l = System.currentTimeMillis();
        // The call is stored so cancel() can reach it. A second execute() overwrites the reference
        // to the earlier call.
        call = HttpClientProvider.getClient().newCall(createRequest());
        // OkHttp invokes these callbacks on its own dispatcher threads, so the listeners also run
        // off the calling thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long l = System.currentTimeMillis();
                handleFailure(RequestExecutor.this, e);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174046436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long l = System.currentTimeMillis();
                // A response that arrives after cancellation is discarded without notifying either
                // listener.
                if (call.isCanceled()) {
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1716174046436L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                    }
                    return;
                }
                processResponse(RequestExecutor.this, response);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174046436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public String buildBody(boolean jsonStrValue) {
        try {
            long l = System.currentTimeMillis();
            // 添加扩展参数
            String str0 = super.buildBody(jsonStrValue);
            Map<String, String> extras = builder.extras;
            // An empty base body or null extras returns the base body unchanged.
            if (TextUtils.isEmpty(str0) || extras == null) {
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1716174046436L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                return str0;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(str0);
                Set<String> extraKeys = extras.keySet();
                for (String key : extraKeys) {
                    // Keys already in the body win over extras. For example, base {"a":1} with
                    // extras a=2 and b=3 gives {"a":1,"b":"3"}, with b stored as a string.
                    if (!jsonObject.has(key)) {
                        jsonObject.put(key, extras.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String obj = jsonObject.toString();
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1716174046436L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return obj;
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown as-is without wrapping.
            throw rethrowUnchecked(t);
        }
    }

    // 取消请求
    public final void cancel() {
        long l = System.currentTimeMillis();
        // The local copy is tested first, so isCanceled is not called on a null reference.
        Call current = call;
        if (current != null && !current.isCanceled()) {
            call.cancel();
            call = null;
        }
        // Both listeners are cleared even when no call exists, so a response already in flight
        // finds nothing to notify.
        errorListener = null;
        responseListener = null;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1716174046436L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
