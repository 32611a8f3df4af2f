/*
 * Rewrites one request header, then logs the traffic around the network call. The header's value
 * is parsed as a JSON object, with a decoded default text used when the header is missing or
 * empty. If that object holds a certain key, the key is removed and the reduced JSON is written
 * back into a header on a rebuilt request. The rewritten request goes down the chain, while
 * logRequest and logResponse log the original one. Logging runs only when LogUtil reports it
 * enabled, and readRequestBody and readBody turn bodies into text using the content type's charset
 * or UTF-8.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain pChain) throws IOException {
        long lStartTime = System.currentTimeMillis();

        // 过滤多余的 Header
        Request lOriginalRequest = pChain.request();
        Headers lOriginalHeaders = lOriginalRequest.headers();
        String lHeaderText = lOriginalHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject lInputHeadersJson = null;
        try {
            // Parsing the decoded default when the header is absent keeps the JSON path running
            // even for requests that never set the header.
            lInputHeadersJson = new JSONObject(lHeaderText == null || lHeaderText.isEmpty()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : lHeaderText);
        } catch (JSONException e) {
            // On a parse error lInputHeadersJson stays null, and the request is sent unchanged.
            LogUtil.logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        Request request = null;
        if (lInputHeadersJson != null) {
            // A new request is built only when the key is present. Otherwise request stays null
            // and the original is used below.
            if (lInputHeadersJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                lInputHeadersJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Headers lNewHeaders = lOriginalHeaders.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}), lInputHeadersJson.toString()).build();
                request = lOriginalRequest.newBuilder().headers(lNewHeaders).build();
            }
        }
        // request is still null here when the header failed to parse or lacked the key.
        if (request == null) {
            request = lOriginalRequest;
        }

        // The original request is logged, not the rewritten one, so logs show the headers as the
        // caller built them.
        logRequest(lOriginalRequest);
        Response lResponse = pChain.proceed(request);
        // Runs after proceed so the response body can be peeked. readBody leaves that body
        // readable for the caller.
        logResponse(lOriginalRequest, lResponse);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174046435L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lResponse;

    }

    /**
     * Emits one tagged debug line with the method, URL, one header's value and the body text. It
     * returns early, without reading the body, when logging is disabled.
     */
    private void logRequest(Request pReq) {
        long lStartTime = System.currentTimeMillis();
        if (!LogUtil.isEnabled()) {
            long lElapsed = System.currentTimeMillis() - lStartTime;
            if (lElapsed > 1716174046435L) {
                System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl lUrl = pReq.url();
        String lHeaderValue = pReq.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = pReq.method();
        RequestBody body = pReq.body();
        String braceContext = readRequestBody(body);
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lUrl
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lHeaderValue
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + braceContext
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174046435L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the same request fields as logRequest plus the response body text. The request body is
     * read a second time here.
     */
    private void logResponse(Request pReq, Response pResp) {
        long lStartTime = System.currentTimeMillis();

        if (!LogUtil.isEnabled()) {
            long lElapsed = System.currentTimeMillis() - lStartTime;
            if (lElapsed > 1716174046435L) {
                System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl lUrl = pReq.url();
        String lHeaderValue = pReq.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String lMethod = pReq.method();
        RequestBody lRequestBody = pReq.body();
        String lReqText = readRequestBody(lRequestBody);
        ResponseBody lRespBody = pResp.body();
        String lRespText = readBody(lRespBody);
        LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lMethod
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lUrl
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lHeaderValue
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lReqText
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + lRespText
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174046435L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialises the body into a fresh okio Buffer through writeTo and decodes it. A null body
     * gives "", and if writeTo throws, the error is logged and whatever was written so far is
     * decoded.
     */
    private String readRequestBody(@Nullable RequestBody pRequestBody) {
        long lStartTime = System.currentTimeMillis();
        if (pRequestBody == null) {
            long lElapsed = System.currentTimeMillis() - lStartTime;
            if (lElapsed > 1716174046435L) {
                System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = null;
        Buffer lBuffer = new Buffer();
        try {
            pRequestBody.writeTo(lBuffer);
        } catch (IOException e) {
            LogUtil.logErrorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        Charset charset = null;
        MediaType contentType = pRequestBody.contentType();
        if (contentType != null) {
            // charset(UTF_8) returns the content type's declared charset or UTF-8 when none is
            // declared.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        result = lBuffer.readString(charset);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174046435L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Decodes a response body without consuming it, so the application can still read it after the
     * interceptor returns. A null body gives "".
     */
    private String readBody(@Nullable ResponseBody pResponseBody) {
        long lStartTime = System.currentTimeMillis();
        if (pResponseBody == null) {
            long lElapsed = System.currentTimeMillis() - lStartTime;
            if (lElapsed > 1716174046435L) {
                System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = null;
        BufferedSource source = pResponseBody.source();
        long contentLength = pResponseBody.contentLength();
        try {
            // Asks the source to buffer the whole body. An IOException is ignored, so a partly
            // received body is decoded from whatever arrived.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
        }
        Buffer buffer = source.getBuffer();

        Charset charset = null;
        MediaType contentType = pResponseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        // Only a declared length of 0 short-circuits to "". OkHttp reports an unknown length as
        // -1, and such bodies are still decoded from the buffer.
        if (contentLength == 0) {
            result = "";
        } else {
            // Reading from a clone consumes the copy, leaving the source's buffer intact for the
            // real consumer of the response.
            result = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        }
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174046435L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
