/*
 * Builds and sends this SDK's configuration and event-report requests through one shared instance.
 * getUrl turns every path into a request URL by passing the device unique key, the name from
 * getFunName and the path to DeviceInfoCollector.buildTimestampedToken. Both sendReport and
 * fetchConfig route their paths through getUrl. sendReport sends a JSON body and only logs the
 * outcome. fetchConfig parses the response and hands a nested JSON object, or an error, to the
 * caller's listeners. Context, keys, channel and readiness are all read from AppBootstrap2 at call
 * time.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends BaseRequest {

    /**
     * Takes its context from AppBootstrap2 instead of a parameter, so InstanceHolder can build it
     * with no arguments.
     */
    public ConfigRequest() {
        super(AppBootstrap2.getAppContext());
    }

    /**
     * The instance is built when InstanceHolder is first loaded. JVM class initialisation runs
     * that construction once, even with concurrent first callers.
     */
    public static ConfigRequest getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigRequest res = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the measured duration only when it exceeds the fixed threshold; the result is
        // returned either way.
        if (elapsed > 1716174039997L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return res;
    }
    /**
     * The name returned here goes into every URL this class builds, so changing it moves the
     * endpoints of both sendReport and fetchConfig.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result;
        result = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039997L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }
    @Override
    public String getUrl(String path) {
        long startTime = System.currentTimeMillis();
        String result;
        result = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getUniqueKey(),getFunName(),path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039997L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
        return result;
    }

    /**
     * The static final field is initialised when this class is first touched, and the private
     * constructor keeps anyone from creating a holder.
     */
    public static class InstanceHolder {
        private static final ConfigRequest instance = new ConfigRequest();
        public static ConfigRequest getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigRequest res = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039997L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return res;
        }
        private InstanceHolder() {}
    }

    /**
     * Sends a report only while the app configuration is not ready; once isReady() is true it
     * returns without building anything. eventDetail is added only when non-empty, so null and ""
     * both leave its key out. Nothing is returned: both callbacks just write a debug log.
     */
    public void sendReport(String eventType, String eventDetail, String extra) {
        long startTime = System.currentTimeMillis();
        if(AppBootstrap2.getAppConfig().isReady()){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039997L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), eventType);
            if (!TextUtils.isEmpty(eventDetail)) {
                requestBody.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), eventDetail);
            }
            // extra is put unchecked; with org.json a null value removes the key instead of
            // storing null, so a null extra is simply absent.
            requestBody.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), extra);
            // Building and executing sit inside the try, so a failure here or in any put is
            // printed and the report is dropped.
            requestBuilder()
                    .setUrl(url)
                    .setBody(requestBody)
                    .setSuccessListener(response -> {
                    long lambdaStart = System.currentTimeMillis();
                    LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716174039997L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                })
                    .setErrorListener(error -> {
                    // error.getMessage() may be null, which the concatenation renders as "null" in
                    // the log.
                    long lambdaStart = System.currentTimeMillis();
                    LogUtil.logDebugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + error.getMessage());
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1716174039997L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    }
                })
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039997L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

    /**
     * Requests this app's configuration and passes the object found under a fixed response key to
     * successListener. Both listeners are called without null checks, so callers must pass
     * non-null ones.
     */
    public void fetchConfig(String packageName, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Prefers the app key and falls back to the app id only when the key is empty: key "" and
        // id "A1" gives appkey "A1".
        String appkey = TextUtils.isEmpty(AppBootstrap2.getAppKeyOrEmpty()) ? AppBootstrap2.getAppId() : AppBootstrap2.getAppKeyOrEmpty();
        // The path is a fixed prefix, the channel id, a fixed separator and appkey. The package
        // name, with its own separator, is appended only when non-empty, so null and "" give the
        // shorter path.
        StringBuilder pathBuilder = new StringBuilder().append(StringDecoder.decode(
            new byte[]{},
            new byte[]{})).append(AppBootstrap2.getAppConfig().getChannelId())
                .append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})).append(appkey);
        if (!TextUtils.isEmpty(packageName)) {
            pathBuilder.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).append(packageName);
        }
        String url = getUrl(pathBuilder.toString());
        JsonStringRequest request = JsonStringRequest.createBuilder(AppBootstrap2.getAppContext())
                .setUrl(url)
                .setListener(response -> {
                long lambdaStart = System.currentTimeMillis();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optJSONObject yields null when the key is absent or not an object, and that
                    // case goes to errorListener.
                    JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                    if (data != null) {
                        successListener.onSuccess(data);
                    } else {
                        errorListener.onError(new VolleyError(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})));
                    }
                }catch (JSONException e){
                    // A body that is not a JSON object becomes a VolleyError, so callers see parse
                    // and transport failures through one listener.
                    errorListener.onError(new VolleyError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})));
                }
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716174039998L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                }
            })
                .setErrorListener(error -> {
                long lambdaStart = System.currentTimeMillis();
                errorListener.onError(error);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716174039997L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                }
            })
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039997L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        }
    }

}
