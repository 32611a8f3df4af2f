package com.syvetor.basis.statistics

import org.json.JSONObject
import unnamed.AppHelper
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.JsonHttpClient
import unnamed.RequestCallbacks.ErrorListener
import unnamed.RequestCallbacks.SuccessListener
import unnamed.StringDecoder

/**
 * The statistics API of the app's own server (RewardReporter reports its reward code here),
 * built as DramaNetModel builds its requests; its path and service name are hidden like the app's others.
 */
class StatisticNetModel : BaseApi(AppHelper.getApplication()) {

    companion object {
        private val statisticNetModel by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = statisticNetModel
    }

    override fun getServiceName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun reportCode(code: Int, successListener: SuccessListener<JSONObject>, errorListener: ErrorListener) {
        val url = DeviceInfoBuilder.buildSignature(
            DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(), DebugConfig.isDebug()
        )
        val data = DeviceInfoBuilder.buildFullInfo(this.context)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        JsonHttpClient.postEncodedJson(url, DeviceInfoBuilder.wrapPayload(data, DebugConfig.isDebug()), successListener, errorListener)
    }
}
