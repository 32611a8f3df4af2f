/*
 * Sends requests to a backend through the request builder inherited from BaseRequest. sendRequest
 * resolves a URL with getUrl and submits the given JSON body with success and error listeners, and
 * getFunName returns a string produced by StringDecoder. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessListener;

/**
 * 和后台交互处理类
 */
public class FunctionRequest extends BaseRequest {
    private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunctionRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Records a start time so the threshold check below can report how long the decode took.
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040158L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 发送请求
     *
     * @param jsonObject      数据
     * @param successListener 成功
     * @param errorListener   失败
     */
    public void sendRequest(@NonNull JSONObject jsonObject, SuccessListener<JSONObject> successListener,
                            ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Builds one request with the JSON body and both listeners, using method code 1, and
        // submits it right away; the outcome reaches the caller only through the listeners, since
        // this method returns nothing.
        requestBuilder().url(url)
                .jsonBody(jsonObject)
                .successListener(successListener)
                .errorListener(errorListener)
                .method(1).build().submit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040158L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestWithParams(int method,
                                  String url,
                                  String caption,
                                  String type,
                                  String tag,
                                  SuccessListener<JSONObject> successListener,
                                  ErrorListener errorListener) {
        // Records a start time so the threshold check below can report this method's duration.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040158L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
