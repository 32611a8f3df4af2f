/*
 * Builds device-report and event-report requests and posts them to URLs built from the channel id,
 * a fixed function name and a path. uploadDeviceInfo gathers install time, user agents, optional
 * location, ADB, developer-settings, VPN and SIM flags and the selected URL into one JSON body. It
 * then waits to send until BlackBoxManager invokes its callback with an integrity string, and
 * sendReport adds that string and the allowed-URL set before posting. After each send the stored
 * sync time is updated and, if it changed, a tracking event is recorded. reportEvent posts a
 * single event and mirrors it to SdkSwitcher tracking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient extends BaseRequest {

    /**
     * Shared-preferences store opened under a decoded name through the app context, not the
     * constructor's context; it keeps the last sync time across launches.
     */
    private SharedPrefsWrapper storage;

    /**
     * Cached copy of the persisted sync time, loaded in the constructor; updateSyncTime compares
     * against it to skip repeated writes and events.
     */
    private long lastSyncTime;

    public ReportClient(Context context) {
        super(context);
        storage = new SharedPrefsWrapper(AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastSyncTime = storage.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Completes the request body and posts it with method code 1. params is changed in place, and
     * every element of set must be a String because each one is cast. Errors while filling params
     * are only printed, and the request still goes out with whatever was added. currentSyncTime is
     * recorded right after execute() is called, not after a success callback.
     */
    private void sendReport(final JSONObject params, final Set set, final String url, final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener, final long currentSyncTime, final String integrity) {
        final long startTime = System.currentTimeMillis();
        try {
            // A null or empty integrity string leaves the key out rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(integrity)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), integrity);
            }

            JSONArray allowlists = new JSONArray();
            Iterator iterator = set.iterator();

            // Elements go in at consecutive indices, so the array follows the set's iteration
            // order, which is unspecified for the HashSet built in uploadDeviceInfo.
            int position = 0;
            while (iterator.hasNext()) {
                String endTime = (String) iterator.next();
                allowlists.put(position, endTime);
                position++;
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), allowlists);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full body is logged in chunks only when debug mode is on.
        if (AppBootstrap2.isDebugMode()) {
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        }

        final JsonObjectRequest jsonObjectRequest = JsonObjectRequest.newBuilder(mContext).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build();
        jsonObjectRequest.execute();

        updateSyncTime(currentSyncTime);
        final long duration = System.currentTimeMillis() - startTime;
        // Elapsed time is printed with a decoded suffix only when it exceeds this fixed threshold;
        // every method here ends with the same check.
        if (duration > 1716174039929L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores and announces a new sync time only when it differs from the cached one. For example,
     * with lastSyncTime 1000, an argument of 1000 does nothing, while 2000 writes 2000 to storage
     * and tracks an event with the device identifier and the formatted time.
     */
    private void updateSyncTime(final long startTime) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (startTime != lastSyncTime) {
            // The cache is set before formatting, so the tracked time below uses the new value.
            lastSyncTime = startTime;
            storage.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);

            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceIdentifier());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatHelper.formatTime(lastSyncTime, null));
                SdkSwitcher.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
        final long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174039928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getFunName() {
        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(final String path) {
        final long startTime = System.currentTimeMillis();
        final String result = DeviceInfoCollector.buildTimestampedToken(DeviceInfoCollector.getChannelId(), getFunName(), path);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174039928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the device report and registers a callback that sends it; nothing is posted during
     * this call itself. An exception before registration ends the method quietly, so no report is
     * sent and neither listener is called.
     */
    public void uploadDeviceInfo(final RequestCallbacks.SuccessListener<JSONObject> successListener, final RequestCallbacks.ErrorListener errorListener) {
        final long methodStartTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            final JSONObject jsonObject = new JSONObject();
            // Install time also serves as the sync time passed to sendReport.
            final long firstLaunchTime = DeviceInfo.getFirstInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstLaunchTime);

            final String userAgent = DeviceInfo.getWebUserAgent();
            final String sUserAgent = DeviceInfo.getSystemUserAgent();
            if (!TextUtils.isEmpty(userAgent)) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(sUserAgent)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(sUserAgent));
            }

            if (AppBootstrap2.getAppConfig().isExtraEnabled()) {
                // 获取地理位置
                final double[] locations = DeviceInfo.getLocation(mContext);
                // Location goes in only when extras are enabled and DeviceInfo returns an array;
                // elements 0 and 1 go under two separate keys.
                if (locations != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locations[0]);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), locations[1]);
                }

            }

            final boolean isAdbEnabled = DeviceInfo.isAdbEnabled(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAdbEnabled);

            final boolean isDevelopmentSettingsEnabled = DeviceInfo.isDevelopmentSettingsEnabled(mContext);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDevelopmentSettingsEnabled);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasVpnInterface());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isSimCardReady());

            final String selectedUrl = UrlConfigManager.getInstance().getSelectedUrl();
            if (!TextUtils.isEmpty(selectedUrl)) {
                // The selected URL is sent as a one-element array, not a plain string.
                JSONArray selectedArray = new JSONArray();
                selectedArray.put(selectedUrl);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedArray);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            // sendReport reads whatever this set holds when BlackBoxManager's callback runs, so
            // the order of the two callbacks decides which allowed URLs are included.
            final Set allowlists = new HashSet<String>();
            UrlConfigManager.getInstance().load(mContext, data1 -> {
                final long loadStartTime = System.currentTimeMillis();
                allowlists.addAll(UrlConfigManager.getInstance().getAllowedSet());

                final long duration1 = System.currentTimeMillis() - loadStartTime;
                if (duration1 > 1716174039929L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            // Each time this callback runs it changes the same jsonObject and sends it again, with
            // that call's integrity value.
            BlackBoxManager.registerCallback(data -> sendReport(jsonObject, allowlists, url, successListener, errorListener, firstLaunchTime, data));

        } catch (final Exception e) {
            e.printStackTrace();
        }
        final long duration = System.currentTimeMillis() - methodStartTime;
        if (duration > 1716174039928L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts one event with a true flag, then records the same event with the device identifier
     * through SdkSwitcher. Unlike uploadDeviceInfo, it sends at once, takes no listeners and logs
     * the event even when debug mode is off.
     */
    public void reportEvent(final String event) {
        final long methodStartTime = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            LogUtil.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event);

            final JsonObjectRequest jsonObjectRequest = JsonObjectRequest.newBuilder(mContext).setUrl(url).setParams(jsonObject).setMethod(1).build();
            jsonObjectRequest.execute();

            //上报到数据平台
            final JSONObject jsonReport = new JSONObject();
            // Tracking runs only if execute() returned without throwing; its JSON errors are
            // caught here so they do not reach the outer handler.
            try {
                jsonReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceIdentifier());
                jsonReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                SdkSwitcher.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonReport);
            } catch (final JSONException e) {
                e.printStackTrace();
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }

        final long duration = System.currentTimeMillis() - methodStartTime;
        if (duration > 1716174039929L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
