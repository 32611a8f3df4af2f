/*
 * One shared service, created by double-checked locking, that posts a test-match report.
 * sendRequest builds a signed URL, collects device info into a JSON object, adds the three match
 * fields, wraps the payload, and queues an encrypted Volley request. Results reach the caller
 * through the given listeners. The returned ApiCall handle refers to the queued request.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequestService extends BaseApi {
    /**
     * volatile makes sure a thread that sees a non-null instance outside the lock also sees it
     * fully constructed.
     */
    private static volatile JsonRequestService instance;

    public JsonRequestService() {
        super(AppHelper.getApplication());
    }

    public static JsonRequestService getInstance() {
        if (instance == null) {
            synchronized (JsonRequestService.class) {
                if (instance == null) {
                    instance = new JsonRequestService();
                }
            }
        }

        return instance;
    }

    public ApiCall sendRequest(TestMatchInfo testInfo,
                               RequestCallbacks.SuccessListener<JSONObject> successListener,
                               RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        // The signature combines a decoded base, this service's name and the debug flag, so debug
        // and release builds use different URLs.
        String url = DeviceInfoBuilder.buildPrefixedSignature(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                this.getServiceName(), DebugConfig.isDebug());
        JSONObject jsonObject = DeviceInfoBuilder.buildFullInfo(context);
        // JSONObject.put can throw JSONException; it passes to the caller through the throws
        // clause, and nothing is queued.
        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), testInfo.matchFlag);
        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), testInfo.ownerName);
        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), testInfo.testCaseName);
        JsonVolleyRequest jsonVolleyRequest = new JsonVolleyRequest(url,
                DeviceInfoBuilder.wrapPayload(jsonObject, DebugConfig.isDebug()),
                successListener, errorListener);
        // Set before adding to the queue, so the flag is in place before the request can be sent.
        jsonVolleyRequest.setEncryptionEnabled(true);
        requestQueue.add(jsonVolleyRequest);
        return ApiCall.create(jsonVolleyRequest);
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
