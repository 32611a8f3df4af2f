/*
 * Loads an ad for a placement and publishes its eCPM, stored as duration, to one waiting observer.
 * When the ad loads, a non-empty debug override is used if debugging is on. Otherwise the value
 * comes from the loaded ad info or falls back to 0.0, and a failure publishes 0.0. updateDuration
 * stores the value under a lock and marks it ready. observeDuration answers at once if a value is
 * ready, or stores itself as the callback, so either call may come first.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressTracker private constructor() {

    /**
     * The single instance is created when this holder is first accessed, and sharedInstance
     * exposes it.
     */
    object SharedHolder {
        val instance = ProgressTracker()
    }

    companion object {
        val sharedInstance = SharedHolder.instance
    }


    private var duration: Double = 0.0
    private var durationCallback: ((Double) -> Unit)? = null
    /**
     * Set by the first publish and never reset, so any later observer receives the stored value at
     * once.
     */
    private val ready = AtomicBoolean(false)
    private val lock = Any()


    private var timer: AdController? = null


    /**
     * 定义有权限访问的状态码
     *
     * @param code 状态码
     * @return 是否有权限
     */
    fun isAccessAllowed(code: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isCode4(code) || userUtil.isCode9(code) || userUtil.isCode13(code)
                || userUtil.isCode11(code) || userUtil.isCode12(code) || userUtil.isCode10(code)
                || userUtil.isCode14(code) || userUtil.isCode15(code)
    }

    /**
     * 开始跟踪值
     *
     * @param context 上下文
     * @param placementId key
     */
    fun startTracking(context: Context, placementId: String) {
        val adConfig = AdConfig()
        adConfig.context = context
        adConfig.placementId = placementId
        // The listener reads the timer field when the ad loads, so a later startTracking changes
        // which controller's ad info it sees.
        timer = AdController(adConfig)
        timer!!.setListener(object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                val valueEcpm: Double
                if (DebugConfig.isEnabled()) {
                    val ecpm: String = DramaDebug.getEcpm()
                    if (ecpm.isNotEmpty()) {
                        valueEcpm = ecpm.toDouble()
                        updateDuration(valueEcpm)
                        // The log message is built but not written out
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + valueEcpm
                        return
                    }
                }
                valueEcpm = timer?.adInfo?.ecpm ?: 0.0
                updateDuration(valueEcpm)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                updateDuration(0.0)
            }
        })
        timer!!.loadWithTimeout(20000L)
    }


    /**
     * Observe the duration
     *
     * @param callback The closure to call when duration is updated
     */
    fun observeDuration(callback: (Double) -> Unit) {
        synchronized(lock) {
            if (ready.get()) {
                callback(duration)
            } else {
                // Only one callback is kept, so a second observer arriving before a value is ready
                // replaces the first.
                durationCallback = callback
            }
        }
    }

    /**
     * Update the duration
     *
     * @param value The new duration value
     */
    fun updateDuration(value: Double) {
        synchronized(lock) {
            duration = value
            ready.set(true)
            // The callback is kept after it runs, so every later update calls it again while the
            // lock is still held.
            durationCallback?.invoke(duration)
        }
    }
}
