/*
 * Sends requests to a commerce endpoint through the BaseRequest builder, delivering the JSON
 * result to the success listener and failures to the error listener. postData and getData build
 * the URL the same way from getHostCommerceNew. They differ only in the method code given to the
 * builder, 1 for postData and 0 for getData.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends BaseRequest {

    private final String funName = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public void postData(RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener errListener) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder chain must end with build and then request; build alone only prepares the
        // request and sends nothing.
        requestBuilder()
        .url(url)
        .success(listener)
        .fail(errListener)
        .method(1)
        .build()
        .request();
    }

    public void getData(RequestCallbacks.SuccessListener<JSONObject> listener,
            RequestCallbacks.ErrorListener errListener) {
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder()
        .url(url)
        .success(listener)
        .fail(errListener)
        .method(0)
        .build()
        .request();
    }

}
