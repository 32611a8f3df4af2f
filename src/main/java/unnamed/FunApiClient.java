/*
 * Builds JSON event reports and posts them to a URL made from a host, a function name and a path.
 * sendRequest and sendRequestWithType each fill a two-entry JSONObject and call getUrl, which
 * passes resolveHost() and getFunName() with the path to
 * DeviceInfoCollector.buildTimestampedToken. Both then hand the URL and body to a
 * JsonObjectRequest builder with method code 1, which is POST in Volley's Request.Method
 * numbering. The success and error listeners only run the timing wrapper, so the response body and
 * any VolleyError are dropped. No state is kept beyond mContext, inherited from BaseRequest, which
 * each request builder receives.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

// Every method times its own body and prints the elapsed time only past a threshold that is never reached.
public class FunApiClient extends BaseRequest {

    /**
     * Passes the context to BaseRequest, whose mContext field later feeds each request builder.
     */
    public FunApiClient(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded host strings, chosen by the run mode the SdkInfo module reports:
     * mode 0 takes the first branch, and any other value falls through to the second. The choice
     * is made on every call, so a run mode changed at runtime affects the next URL built.
     */
    private String resolveHost() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ModuleManager.getModule(SdkInfo.class).getRunMode() == 0) {
            String host = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174039999L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Supplies the decoded function name that getUrl passes between the host and the path.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Java evaluates the arguments left to right, so resolveHost runs before getFunName, and both
     * run again on every call rather than being cached.
     */
    @Override
    public String getUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoCollector.buildTimestampedToken(resolveHost(), getFunName(), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Reports an event whose type entry comes from AdReportUtils.selectLabel(adType), with
     * eventTag stored under a second decoded key.
     */
    public void sendRequestWithType(String eventTag, int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AdReportUtils.selectLabel(adType));
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonObjectRequest) JsonObjectRequest.newBuilder(this.mContext).setUrl(url).setBody(jsonObject).setMethod(1).setSuccessListener(new RequestCallbacks.SuccessListener() {
            // Receives the response already cast to JSONObject but reads nothing from it.
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast assumes the request delivers a JSONObject; any other object type would
                // throw ClassCastException inside this callback.
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            // The VolleyError is neither logged nor retried, so callers of sendRequestWithType get
            // no signal that the report failed.
            @Override
            public void onError(VolleyError e) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as sendRequestWithType, but the type entry is fixed at the integer 2
     * instead of a label derived from an ad type.
     */
    public void sendRequest(String eventTag) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventTag);
        } catch (JSONException e) {
            // As in sendRequestWithType, a failed put does not stop the request, which then goes
            // out with a partial body.
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ((JsonObjectRequest) JsonObjectRequest.newBuilder(this.mContext).setUrl(url).setBody(jsonObject).setMethod(1).setSuccessListener(new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039999L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174039998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174039999L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
