/*
 * Loads the signed-in user's profile, either from a local JSON key-value store or from the account
 * service, and runs a login flow that ends in a fresh profile load. With caching on, a non-empty
 * stored entry is parsed and returned without asking the service. Otherwise the service result is
 * written back to the store before the callback sees it. After a successful login and submit,
 * loginThenLoad calls loadUserInfo with caching off, so the caller receives a newly fetched
 * profile. One lazily created instance is shared through the companion's instance property.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.JsonMmkvStore
import unnamed.LoginCallback3
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserInfoCallback

class UserCenter {
    /**
     * When a stored entry is used, the callback runs directly on the calling thread before this
     * method returns; useCache is also passed on to fetchUserInfo.
     */
    fun loadUserInfo(useCache: Boolean, callback: ((UserInfo4?) -> Unit)?) {
        if (useCache) {
            val cacheQuery = JSONObject()
            cacheQuery.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonMmkvStore.readValue(cacheQuery)
            // A missing or empty stored value falls through to the service fetch.
            if (!TextUtils.isEmpty(cached)) {
                val userInfo = JSON.parseObject(cached, UserInfo4::class.java)
                callback?.invoke(userInfo)
                return
            }
        }
        com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAccountService().fetchUserInfo(
            object : UserInfoCallback {
                override fun onSuccess(userInfo: UserInfo4?) {
                    // A null profile is neither stored nor delivered, so the callback is not
                    // invoked in that case.
                    userInfo?.let {
                        val cacheEntry = JSONObject()
                        cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // The profile is serialized with fastjson and wrapped as a JSONObject, so
                        // it is stored as a nested object rather than as a string.
                        cacheEntry.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(it)))
                        JsonMmkvStore.saveValue(cacheEntry)
                        callback?.invoke(userInfo)
                    }
                }
                override fun onError(message: String?) {
                }
            }, useCache
        )
    }

    fun loginThenLoad(callback: ((UserInfo4?) -> Unit)?) {
        // Without overlay permission a toast is shown and the callback is never invoked.
        if (!AppHelper.isOverlayAllowedFor(AppHelper.getApplication())) {
            ToastUtil.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAccountService().login(
            AppHelper.getApplication(),
            object : LoginCallback3 {

                // Cancel and error both end the flow by delivering null to the callback.
                override fun onCancel() {
                    ToastUtil.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

                override fun onSuccess(userInfo: UserInfo3?) {
                    // A null login result only shows a toast; the callback is not invoked.
                    userInfo ?: run {
                        ToastUtil.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }
                    // On success the profile is reloaded with caching off, so any stale stored
                    // entry is replaced.
                    com.syvetor.basis.componentprovider.ComponentManager.getInstance().getAccountService().submitLogin(
                        userInfo,
                        { loadUserInfo(false, callback) }, ::reportLoginFailure
                    )
                }

                override fun onError(message: String?) {
                    ToastUtil.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }

                private fun reportLoginFailure(e: VolleyError) {
                    ToastUtil.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        )
    }

    companion object {
        private val encodedValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MODE_FIRST: Int = 1
        const val MODE_SECOND: Int = 2
        /**
         * lazy uses synchronized initialization by default, so concurrent first reads of instance
         * create only one UserCenter.
         */
        private val dataCenterLazy = lazy { UserCenter() }
        /**
         * 6 * 5000 gives 30,000 ms, that is 30 seconds.
         */
        private const val timeoutMs: Long = 6 * 5000L
        val instance: UserCenter
            get() = dataCenterLazy.value
        private const val TEN_MINUTES_MS = 10 * 60 * 1000L  // 10分钟转换为毫秒
        private const val LONG_MAX = 9223372036854775807L
        private const val LONG_MIN = Long.MIN_VALUE
    }
}
