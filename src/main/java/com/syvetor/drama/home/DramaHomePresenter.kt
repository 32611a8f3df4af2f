/*
 * Backs the home view: most methods forward a `DataCenter` result straight to the matching view
 * callback. Account state goes through `loadUserInfo`, which reads user JSON cached in
 * `JsonMmkvStore` or fetches it from the account service and caches it. `handleUserInfo` then
 * reports the bound name. `userBound` keeps a bound name from being reported twice and stops
 * `requestUserInfo` from starting another login. A successful login is submitted and followed by
 * `loadUserInfo(false)`, so the fresh account data reaches the view.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.BasePresenter
import unnamed.DramaHomeView2
import unnamed.JsonMmkvStore
import unnamed.LoginCallback3
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserInfo3
import unnamed.UserInfo4
import unnamed.UserInfoCallback

class DramaHomePresenter() : BasePresenter {
    var view: DramaHomeView2? = null

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        view = null
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().loadDefaultDramaList {
            view?.dramaListHistoryCallback(it)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode2 {
            view?.userModeCallback(it)
        }
    }

    /**
     * Reports an unbound user as an empty name every time, but a bound name only on the change
     * from unbound to bound. For example, two bound results in a row call the view once; an
     * unbound result in between lets the next bound one report again.
     */
    private fun handleUserInfo(userInfo: UserInfo4) {
        if (userInfo.bindId.isNullOrEmpty()) {
            if (userBound) {
                userBound = false
            }
            view?.userBindInfoCallback("")
        } else {
            if (userBound) {
                return
            }
            userBound = true
            // Prefers `bindName` and falls back to `bindNickname` when it is null or empty.
            val userName = if (userInfo.bindName.isNullOrEmpty()) userInfo.bindNickname else userInfo.bindName
            view?.userBindInfoCallback(userName)
        }
    }

    /**
     * With `fromCache`, a stored entry is used only if its text is non-empty and parses to a
     * non-null object; otherwise the service is queried. The flag is also passed on to
     * `fetchUserInfo`.
     */
    fun loadUserInfo(fromCache: Boolean) {
        if (fromCache) {
            val jsonObject = JSONObject().apply {
                put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
            val localJson = JsonMmkvStore.readValue(jsonObject)
            if (!TextUtils.isEmpty(localJson)) {
                val userInfo = JSON.parseObject(localJson, UserInfo4::class.java)
                if (userInfo != null) {
                    handleUserInfo(userInfo)
                    return
                }
            }
        }

        val provider = ComponentManager.getInstance().getAccountService()
        provider.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(info: UserInfo4?) {
                // A null result stores nothing and leaves the view as it was.
                if (info == null) {
                    return
                }
                val jsonObject = JSONObject().apply {
                    put(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    put(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        JSONObject(JSON.toJSONString(info))
                    )
                }
                // Saved before handling, so a later cached load finds this account.
                JsonMmkvStore.saveValue(jsonObject)
                handleUserInfo(info)
            }

            // A failed fetch changes neither the store nor the view.
            override fun onFailure(msg: String?) {

            }
        }, fromCache)
    }

    /**
     * True once a bound name has been reported; it is reset only when a result without `bindId` is
     * handled.
     */
    private var userBound: Boolean = false

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode2 { mode ->
            val dataCenter = DataCenter.getInstance()
            // Experience and level are fetched only when the current user mode is a lottery
            // version.
            if (dataCenter.isLotteryVersion(mode)) {
                dataCenter.getUserExpAndLevel { exp, level ->
                    view?.userExpAndLevelCallback(exp, level)
                }
            }
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchRecommendedDefault {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    fun requestUserInfo() {
        // An already bound user is never sent through login again.
        if (userBound) {
            return
        }
        val context = AppHelper.getApplication()
        // Login needs the overlay permission; without it the user only gets a toast.
        if (!AppHelper.isOverlayAllowedFor(context)) {
            ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val userProvider = ComponentManager.getInstance().getAccountService()
        userProvider.login(context, object : LoginCallback3 {
            override fun onSuccess(info: UserInfo3?) {
                if (info == null) {
                    ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                fetchUserInfoFrom(context, info)
            }

            override fun onCancel() {
                ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onError(errorMessage: String?) {
                ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        })
    }

    private fun fetchUserInfoFrom(context: Context, info: UserInfo3) {
        val userProvider = ComponentManager.getInstance().getAccountService()
        // On success, reloads from the service rather than the cache, so the newly bound account
        // replaces any stale stored entry.
        userProvider.submitLogin(info ,{
            loadUserInfo(false)
        },{
            ToastUtil.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    }
}
