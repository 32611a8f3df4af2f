/*
 * Fetches a global configuration over the network in two forms: a protobuf request whose response
 * is converted to AdConfig8 before reaching the caller, and a JSON request whose JSONObject
 * response goes to the caller as is. Both fetch methods get their URL from getNewUrl and send the
 * group id from the app config plus the current SyncCounter value. Both send with method code 1
 * and the same retry policy. Results arrive only through the supplied listeners; the fetch methods
 * return as soon as the request is handed to execute.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies the BaseRequest hooks getFunName and getNewUrl, which both fetch methods use to build
 * their request URL.
 */
public class GlobalConfigRequest extends BaseRequest {
    private static final String unusedValue = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * The context goes to BaseRequest, but both fetch methods build their requests with
     * AppBootstrap2.getAppContext() instead.
     */
    public GlobalConfigRequest(Context context) {
        super(context);
    }

    /**
     * Returns a decoded constant name, which getNewUrl passes on as the middle argument of the
     * token builder.
     */
    @Override // unnamed.BaseRequest
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039556L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    /**
     * Passes the current network type first, this request's function name second and the caller's
     * string third to buildTimestampedToken, and returns that result unchanged for use as the
     * request URL.
     */
    @Override // unnamed.BaseRequest
    public String getNewUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildTimestampedToken = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getNetworkType(), getFunName(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039556L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return buildTimestampedToken;
    }

    public void fetchGlobalConfig(RequestCallbacks.SuccessListener<AdConfig8> successListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[0], new byte[0]));
        // The counter is cast to int for the proto field, while the JSON variant stores it without
        // a cast. The retry policy uses a 10000 ms timeout, one retry and a backoff multiplier of
        // 1.0, so the retry also waits 10000 ms.
        GlobalConfigBeanPb.Req.Builder supportGroupPackages = GlobalConfigBeanPb.Req.newBuilder().setOperationCount((int) SyncCounter.getInstance().getCounter()).setSupportGroupPackages(AppBootstrap2.getAppConfig().getGroupId());
        ((ProtoRequest) ProtoRequest.newBuilder(AppBootstrap2.getAppContext(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setRequestProto(supportGroupPackages.build()).setUrl(newUrl).setMethod(1).setSuccessListener(resp -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // With a null success listener the response is not converted at all; the error
            // listener is passed to the builder as given, with no check.
            if (successListener != null) {
                successListener.onSuccess(AdConfigConverter.toGlobalConfig(resp));
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716174039556L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }).setErrorListener(errorListener).setRequestConfig(new DefaultRetryPolicy(10000, 1, 1.0f)).build()).execute();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039556L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void fetchGlobalConfigJson(RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject jSONObject = null;
        // A JSONException from either put is caught with no action, so the request still goes out
        // with whatever keys were added before it.
        try {
            jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), AppBootstrap2.getAppConfig().getGroupId());
            jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), SyncCounter.getInstance().getCounter());
        } catch (JSONException e) {
        }
        // Unlike the protobuf path, the success listener is passed straight to the builder, with
        // no null check and no conversion of the response.
        JsonObjectRequest.newBuilder(AppBootstrap2.getAppContext()).setUrl(newUrl).setJsonBody(jSONObject).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).setRequestConfig(new DefaultRetryPolicy(10000, 1, 1.0f)).build().execute();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174039556L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
