/*
 * Reports a numeric code to the statistics service, keeping the last successfully reported code in
 * memory and in MMKV. A code is sent only when it is greater than the stored one. The stored value
 * changes only after the server call succeeds, so a failed report can be sent again.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object RewardReporter {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    const val CODE_ERROR: Int = -1
    const val CODE_FAILED: Int = -2
    const val CODE_EXPIRED: Int = -3
    const val CODE_UNKNOWN: Int = -4

    /**
     * -5 means nothing is loaded or stored; it is lower than every code constant, so the first
     * report of any of them passes the check.
     */
    private var cachedReportedCode: Int = -5

    private fun saveReportedCode(code: Int) {
        cachedReportedCode = code
        var mmkv = MMKV.defaultMMKV()
        // When defaultMMKV gives null, the value is kept only in memory.
        mmkv?.putInt(KEY, code)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    private fun loadReportedCode(): Int {
        // MMKV is read only while the cache holds the sentinel, so a missing key or a stored -5
        // causes a reread on every call.
        if (cachedReportedCode == -5) {
            var mmkv = MMKV.defaultMMKV()
            cachedReportedCode = if (mmkv == null) -5 else mmkv.getInt(KEY, -5)
        }
        return cachedReportedCode
    }

    public fun reportCode(code: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadReportedCode()
        //进行处理，防止重复上报服务起接口
        if (code <= loadReportedCode()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Reached only when code exceeds the stored one; for example, after -2 is saved, -3
            // and -2 are skipped while -1 is sent.
            try {
                // Success and error arrive later through the callbacks; the catch covers only
                // exceptions thrown while issuing the request.
                StatisticNetModel.getInstance().reportCode(code, {
                    onReportSuccess(code, it)
                }, {
                    onReportError(code, it)
                })
            } catch (e: Exception) {
                e.stackTrace
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
            }
        }

    }

    private fun onReportSuccess(code: Int, json: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // Saved only on success, so the same code reported twice before the first reply can be
        // sent twice.
        saveReportedCode(code)
    }

    /**
     * Nothing is saved on error, so the next reportCode call with this code sends it again.
     */
    private fun onReportError(code: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

}
