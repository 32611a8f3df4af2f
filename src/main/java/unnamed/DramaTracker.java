/*
 * Sends analytics events through the SensorsDataAPI shared instance, each built as a JSONObject.
 * buildProperties gives every event an action type, a description and some cached user fields;
 * public methods then add drama, popup, ad or price fields before sendEvent. A red packet price
 * reported before markReadyAndFlush is held in static state and sent once that method runs; reset
 * clears that state. Any JSONException while building an event is caught and that event is dropped
 * without notice.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点统计
 */
public class DramaTracker {
    /**
     * Set by markReadyAndFlush and cleared by reset; while false, trackRedpacketPrice stores its
     * price instead of sending.
     */
    private static AtomicBoolean popupReady = new AtomicBoolean(false);
    /**
     * True while a held price waits to be sent; compareAndSet in markReadyAndFlush makes sure the
     * held price is sent at most once per flush.
     */
    private static AtomicBoolean redpacketPending = new AtomicBoolean(false);
    /**
     * Only the latest held price is kept: prices 1.5 then 2.0 reported before markReadyAndFlush
     * send one type-4 event with 2.0.
     */
    private static double pendingRedpacketPrice = 0;

    public static void trackDramaItemEvent(DramaItem dramaItem) {
        try {
            // attachDramaInfo returns the same object it was given, which lets this nest inside
            // sendEvent; a null dramaItem sends the event without drama fields.
            sendEvent(attachDramaInfo(buildProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException e) {
        }
    }

    public static void trackEvent14() {
        try {
            sendEvent(buildProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    public static void trackEvent2() {
        try {
            sendEvent(buildProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    /**
     * 埋点1
     */
    public static void markReadyAndFlush() {
        // The type-1 event is sent before popupReady is set, so a held red packet event (type 4)
        // follows it.
        try {
            sendEvent(buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }

        popupReady.set(true);
        // Example: trackRedpacketPrice(1.5) earlier stored 1.5; here the flag flips true to false
        // and the recursive call now sees popupReady true and sends 1.5.
        if (redpacketPending.compareAndSet(true, false)) {
            trackRedpacketPrice(pendingRedpacketPrice);
        }
    }
    //红包埋点
    public static void trackRedpacketPrice(double redpacketPrice) {
        // Holds the price until markReadyAndFlush instead of sending now.
        if (!popupReady.get()) {
            pendingRedpacketPrice = redpacketPrice;
            redpacketPending.set(true);
            return;
        }
        try {
            JSONObject properties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(properties);
        } catch (JSONException e) {
        }

    }

    /**
     * Builds the fields common to all events: description, numeric action type and the
     * stored-default flag from UserPrefs, plus two optional cached values.
     */
    private static JSONObject buildProperties(int actionType, String actionDes) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionDes);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserPrefs.getInstance().isDefaultValueStored());
        UserProfileData indexCacheData = DataCenter.Companion.getInstance().getDramaIndexByCache();
        // The balance field is left out when there is no cached index data or balance info.
        if (indexCacheData != null && indexCacheData.balanceInfo != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), indexCacheData.balanceInfo.balance);
        }
        int baozi = DataCenter.Companion.getInstance().getCachedIntValue();
        // Zero or negative cached values are left out, so 0 never appears in the event.
        if (baozi > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baozi);
        }
        return properties;
    }

    public static void trackEvent11() {
        try {
            sendEvent(buildProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event goes out under the same decoded event name; the action type field tells the
        // events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        // Only builds a formatted string of the properties in debug builds; nothing is sent from
        // this branch.
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tips = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logInfo = tips + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackDramaStatus(DramaItem dramaItem) {
        try {
            JSONObject properties = buildProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackEvent13() {
        try {
            sendEvent(buildProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
        }
    }

    private static JSONObject attachDramaInfo(JSONObject properties, DramaItem dramaItem) throws JSONException {
        // A null dramaItem or properties leaves the object unchanged; the id is stored as a
        // string.
        if (dramaItem != null && properties != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getName());

        }
        return properties;
    }

    public static void trackPopupButtonClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            // Popup button clicks use action type 51, popup shows use 50; both carry drama fields
            // when a drama is given.
            JSONObject properties = buildProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPopupEvent(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = buildProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            attachDramaInfo(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Shares action type 12 with trackAdPosClose but adds a time field.
     */
    public static void trackAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The long is turned into a string, passed to NumberUtils.divideString with a decoded
            // divisor and 1, and the quotient is formatted before storing.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtils.formatNumberString(NumberUtils.divideString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackAdPosClose(String adposId, String adCloseState) {
        try {
            JSONObject properties = buildProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns to the not-ready state and drops any held price, so a later markReadyAndFlush sends
     * no red packet event.
     */
    public static void reset() {
        popupReady.set(false);
        redpacketPending.set(false);
        pendingRedpacketPrice = 0;
    }
}
