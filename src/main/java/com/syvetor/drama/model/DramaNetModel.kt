/*
 * Builds and sends this module's POST requests through one shared singleton. Each public method
 * builds a URL with DeviceInfoBuilder.buildSignature, starts from a device-info object from
 * buildFullInfo, adds its own fields and passes the object through wrapPayload before sendRequest
 * picks the HTTP client. Some methods put their fields straight onto the device-info object.
 * Others first serialise them into an inner object, encrypt it with signParams and store the
 * cipher text next to the createTime used as its third argument. The debug flag is read afresh for
 * each of the three builder calls.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.AppHelper
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.JsonHttpClient
import unnamed.RequestCallbacks.ErrorListener
import unnamed.RequestCallbacks.SuccessListener
import unnamed.SignedHttpClient
import unnamed.StringDecoder
import unnamed.TicketRequestInfo
import unnamed.UserPrefs

/**
 * The application context from AppHelper is handed to BaseApi, and buildFullInfo reads it back as
 * this.context on every request.
 */
class DramaNetModel : BaseApi(AppHelper.getApplication()) {

    companion object {
        /**
         * The default synchronized mode of lazy builds the instance once, even when the first
         * calls to getInstance come from several threads at once.
         */
        private val dramaNetModel by lazy { DramaNetModel() }
        fun getInstance(): DramaNetModel = dramaNetModel

        /**
         * postTypeCode sends its result and error here, not to a caller-supplied listener.
         */
        private fun handleVolleyError(errorStr: VolleyError) {
        }

        private fun handleResponse(response: JSONObject?) {
        }

        /**
         * requestTypeWithValue uses this pair of handlers in the same way as postTypeCode uses the
         * pair above.
         */
        private fun handleVolleyErrorQuietly(error: VolleyError) {
        }

        private fun handleResponseQuietly(response: JSONObject?) {
        }
    }

