/*
 * Builds the H5 and router paths for the drama module and opens pages through ARouter. The
 * prefixes and page paths are computed once, when the object is first used, from the channel and
 * debug flags in DeviceInfoBuilder and DebugConfig. URLs that carry the version name are built
 * again on each call. The jump methods first ask OperateModeUtil for the operate mode. For the
 * withdraw flow they then ask DataCenter for the user marker, withdraw info and balance. The
 * result is either a route to a page with a path string and boolean extras, or the
 * DramaCommonWebView dialog.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AppConstants5
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.TrackingEvents

object DramaRouterPath {

    /**
     * These two must stay declared before the path vals. Kotlin runs property initializers top to
     * bottom, so resolvePrefix() would read them before they are set if they moved below basePath.
     */
    private val debugPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val releasePrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each of these three calls resolvePrefix() once, at initialisation. The channel seen at that
     * moment stays baked into them for the life of the process.
     */
    private val basePath = resolvePrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val mainPath =resolvePrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants5.PATH_SUFFIX
    private val withdrawPath = resolvePrefix() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants5.PATH_SUFFIX

    /**
     * Prefix picked by the current channel.
     */
    private fun resolvePrefix(): String {
        return if (DeviceInfoBuilder.isTestChannel()) releasePrefix else debugPrefix
    }

    /**
     * Each id-based path is fixed at first use of the object. It comes from getIdPrefix with the
     * debug flag read at that moment, so later changes to DebugConfig leave these values as they
     * are.
     */
    private val shopPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val accountPath = "${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val loginPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val cashPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val settingsPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val adPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val orderPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val defaultPath ="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    private val taskPath="${DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

    /**
     * Resolves the page path for the current operate mode and passes it to [callback].
     */
    fun checkPageState(callback: (String) -> Unit) {
        // The path reaches the caller only through callback, via the wrapper handed to
        // getOperateMode, never as a return value.
        OperateModeUtil.getInstance().getOperateMode(FuLiPageCallback(callback))
    }

    /**
     * Address of the floating cash H5.
     */
    val DRAMA_CASH_PATH: String
        get() = cashPath

    /**
     * Opens the membership (inner purchase) page.
     */
    fun jumpToVip(activity: Activity) {
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").navigation(activity)
    }

    /**
     * Builds the URL from defaultPath. An empty dataType gives defaultPath alone. Any other value
     * goes after a decoded piece, so dataType "x" gives defaultPath, then that piece, then x. The
     * URL and a true flag go to the route as extras.
     */
    fun openOrderPage(dataType: String) {
        val json = if (!TextUtils.isEmpty(dataType)) {
            "${defaultPath}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dataType"
        } else {
            defaultPath
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * The call chain is jumpToWithdrawDefault, then jumpToWithdraw(activity, false), then
     * jumpToWithDrawShowGuide(activity, false, false), so neither the guide nor the ad suffix is
     * used.
     */
    fun jumpToWithdrawDefault(mActivity: Activity?) {
        jumpToWithdraw(mActivity, false)
    }

    /**
     * Passes isWithdrawDialogShow as showGuide and always sends needAd as false.
     */
    fun jumpToWithdrawWithAd(mActivity: Activity?, isWithdrawDialogShow: Boolean) {
        jumpToWithDrawShowGuide(mActivity, isWithdrawDialogShow, false)
    }

    fun jumpToWithdraw(mActivity: Activity?, isMatch: Boolean) {
        jumpToWithDrawShowGuide(mActivity, false, isMatch)
    }

    /**
     * Opens the withdraw flow according to the operate mode and the user mode.
     */
    fun jumpToWithDrawShowGuide(
        activity: Activity?,
        showGuide: Boolean,
        needAd: Boolean
    ) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                // Mode 5 skips every DataCenter lookup. It records a launch event and opens the
                // shop path with a suffix, and it ignores activity, showGuide and needAd.
                5 -> {
                    TrackingEvents.trackLaunch()
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), getShopPath() +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        .navigation()
                }

                else -> {
                    // Every other mode depends on the user marker from DataCenter, and all later
                    // steps run inside its callback.
                    DataCenter.getInstance().getUserMode2 { marker ->
                        if (null != marker) {
                            // A marker that DataCenter already contains goes straight to the order
                            // page.
                            if (DataCenter.getInstance().containsMarker(marker)) {
                                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    .withString(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        getOrderPath()
                                    )
                                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                    .navigation()
                            } else {
                                // Only a lottery marker with a non-null activity reaches the
                                // dialog. Any other marker, or a null activity, ends here with no
                                // navigation at all.
                                if (DataCenter.getInstance().isLotteryVersion(marker)) {
                                    if (null != activity) {
                                        if (!showGuide) {
                                            // Without the guide, the dialog opens with null
                                            // params.
                                            DramaCommonWebView.getDialogController()
                                                .show(activity, null)
                                        } else {
                                            // With the guide, the dialog flag depends on the
                                            // withdraw info and the balance, fetched one after the
                                            // other in nested callbacks.
                                            DataCenter.getInstance().getWithdrawInfo { withdrawInfo ->
                                                if (null == withdrawInfo) {
                                                    // No withdraw info means the dialog gets the flag as
                                                    // false, and the balance is not fetched.
                                                    DramaCommonWebView.getDialogController().show(
                                                        activity,
                                                        JSONObject().apply {
                                                            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                                        }
                                                    )
                                                } else {
                                                    DataCenter.getInstance().getBalanceInfo {
                                                        // The flag is false when the withdraw amount is
                                                        // greater than the shown balance. For example, an
                                                        // amount of 10 against a balance of 5 gives false,
                                                        // and an amount of 3 against a balance of 5 gives
                                                        // true.
                                                        if (NumberUtils.isGreater(
                                                                withdrawInfo.amount,
                                                                it.showBalance
                                                            )
                                                        ) {
                                                            DramaCommonWebView.getDialogController().show(
                                                                activity,
                                                                JSONObject().apply {
                                                                    put(
                                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                                        false
                                                                    )
                                                                }
                                                            )
                                                        } else {
                                                            DramaCommonWebView.getDialogController().show(
                                                                activity,
                                                                JSONObject().apply {
                                                                    put(
                                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                                        true
                                                                    )
                                                                }
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else {
                            // A null marker routes to the ad path, and needAd appends a decoded
                            // suffix to it.
                            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    if (needAd) {
                                        getAdPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    } else {
                                        getAdPath()
                                    }
                                )
                                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                .navigation()
                        }
                    }
                }
            }
        }
    }
    /**
     * The version name is read from ComponentManager on every call and appended, so the URL tracks
     * the running app version. Two boolean extras go with it, false then true.
     */
    fun navigateToWithdrawPage() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawPath +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getAppInfo().getVersionName()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Same shape as navigateToWithdrawPage, but built on mainPath, which already ends with
     * AppConstants5.PATH_SUFFIX.
     */
    fun navigateToMainPage() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), mainPath +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getAppInfo().getVersionName()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Assembled on each call from basePath, a decoded piece, AppConstants5.PATH_SUFFIX, another
     * piece, and then the current version name.
     */
    fun getComponentPath(): String {
        return basePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppConstants5.PATH_SUFFIX +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getAppInfo().getVersionName()
    }

    fun getOrderPath(): String {
        return orderPath
    }

    fun getMainPath(): String {
        return mainPath
    }

    fun getCashPath(): String {
        return cashPath
    }

    fun getTaskPath(): String {
        return taskPath
    }

    /**
     * Appends path to taskPath after a decoded piece and returns a new string; the stored taskPath
     * is unchanged.
     */
    fun buildTaskPath(path: String): String {
        return taskPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + path
    }

    fun getShopPath(): String {
        return shopPath
    }

    fun getDefaultPath(): String {
        return defaultPath
    }

    fun getAccountPath(): String {
        return accountPath
    }

    fun getLoginPath(): String {
        return loginPath
    }

    fun getDebugPrefix(): String {
        return debugPrefix
    }

    fun getBasePath(): String {
        return basePath
    }

    fun getWithdrawPath(): String {
        return withdrawPath
    }

    fun getAdPath(): String {
        return adPath
    }

    fun getReleasePrefix(): String {
        return releasePrefix
    }

    fun getSettingsPath(): String {
        return settingsPath
    }
}
