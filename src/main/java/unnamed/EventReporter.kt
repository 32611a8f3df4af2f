/*
 * Sends analytics events through SensorsTracker, each carrying a JSON object from buildEvent with
 * a title, a numeric source code and the current AnalyticsReporter.isEnabled() result. Launch,
 * page and close reports go out at most once per process, guarded by atomic flags, while value,
 * boolean and flag reports are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter {

    private val launchSent = AtomicBoolean(false)
    private val openSent = AtomicBoolean(false)
    private val closeSent = AtomicBoolean(false)
    private val extraSent = AtomicBoolean(false)

    /**
     * Source codes used by callers are 1 launch, 2 page, 3 close, 4 boolean, 5 value and 6 flags;
     * on a JSONException the partly filled object is still returned.
     */
    private fun buildEvent(title: String, source: Int): JSONObject {
        val obj = JSONObject()
        try {
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsReporter.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj
    }

    fun reportPage(title: String) {
        // compareAndSet lets only the first caller across all threads send; later calls are
        // dropped even with a different title.
        if (openSent.compareAndSet(false, true)) {
            val obj = buildEvent(title, 2)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
        }
    }

    fun reportClose(title: String) {
        if (closeSent.compareAndSet(false, true)) {
            val obj = buildEvent(title, 3)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
        }
    }

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val obj = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
        }
    }

    fun reportValue(value: Int) {
        // Not gated, so repeated calls send repeated events; the title is a decoded prefix
        // followed by the number.
        val obj = buildEvent("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$value", 5)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
    }

    fun reportBoolEvent(value: Int, flag: Boolean) {
        val separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val suffix = if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val obj = buildEvent("$value$separator$suffix", 4)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
    }

    fun reportFlags(vipType: Int, open: Boolean, update: Boolean, guide: Boolean) {
        // For example, reportFlags(2, true, false, true) yields "2", the decoded separator, then
        // "true_false_true".
        val flag = "$vipType${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$open" + "_$update" + "_$guide"
        val obj = buildEvent(flag, 6)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
    }
}
