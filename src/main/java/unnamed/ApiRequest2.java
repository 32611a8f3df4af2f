/*
 * Defines one remote request: it supplies the function name and host that its BaseRequest parent
 * works with, and postJson wraps a JSON string in an envelope object and sends it through the
 * builder from requestBuilder. The host choice follows AppBootstrap2.getPlatformType. Each method
 * carries the same elapsed-time print, which fires only when the cost exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ApiRequest2 extends BaseRequest {
    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[0], new byte[0]);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039929L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decode;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // the host depends on the platform type
        if (AppBootstrap2.getPlatformType() == 0) {
            String decode = StringDecoder.decode(new byte[0], new byte[0]);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1716174039929L) {
                System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return decode;
        }
        String decode2 = StringDecoder.decode(new byte[0], new byte[0]);
        long end2 = System.currentTimeMillis();
        long cost2 = end2 - start;
        if (cost2 > 1716174039929L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decode2;
    }

    /**
     * Stores json as one string value under a single decoded key in a new object, without merging
     * its fields, and sends that object to the URL from getUrl, with results going to listener or
     * l.
     */
    public void postJson(String json, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener l) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[0], new byte[0]));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[0], new byte[0]), json);
            // Errors while building or starting the request are printed and swallowed, so then
            // neither listener is called from here.
            requestBuilder().setUrl(url).setJsonBody(body).setSuccessListener(listener).setErrorListener(l).setMethod(1).build().execute();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1716174039929L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
