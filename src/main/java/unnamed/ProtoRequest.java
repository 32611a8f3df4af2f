/*
 * Sends a protobuf message over Volley and turns the reply into a caller-chosen protobuf type T.
 * The Builder collects the request message, the response prototype and a raw flag, and build()
 * checks the url before creating a ProtoRequest. When createRequest is called with a header
 * string, it makes a ProtoResponseRequest whose callbacks route back through deliverResponse and
 * deliverError, which log and then forward to the stored listeners. ProtoResponseRequest keeps the
 * network body as bytes and decodes it only at delivery time. It either parses the whole body as
 * T, or unwraps a NetProtobuf.Response envelope, where code 0 yields the parsed data and any other
 * code yields a server error.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Adds the two protobuf messages and the raw flag to ApiRequest; each createRequest call builds a
 * new ProtoResponseRequest from the fields set here at construction.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {

    /**
     * Passed to each ProtoResponseRequest, which uses it only as a template (newBuilderForType)
     * for parsing every response into T.
     */
    private final T responsePrototype;
    /**
     * Serialized as the HTTP body by ProtoResponseRequest.getBody; may be null, in which case no
     * body is produced.
     */
    private final Message requestProto;

    /**
     * Copied into each ProtoResponseRequest; when true the body is parsed directly as T and the
     * envelope with its code check is skipped.
     */
    private boolean rawResponse;

    /**
     * Builder state is read back through the static accessors, so later changes to builder fields
     * do not reach this request.
     */
    public ProtoRequest(Builder<T> builder) {
        super(builder);
        this.requestProto = Builder.getRequestProto(builder);
        this.responsePrototype = (T) Builder.getResponsePrototype(builder);
        this.rawResponse = Builder.isRawResponse(builder);
        // Assigned after super(builder), so this zero replaces whatever the superclass constructor
        // stored in timeout.
        this.timeout = 0;
    }

    /**
     * The given message becomes the response prototype (withRequestProto stores it through
     * setResponsePrototype), not the request body; the body is set later with setRequestProto or
     * one of its aliases. The builder is bound to the queue from
     * RequestQueueManager.getLowThreadQueue and gets a null interceptor.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T response) {
        long st = System.currentTimeMillis();
        ProtoRequest.Builder<T> responseBuilder = Builder.withRequestProto(new Builder<T>(context, RequestQueueManager.getLowThreadQueue(context), null), response);
        long en = System.currentTimeMillis();
        if ((en - st) > 1716174040453L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseBuilder;
    }

    /**
     * Builds the Volley request for one send. The two lambdas capture httpHeader so that
     * deliverResponse and deliverError can log it before forwarding. The same httpHeader is also
     * given to ProtoResponseRequest as authHeader, where getHeaders puts it into the outgoing
     * headers.
     */
    @Override
    public Request<?> createRequest(String httpHeader, JSONObject params) {
        long st = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<T> successListener = response -> deliverResponse(httpHeader, response);
        RequestCallbacks.ErrorListener errorListener = error -> deliverError(httpHeader, error);
        Request<?> request = new ProtoResponseRequest<T>(this.httpMethod, this.url, httpHeader, this.requestProto, this.responsePrototype, this.rawResponse, successListener, errorListener);
        // A requestConfig set on the builder takes precedence; otherwise a RequestRetryPolicy
        // built from 10 * 1000 (10000), 1 and 1.0f is attached.
        if (this.requestConfig != null) {
            request.setRetryPolicy(this.requestConfig);
        } else {
            RequestRetryPolicy retryPolicy = new RequestRetryPolicy(10 * 1000, 1, 1.0f);
            request.setRetryPolicy(retryPolicy);
        }

        // The whole log block runs only when LogUtil is enabled, so the JsonFormat conversions
        // cost nothing otherwise.
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // When paramArray is present it is logged in place of the request message; a null
            // requestProto is logged as an empty string.
            if (this.paramArray != null) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
            } else {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestProto != null ? JsonFormat.printToString(this.requestProto) : ""));
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + httpHeader);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long en = System.currentTimeMillis();
        if ((en - st) > 1716174040453L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Success callback of the ProtoResponseRequest built in createRequest; it receives the already
     * parsed message, logs the request context and then hands the message to listener.
     */
    private void deliverResponse(String httpHeader, Message response) {
        long st = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestProto != null ? JsonFormat.printToString(this.requestProto) : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + httpHeader);
            // 部分响应类型不打印内容
            if (response != null && !response.getClass().getSimpleName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                // A null response and the two excluded response types both land here, so a fixed
                // line is logged instead of the JSON body.
                LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // listener is stored by the base class and is cast to RequestCallbacks.SuccessListener
        // here; when it is null the response is dropped after logging.
        if (this.listener != null) {
            ((RequestCallbacks.SuccessListener) this.listener).onSuccess(response);
        }
        long en = System.currentTimeMillis();
        if ((en - st) > 1716174040453L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error counterpart of deliverResponse: it logs the same request context plus
     * error.getMessage() (empty for a null error) and forwards the error unchanged to
     * errorListener when one is set.
     */
    private void deliverError(String httpHeader, VolleyError error) {
        long st = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.httpMethod);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.requestProto != null ? JsonFormat.printToString(this.requestProto) : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + httpHeader);
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtil.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long en = System.currentTimeMillis();
        if ((en - st) > 1716174040453L) {
            System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request that sends a protobuf body and parses a protobuf response.
     */
    public static class ProtoResponseRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAGS = 0;

        /**
         * Lock guarding reads of the success listener.
         */
        private final Object lock = new Object();

        /**
         * Protobuf request body
         */
        private final MessageLite requestBody;

        /**
         * Callback interface for delivering parsed responses.
         */
        private final RequestCallbacks.SuccessListener<T> successListener;

        private final boolean rawResponse;

        /**
         * {@link Message}结构。
         */
        private final T responsePrototype;

        /**
         * Header value written by getHeaders; when it is empty or null the superclass headers are
         * used instead.
         */
        private final String authHeader;

        /**
         * The Volley error listener is adapted from errorListener by method reference, so Volley's
         * own deliverError, which handleResponse calls on server or parse failures, reaches the
         * same callback. A null errorListener gives Volley a null listener.
         */
        public ProtoResponseRequest(int method, String url, String authHeader, MessageLite requestBody,
                                    T responsePrototype, boolean rawResponse, RequestCallbacks.SuccessListener<T> successListener, @Nullable RequestCallbacks.ErrorListener errorListener) {
            super(method, url, errorListener == null ? null : errorListener::onError);
            this.authHeader = authHeader;
            this.requestBody = requestBody;
            this.successListener = successListener;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Serializes requestBody again on every call; with no request body it returns null, which
         * Volley sends as a request without a body.
         */
        @Override
        public byte[] getBody() {
            long st = System.currentTimeMillis();
            if (requestBody != null) {
                byte[] body = requestBody.toByteArray();
                long en = System.currentTimeMillis();
                if ((en - st) > 1716174040452L) {
                    System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return body;
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            long st = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Keeps the body as raw bytes together with cache metadata from HttpHeaderParser; protobuf
         * decoding is left to handleResponse at delivery time. Any exception here, such as one
         * from header parsing, becomes a ParseError.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long st = System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
                long en = System.currentTimeMillis();
                if ((en - st) > 1716174040452L) {
                    System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception e) {
                Response<byte[]> result = Response.error(new ParseError(e));
                long en = System.currentTimeMillis();
                if ((en - st) > 1716174040452L) {
                    System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        /**
         * A non-empty authHeader yields a fresh map that holds only that single header, so headers
         * from super.getHeaders() are not merged in. An empty or null authHeader falls back to the
         * superclass headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long st = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authHeader)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authHeader);
                long en = System.currentTimeMillis();
                if ((en - st) > 1716174040452L) {
                    System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> headers = super.getHeaders();
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Volley calls this with the bytes kept by parseNetworkResponse; all decoding and error
         * routing happen in handleResponse.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long st = System.currentTimeMillis();
            handleResponse(response);
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With rawResponse set, the whole body is parsed as T. Otherwise the body must be a
         * NetProtobuf.Response envelope. Code 0 delivers its data field parsed as T, and any other
         * code becomes a YGServerError carrying that code and msg. Malformed bytes, whether in the
         * envelope or in the payload, end as a ParseError.
         */
        public void handleResponse(byte[] response) {
            long st = System.currentTimeMillis();
            try {
                if (rawResponse) {
                    deliverBytes(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response result = NetProtobuf.Response.parseFrom(response);
                    if (LogUtil.isEnabled()) {
                        // 超过7kb时只打印字节大小
                        int bytesKb = result.getData().size() / 1000;
                        // bytesKb uses integer division by 1000, so the full JSON is printed for
                        // up to 7999 bytes of data (7999 / 1000 = 7). From 8000 bytes on (8000 /
                        // 1000 = 8), only the size is printed.
                        if (bytesKb <= 7) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(result));
                        } else {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bytesKb
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // A non-zero code never reaches the success listener; the envelope's msg
                    // becomes the error message.
                    if (result.getCode() == 0) {
                        deliverBytes(result.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(result.getCode());
                        error.setMessage(result.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The stack trace is printed only with logging on; the ParseError takes over the
                // original trace, so the error shows where protobuf parsing failed rather than
                // where the ParseError was created.
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Parses data into a new T through newBuilderForType().mergeFrom(data).build(). An
         * InvalidProtocolBufferException propagates to handleResponse's catch. When
         * successListener is null the bytes are not parsed at all, so a malformed payload raises
         * no ParseError in that case. The listener reference is read under lock, and the callback
         * itself runs outside it.
         */
        private void deliverBytes(ByteString data) throws InvalidProtocolBufferException {
            long st = System.currentTimeMillis();
            if (this.successListener != null) {
                RequestCallbacks.SuccessListener<T> successListener;
                synchronized (this.lock) {
                    successListener = this.successListener;
                }
                successListener.onSuccess((T) this.responsePrototype.newBuilderForType().mergeFrom(data).build());
            }
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds the request message, the response prototype and the raw flag to the fields of
     * ApiRequestBuilder (url, params and others); the ProtoRequest constructor reads them back
     * through the static accessors below.
     */
    public static class Builder<T extends Message> extends ApiRequest.ApiRequestBuilder<ProtoRequest<T>, T> {

        /**
         * false means every response is expected inside the NetProtobuf.Response envelope;
         * enableRawResponse or asCustomRequest switch it on for all later builds from this
         * builder.
         */
        private boolean rawResponse = false;

        /**
         * protobuf request body
         */
        private Message requestProto;

        /**
         * protobuf response body
         */
        private T responsePrototype;

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public Builder(Context context, RequestQueue requestQueue, ResponseErrorHandler interceptor) {
            this(context, requestQueue);
        }

        // The bidding requests build under these names too
        public <M extends Message> Builder<T> setRequest(M requestProto) {
            return setRequestProto(requestProto);
        }

        public <M extends Message> Builder<T> setRequestBody(M requestProto) {
            return setRequestProto(requestProto);
        }

        public <M extends Message> Builder<T> setProtoBody(M requestProto) {
            return setRequestProto(requestProto);
        }

        /** The bidding requests give the request URL under these names. */
        public Builder<T> setHeaders(String url) {
            setUrl(url);
            return this;
        }

        public Builder<T> setSignature(String url) {
            setUrl(url);
            return this;
        }

        /** A third-party (bidding) answer comes without the app's envelope: hand its bytes on as they are. */
        public Builder<T> asCustomRequest() {
            return enableRawResponse();
        }

        public Builder<T> enableRawResponse() {
            long st = System.currentTimeMillis();
            this.rawResponse = true;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static and raw-typed so that newBuilder can call it on a freshly constructed builder. It
         * stores the given message as the response prototype through setResponsePrototype and
         * returns the same builder instance.
         */
        public static Builder withRequestProto(Builder builder, Message requestProto) {
            long st = System.currentTimeMillis();
            Builder newBuilder = builder.setResponsePrototype(requestProto);
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newBuilder;
        }

        /**
         * Each call replaces the previous request message; setting null leaves the request without
         * a body, since getBody then returns null.
         */
        public <M extends Message> Builder<T> setRequestProto(M requestProto) {
            long st = System.currentTimeMillis();
            this.requestProto = requestProto;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Delegates to buildProtoRequest; every call creates a new ProtoRequest from the builder's
         * current state.
         */
        @Override
        public ProtoRequest<T> build() {
            long st = System.currentTimeMillis();
            ProtoRequest<T> obj = buildProtoRequest();
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }

        /**
         * A missing params object is replaced by an empty JSONObject before building. A null url
         * throws IllegalArgumentException, so setUrl (or setHeaders or setSignature) must be
         * called first.
         */
        public ProtoRequest<T> buildProtoRequest() {
            long st = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long en = System.currentTimeMillis();
                if ((en - st) > 1716174040452L) {
                    System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtoRequest<T> obj = new ProtoRequest<>(this);
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return obj;
        }

        /**
         * Private, so the response prototype is set only through withRequestProto, which
         * newBuilder uses.
         */
        private Builder<T> setResponsePrototype(T responsePrototype) {
            long st = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessors used by the ProtoRequest constructor; they read the builder fields
         * once, at construction time.
         */
        public static Message getRequestProto(Builder builder) {
            long st = System.currentTimeMillis();
            Message message = builder.requestProto;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static Message getResponsePrototype(Builder builder) {
            long st = System.currentTimeMillis();
            Message message = builder.responsePrototype;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isRawResponse(Builder builder) {
            long st = System.currentTimeMillis();
            boolean rawResponse = builder.rawResponse;
            long en = System.currentTimeMillis();
            if ((en - st) > 1716174040452L) {
                System.out.println((en - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rawResponse;
        }
    }
}