    // Encrypts the payload with the user's key; returns "" when there is no key or encryption fails
    private fun signParams(data: String, timestamp: Long): String {
        // An empty payload short-circuits before the user service is read, so no key lookup
        // happens.
        if (TextUtils.isEmpty(data)) return ""
        val userInfo = ComponentManager.getInstance().getUserService()
            .getUserInfo()
        return if (!TextUtils.isEmpty(userInfo.secretKey)) {
            try {
                // The timestamp goes to encrypt as a decimal string, for example 1700000000000L
                // becomes "1700000000000". Each caller puts that same createTime beside the
                // result.
                AesCipher.encrypt(data, userInfo.secretKey, timestamp.toString())
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * The routing depends only on substrings of the URL, so the payload built by the caller is the
     * same whichever client posts it.
     */
    private fun sendRequest(
        url: String, data: JSONObject,
        successListener: SuccessListener<JSONObject>,
        errorListener: ErrorListener
    ) {
        // Both substring branches choose postSigned, and a URL that matches neither goes to
        // postEncodedJson.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            SignedHttpClient.postSigned(url, data, successListener, errorListener)
        } else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            SignedHttpClient.postSigned(url, data, successListener, errorListener)
        } else {
            JsonHttpClient.postEncodedJson(url, data, successListener, errorListener)
        }
    }

    fun postArray(
        jsonArray: JSONArray, successListener: SuccessListener<JSONObject>,
        errorListener: ErrorListener
    ) {
        // This URL uses a decoded third segment rather than getServiceName().
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        // The caller's array is stored under a single key beside the device fields, and its
        // contents are sent without any check.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonArray)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    /**
     * The six arguments travel only inside the encrypted field, and none of them is added to the
     * device-info object as plain text.
     */
    fun reportEvent(
        permKey: String, appID: Int, record: Int, stabilityHash: String, stabilityAction: String, statementCount: Int,
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val requestUrl = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), permKey)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appID)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stabilityHash)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), stabilityAction)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), statementCount)

        val rootData = DeviceInfoBuilder.buildFullInfo(this.context)
        val createTime = System.currentTimeMillis()
        // The plain timestamp written on the next line is the same value that was passed to
        // signParams. If no key is available, the encrypted field is an empty string and the
        // request is still sent.
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(data.toString(), createTime))
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), createTime)
        DeviceInfoBuilder.wrapPayload(rootData, DebugConfig.isDebug()).let {
            sendRequest(requestUrl, it, successListener, errorListener)
        }
    }

    /**
     * No caller listener exists here, so the outcome of the request is not reported back to the
     * caller.
     */
    fun postTypeCode(code: Int) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, { p1 -> handleResponse(p1) }, { p1 -> handleVolleyError(p1) })
        }
    }

    fun fetchBasicInfo(
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        // Apart from wrapPayload, the request body is only the device-info object, with no extra
        // fields.
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun postTypeSeven(
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        // The constant 7 is fixed in this method, and it is the only field added to the device
        // info.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun postRecord(
        ticketRequest: TicketRequestInfo,
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        // This inner object is encrypted later. Its fields are never put on the device-info object
        // as plain text.
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketType)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketName)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketValue)
        // The code and level are sent together or not at all. A non-empty code with a null level
        // drops both. The level is converted with toInt before it is stored.
        if (!TextUtils.isEmpty(ticketRequest.ticketCode) && ticketRequest.ticketLevel != null) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketCode)
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketLevel.toInt())
        }
        // A note that is null or empty leaves out its key entirely, rather than sending a blank
        // value.
        if (!TextUtils.isEmpty(ticketRequest.ticketNote)) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketNote)
        }
        // The flag is always written, whatever the optional fields above contain.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ticketRequest.ticketFlag)

        val rootData = DeviceInfoBuilder.buildFullInfo(this.context)
        val createTime = System.currentTimeMillis()
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(data.toString(), createTime))
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), createTime)
        DeviceInfoBuilder.wrapPayload(rootData, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    /**
     * Several methods pass this value as the third argument to buildSignature, in place of a
     * decoded string.
     */
    override fun getServiceName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun requestTypeWithValue(value: Int) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        // Besides the caller's value, a constant 2 is added under a second key, and both are sent
        // in plain form.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            // The quiet handler pair receives the outcome, so the caller gets no callback.
            sendRequest(url, it, { p1 -> handleResponseQuietly(p1) }, { p1 -> handleVolleyErrorQuietly(p1) })
        }
    }

    fun requestType2(
        successListener: SuccessListener<JSONObject>,
                     errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        // The encrypted inner object holds only the constant 2, so the cipher text changes only
        // with the key and the timestamp.
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)

        val rootData = DeviceInfoBuilder.buildFullInfo(this.context)
        val createTime = System.currentTimeMillis()
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(data.toString(), createTime))
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), createTime)

        // This let chain does the same thing as the single wrapPayload call in the other methods.
        rootData.let {
            DeviceInfoBuilder.wrapPayload(it, DebugConfig.isDebug())
        }.let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun reportMetrics(
        metricType: Int, metricValue: Int, metricLevel: Int, secretKey: String?,
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), metricType)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), metricValue)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), metricLevel)
        // Here the timestamp is sent in plain form beside the metrics, with no encryption
        // involved.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A secretKey that is null or empty is left out, so the server only receives a key when
        // one is present.
        if (!TextUtils.isEmpty(secretKey)) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secretKey)
        }
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun fetchInitConfig(
        successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        // The structure matches fetchBasicInfo, but the URL is built from getServiceName() instead
        // of a decoded segment.
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun postStringList(
        list: List<String>, successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        // JSONArray copies the list in order. An empty list still sends an empty array under its
        // key.
        val dataArray = JSONArray(list)
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataArray)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    /**
     * The amount comes first and has a default, so omitting it means passing the listeners by
     * name. If it is given, it must be finite, because JSONObject.put throws JSONException for NaN
     * or infinity.
     */
    fun postAmount(
        amount: Double? = null, successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        val data = JSONObject()
        // The constant 1 is always present. With a null amount the inner object holds only that
        // field before encryption.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (amount != null) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        }

        val rootData = DeviceInfoBuilder.buildFullInfo(this.context)
        val createTime = System.currentTimeMillis()
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(data.toString(), createTime))
        rootData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), createTime)
        DeviceInfoBuilder.wrapPayload(rootData, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

    fun postFlagWithScore(
        flag: Boolean, successListener: SuccessListener<JSONObject>, errorListener: ErrorListener
    ) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        // The stored preference string is parsed as a Double. If parsing throws, amount stays 0.0.
        // For example, "12.5" gives 12.5, while "abc" gives 0.0.
        var amount = 0.0
        try {
            amount = UserPrefs.getInstance().prefString.toDouble()
        } catch (ignored: Exception) {
        }
        // Only strictly positive values are sent, so "0", "-3" and parse failures all leave the
        // amount key out.
        if (amount > 0) {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        }
        // The Boolean is sent as an integer: true becomes 1 and false becomes 0.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
             if (flag) 1 else 0)
        DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()).let {
            sendRequest(url, it, successListener, errorListener)
        }
    }

}
