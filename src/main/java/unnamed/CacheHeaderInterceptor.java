/*
 * Adjusts cached HTTP responses based on a header that the caller puts on the outgoing request.
 * The header value is read before the request proceeds, then compared with the ordinal of a
 * GZCacheType constant written as a string. The NORMAL value returns the network response
 * unchanged, and the GZ_REVIEW_FORCE value strips two response headers and sets one. Any other
 * value, including a missing header, returns an unmodified rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        String cacheValue = oldRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response originalResponse = chain.proceed(oldRequest); //执行请求
        // The match is by ordinal, so reordering GZCacheType constants changes which header values
        // select each branch: a value of "1" matches whichever constant is second.
        if (!TextUtils.isEmpty(cacheValue) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheValue)) {
            return originalResponse;
        } else if (!TextUtils.isEmpty(cacheValue) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheValue)) {
            // Both headers are removed before the new one is set, so the built response carries
            // only the value chosen here.
            return originalResponse.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .build();
        } else {
            return originalResponse.newBuilder().build();
        }
    }
}
