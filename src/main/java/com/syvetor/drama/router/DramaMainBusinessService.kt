package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.web.DramaWebInterface
import com.syvetor.web.view.QuanWebView
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdSdkInit
import unnamed.AdStackManager
import unnamed.AdWorker
import unnamed.AppConfig
import unnamed.AppHelper
import unnamed.AppHelper2
import unnamed.AppUsageStore
import unnamed.BannerHolder
import unnamed.BusinessListener
import unnamed.ChannelReader
import unnamed.ComplianceReporter
import unnamed.DateFormatter
import unnamed.DebugConfig
import unnamed.DramaTracker
import unnamed.EnvironmentChecker
import unnamed.ExitCallback
import unnamed.MainEvent
import unnamed.MainThreadRunner
import unnamed.PermissionCallback
import unnamed.PlayProgressCache
import unnamed.RouteInfo
import unnamed.StringDecoder
import unnamed.UserPrefs
import unnamed.ValueHolder
import unnamed.WindowHelper

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 主进程业务服务实现
 * 职责：
 * 1. 管理 App 生命周期 (前后台切换)
 * 2. 处理内购页跳转
 * 3. 处理路由跳转与 Fragment 容器
 * 4. 管理通知栏展示
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    // region Member Variables

    /**
     * 安排重新启动的时间 (elapsedRealtime)，-1 表示没有记录
     */
    private var lastSplashTime = -1L
    
    /**
     * 退出拦截是否进行中
     */
    private var exitPending = false
    private var exitRunnable: ExitCallback? = null
    
    /**
     * 是否暂停 (后台)
     */
    private var paused = false
    
    /**
     * 标记 sticky event 是否已发送
     */
    private var stickyPosted = false
    
    /**
     * 启动页 URL
     */
    private var pendingUrl: String? = null
    
    /**
     * 启动延迟任务
     */
    private var launchRunnable: Runnable? = null

    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // endregion

    // region Getters

    override fun getChannelTag(): String {
        return if (ChannelReader.getChannel(AppHelper.getApplication()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }
    
    override fun getDeviceTag(): String? = null
    
    override fun getAdSourceTag(): String? = null
    
    override fun getDefaultUrl(): String? = null
    
    override fun getHomeFlag(): Boolean? = null

    override fun isDarkModeSupported(): Boolean {
        return false
    }

    override fun isMainBusinessEnabled(): Boolean {
        return true
    }

    // endregion
    
    // region Lifecycle & Init
    
    override fun init(context: Context?) {
        // the drama module's JavaScript bridge goes into every H5 page
        QuanWebView.registerWebInterface(DramaWebInterface::class.java)
    }
    
    override fun initAdModule() {
        val app = AppHelper.getApplication()
        
        AdSdkInit.Builder(app)
            .setAppId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        AdSdkInit.initialize()
    }
    
    override fun initVideoPlayer() {
        DramaTracker.reset()
        val config = VideoViewConfig.newBuilder()
            .setLogEnabled(DebugConfig.isEnabled())
            .setPlayerFactory(IjkPlayerFactory.create())
            .setRenderViewFactory(TextureRenderViewFactory.create())
            .setProgressManager(PlayProgressCache.getInstance())
            .build()
        VideoViewManager.setConfig(config)
    }
    
    override fun onPrivacyChanged(isAccepted: Boolean) {
    }
    
    override fun onUserInfo(data: JSONObject?) {
    }

    override fun registerListener(listener: BusinessListener?) {
    }
    
    override fun shouldSkipCheck(arg: String?): Boolean {
        return !UserPrefs.getInstance().shouldShowAd()
    }
    
    override fun captureLaunchUrl(activity: Activity?, intent: Intent?) {
        stickyPosted = false
        val intentUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        pendingUrl = intentUrl
    }
    
    override fun onActivityCreated(activity: Activity?) {
        if (!stickyPosted) {
            Handler(Looper.getMainLooper()).post { postPendingRouteEvent(this) }
            stickyPosted = true
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
    
    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // endregion
    
    // region Ad Logic
    
    override fun onAdLoaded(loader: AdWorker?) {
        super.onAdLoaded(loader)
        val config = loader?.adConfig
        val reportKey = config?.position
        DramaTracker.trackAdPosClose(reportKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    
    /**
     * 广告展示回调
     * 触发广告统计业务
     */
    override fun onAdShown(loader: AdWorker?) {
        super.onAdShown(loader)
        val config = loader?.adConfig
        val reportKey = config?.position
        DramaTracker.trackAdPosClose(reportKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    
    /**
     * 延迟 1 秒安排重新启动应用
     */
    fun showSplashAdIfNeeded() {
        if (launchRunnable == null) {
            launchRunnable = Runnable {
                scheduleExactAlarm(this@DramaMainBusinessService)
            }
        }
        MainThreadRunner.removeCallbacks(launchRunnable)
        MainThreadRunner.postDelayed(launchRunnable, 1000L)
    }
    
    // endregion
    
    // region Lifecycle Hooks
    
    /**
     * 应用进入后台
     * - 停止通知栏更新
     * - 检查是否需要跳转到内购页
     * - 检测重启后是否快速回来
     */
    override fun onEnterBackground() {
        paused = true
        
        // 取消通知栏更新
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        
        jumpToDramaInnerBuyActivity()
        
        // 3秒内快速回来，视为快速重开
        if (lastSplashTime != -1L && SystemClock.elapsedRealtime() - lastSplashTime <= 3000L) {
            DramaTracker.trackEvent14()
            lastSplashTime = -1L
        }
    }
    
    /**
     * App 回到前台
     * - 延迟恢复通知栏更新
     * - 记录回到前台的时间
     * - 开屏广告后按条件安排重新启动
     */
    override fun onAppForeground() {
        super.onAppForeground()
        paused = false
        
        // 恢复通知栏更新
        if (UserPrefs.getInstance().isFlagSetDefaultFalse()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({ showNotificationIfNotPaused(this) }, 5000L)
        }

        val now = System.currentTimeMillis()
        val nowStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateFormatter.format(now)
        AppUsageStore.setTimestamp(now)
        val adRecord = AdStackManager.getInstance().peekAd()
        
        if (adRecord != null && adRecord.hasAdInfo() && adRecord.adInfo.getSourceType() == AInfoAdSourceType.SPLASH) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstance().hasGroupConfig()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val info = AppUsageStore.loadInfo()
                if (info != null) {
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.dayCount
                    
                    if (info.dayCount > 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (DebugConfig.isEnabled() && info.dayCount == 2) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            showSplashAdIfNeeded()
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        showSplashAdIfNeeded()
                    }
                }
            }
        }
    }
    
    override fun setupImmersiveStatusBar(activity: Activity) {
        // 启用全面屏和刘海屏全屏显示
        WindowHelper.applyFullScreenFixes(activity)

        // 隐藏系统状态栏
        BarUtils.setStatusBarVisibility(activity, false)

        // 设置导航栏颜色为白色
        val color = ContextCompat.getColor(activity, R.color.color_ffffff)
        BarUtils.setNavBarColor(activity, color)
    }
    
    override fun onActivityResumed(activity: Activity?) {
        if (UserPrefs.getInstance().shouldShowAd()) {
            DramaNotificationManagement.getInstance().showNotification()
        }
        val info = AppUsageStore.loadInfo()
        if (info != null && info.dayCount > 0) {
            UserUtil.setNewUser(false)
        }
        AppUsageStore.updateInfo()
    }
    
    override fun onSavedState(activity: Activity?, outState: Bundle?) {
    }
    
    override fun onActivityStop(activity: Activity?) {
    }
    
    // endregion
    
    // region Route & Intent
    
    override fun routeToFragment(activity: Activity?, routeInfo: RouteInfo?, callback: IMainBusinessService.FragmentCallback?) {
        if (UserPrefs.getInstance().shouldShowAd()) {
            if (routeInfo != null) {
                val path = routeInfo.path
                if (path != null && path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val obj1 = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                        .navigation()
                    if (obj1 is LayoutBaseFragment) {
                        callback?.onFragment(obj1)
                        return
                    }
                }
                val obj1 = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                if (obj1 is LayoutBaseFragment && callback != null) {
                    callback.onFragment(obj1)
                }
            }
        } else {
            if (routeInfo != null) {
                val url = routeInfo.url
                if (url != null) {
                    if (!url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        && !url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val obj = ARouter.getInstance().build(Uri.parse(routeInfo.url)).navigation()
                        if (obj is LayoutBaseFragment && callback != null) {
                            callback.onFragment(obj)
                        }
                    } else {
                        val obj2 = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeInfo.url)
                            .navigation()
                        if (obj2 is LayoutBaseFragment && callback != null) {
                            callback.onFragment(obj2)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 获取退出回调
     */
    override fun getExitCallback(): ExitCallback? = exitRunnable

    /**
     * 拦截退出：延迟跳转页面，并记录退出回调
     */
    override fun interceptExit(): Boolean {
        if (exitRunnable == null) {
            exitRunnable = ExitCallback { resetExitState(this) }
        }
        MainThreadRunner.runOnUiThreadDelayed({ navigateToMain() }, 100L)
        exitPending = true
        return true
    }
    
    override fun runAfterPermission(activity: Activity, callback: Runnable) {
        callback.run()
    }
    
    override fun prepareSplash() {
    }

    // endregion

    // region Page Navigation & Permissions
    
    /**
     * 请求权限并执行回调
     */
    override fun requestPermissionThen(callback: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            // 回调开始请求权限
            callback?.onPermissionRequest()
            DramaCheckPermissionActivity.requestPermission(DramaPermissionListener(callback))
        } else {
            callback?.onPermissionGranted()
        }
    }
    
    /**
     * 创建 Fragment 实例
     */
    override fun createFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }
    
    override fun showLoadingFor(activity: Activity?, onStart: Runnable?, onEnd: Runnable?) {
    }
    
    override fun resetStatusBar(activity: Activity) {
        // 恢复状态栏默认样式
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }
    
    /**
     * 按产品编号与渠道检查运行环境
     */
    override fun checkChannelFeature(): Boolean? {
        when (AppConfig.productCode) {
            274 -> {
                if (ChannelReader.getChannel(AppHelper.getApplication()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && EnvironmentChecker.matchesGroupF(AppHelper.getApplication())) {
                    return true
                }
                return null
            }
            275 -> {
                val channel = ChannelReader.getChannel(AppHelper.getApplication())
                if (channel != null) {
                    if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        if (EnvironmentChecker.matchesGroupF(AppHelper.getApplication())) {
                            return true
                        }
                        return null
                    } else if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        if (EnvironmentChecker.matchesGroupF(AppHelper.getApplication())) {
                            return true
                        }
                        return null
                    } else if (channel == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        if (EnvironmentChecker.matchesGroupF(AppHelper.getApplication())) {
                            return true
                        } else if (EnvironmentChecker.matchesGroupB(AppHelper.getApplication())) {
                            return true
                        }
                        return null
                    }
                }
                return null
            }
            else -> return null
        }
    }
    
    override fun getBannerHolder(): BannerHolder? = null
    
    override fun isSpecialChannelMatch(): Boolean {
        val context = AppHelper.getApplication()
        return EnvironmentChecker.matchesGroupE(context) && ChannelReader.getChannel(AppHelper.getApplication()).equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 当前渠道是否在固定的渠道列表中
     */
    override fun isWhitelistedChannel(): Boolean {
        val channel = ChannelReader.getChannel(AppHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return false
    }
    
    override fun isChannelBlocked(): Boolean = false
    
    override fun isAdBlocked(): Boolean = false
    
    // endregion

    // region Debug & Config
    
    override fun handleGroupTest(config: JSONObject?) {
        if (config != null) {
            val group = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (group != null) {
                UserGroupTestManager.getInstance().isEnabled = group.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                
                if (UserPrefs.getInstance().shouldShowAd()) {
                    if (UserGroupTestManager.getInstance().isEnabled) {
                        ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    ComplianceReporter.reportComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }
    
    override fun handleUserInfo(data: JSONObject?) {
        if (data != null) {
            val userInfo = data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (userInfo != null) {
                UserGroupTestManager.getInstance().region = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().channelName = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().userId = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().uuid = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().serverUrl = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().language = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().brand = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().groupTag = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().osVersion = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().sdkKey = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().appVersion = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().groupConfig = userInfo.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }
    
    override fun isTaskRoot(): Boolean = false
    
    override fun loadBooleanCallback(): ValueHolder<Boolean>? = null
    
    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun isNotificationEnabled(): Boolean {
        return false
    }
    
    override fun isPrivacyAccepted(): Boolean = false
    
    // endregion

    // region Helper Methods

    /**
     * 检查是否需要跳转内购页
     * 触发条件：
     * 1. 未处于退出拦截中且开关已打开
     * 2. 首次查询结果为 true 且符合测试组条件
     * 3. 二次查询结果为 false
     * 4. 距离上次记录时间 >= 配置间隔 (分钟)
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        if (exitPending) {
            return
        }
        
        if (UserPrefs.getInstance().isFlagSetDefaultFalse()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().isMemberUser { isVip ->
                if (isVip) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        
                        DataCenter.getInstance().checkNewUserWithDelay { isNewUser ->
                            if (!isNewUser) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                
                                val lastShowTime = AppUsageStore.getTimestamp()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val lastShowTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateFormatter.format(lastShowTime)
                                
                                val retryIntervalMinutes = UserGroupTestManager.getInstance().effectiveBucketSize()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val retryIntervalStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + retryIntervalMinutes
                                
                                val currentTime = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val currentTimeStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateFormatter.format(currentTime)
                                
                                if (currentTime - lastShowTime >= retryIntervalMinutes * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    
                                    ComponentManager.getInstance().getMainService().runWhenReady {
                                        MainThreadRunner.post {
                                            if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
                                                val activityList = ActivityUtils.getActivityList()
                                                val targetActivity = if (activityList.isNotEmpty()) {
                                                    if (activityList.size > 1) {
                                                        activityList[activityList.size - 2]
                                                    } else {
                                                        activityList[0]
                                                    }
                                                } else {
                                                    null
                                                }
                                                
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                
                                                ARouter.getInstance()
                                                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                    .navigation(targetActivity)
                                            }
                                        }
                                    }
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
    
    // endregion

    // region Static Handler Methods
    
    companion object {
        private val serviceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun postPendingRouteEvent(service: DramaMainBusinessService) {
            service.pendingUrl?.let { url ->
                EventBus.getDefault().postSticky(MainEvent(url))
            }
        }

        private fun navigateToMain() {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0)
                .navigation()
        }

        private fun scheduleExactAlarm(service: DramaMainBusinessService) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.trackEvent13()
            service.lastSplashTime = SystemClock.elapsedRealtime()

            val usageStore = AppUsageStore
            if (usageStore.isFlagSet()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    AppHelper2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName())
                } else {
                    val launchIntent = AppHelper.getApplication().packageManager.getLaunchIntentForPackage(AppUtils.getAppPackageName())
                    val application = AppHelper.getApplication()
                    val pendingIntent = PendingIntent.getActivity(application, 10086, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val alarmManager = AppHelper.getApplication()
                        .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as AlarmManager
                    val startTime = Calendar.getInstance().timeInMillis
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, pendingIntent)
                }
                
                usageStore.setFlag()
            } catch (e: Exception) {
                // 忽略启动异常
            }
        }
        
        private fun resetExitState(service: DramaMainBusinessService) {
            service.exitPending = false
            service.exitRunnable = null
            service.jumpToDramaInnerBuyActivity()
        }
        
        private fun showNotificationIfNotPaused(service: DramaMainBusinessService) {
            if (!service.paused) {
                DramaNotificationManagement.getInstance().requestChannelDrama()
            }
        }
    }

    // endregion
}
