/*
 * Connects Volley to OkHttp as an HttpStack. performRequest turns a Volley request into an OkHttp
 * call, runs it synchronously and repackages the result as an Apache HttpResponse. applyMethod and
 * createRequestBody choose the verb and body. toProtocolVersion and toHttpEntity build the status
 * line and a streaming entity. The only shared state is the client passed to the constructor, and
 * each call derives a copy of it with that request's timeouts.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {

    private final OkHttpClient httpClient;

    public OkHttpStack(OkHttpClient httpClient){
        this.httpClient = httpClient;
    }

    /**
     * Follows Volley's Request.Method codes. Code -1 posts only when there is a body and otherwise
     * keeps the builder's default GET. Codes 5 and 6 send a decoded method name with no body.
     * Unknown codes throw.
     */
    private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError{
        // map the Volley method code onto the OkHttp builder
        switch (request.getMethod()) {
            case -1: {
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody));
                }
                break;
            }
            case 0: {
                builder.get();
                break;
            }
            case 1: {
                builder.post(createRequestBody(request));
                break;
            }
            case 2: {
                builder.put(createRequestBody(request));
                break;
            }
            case 3: {
                builder.delete();
                break;
            }
            case 4: {
                builder.head();
                break;
            }
            case 7: {
                builder.patch(createRequestBody(request));
                break;
            }
            case 5: {
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            }
            case 6: {
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            }
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the request has no body, and that null is passed on to post, put or patch.
     */
    private static RequestBody createRequestBody(com.android.volley.Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) return null;

        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Uses a decoded protocol name plus the major and minor numbers. Any Protocol constant not
     * listed throws IllegalAccessError, which fails the request.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol){
            case HTTP_1_0: return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1: return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3: return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2: return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
        }
        throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The entity wraps the live body stream, so the response stays open until the consumer reads
     * or closes it. contentLength is -1 when unknown. Only the primary type is kept: "text" from
     * "text/html; charset=utf-8".
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // One value bounds connect, read and write separately. newBuilder shares the base client's
        // connection pool.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = httpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder okHttpRequestBuilder = new Request.Builder();
        // addHeader appends, so a name present in both maps is sent twice, with the request's
        // value first.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyMethod(okHttpRequestBuilder, request);

        okhttp3.Request okhttp3Request = okHttpRequestBuilder.url(request.getUrl()).build();
        okhttp3.Call c = client.newCall(okhttp3Request);
        // Blocks the calling thread, and I/O failures propagate as IOException.
        okhttp3.Response response = c.execute();

        BasicStatusLine responseStatus = new BasicStatusLine(this.toProtocolVersion(response.protocol()), response.code(), response.message());
        HttpResponse httpResponse = new BasicHttpResponse(responseStatus);
        httpResponse.setEntity(toHttpEntity(response));

        Headers headers = response.headers();
        // Keeps repeated header names as separate entries, in order.
        for (int i = 0, len = headers.size(); i < len; i++) {
            final String name = headers.name(i), value = headers.value(i);
            if (name != null) {
                httpResponse.addHeader(new BasicHeader(name, value));
            }
        }

        return httpResponse;
    }
}
