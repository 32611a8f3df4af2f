package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.service.AccountService
import com.syvetor.basis.componentprovider.service.AdComponent
import com.syvetor.basis.componentprovider.service.AnalyticsComponent
import com.syvetor.basis.componentprovider.service.AppComponents
import com.syvetor.basis.componentprovider.service.AppInfoProvider
import com.syvetor.basis.componentprovider.service.AppProvider
import com.syvetor.basis.componentprovider.service.ConfigComponent
import com.syvetor.basis.componentprovider.service.DeviceService
import com.syvetor.basis.componentprovider.service.DramaContentService
import com.syvetor.basis.componentprovider.service.DrawWidgetProvider
import com.syvetor.basis.componentprovider.service.KsContentService
import com.syvetor.basis.componentprovider.service.ContentProvider
import com.syvetor.basis.componentprovider.service.DpComponent
import com.syvetor.basis.componentprovider.service.PageProvider
import com.syvetor.basis.componentprovider.service.RewardComponent
import com.syvetor.basis.componentprovider.service.SyhService
import com.syvetor.basis.componentprovider.service.UserService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the app's services. Kotlin reaches it as `ComponentManager.getInstance()`,
 * Java as `ComponentManager.Companion.getInstance()`.
 *
 * The services a module implements come from ARouter (the module's provider); the host
 * facets this build has no SDK or host for answer as absent ones do.
 */
class ComponentManager private constructor() {

    companion object {
        /** Route of the main business service (DramaMainBusinessService). */
        const val MAIN_BUSINESS_SERVICE = "/main_business/service/main"

        private val INSTANCE: ComponentManager by lazy { ComponentManager() }

        fun getInstance(): ComponentManager = INSTANCE
    }

    private val components = AppComponents.ofApp()
    private val appInfo = AppInfoProvider()
    private val appProvider = object : AppProvider {}
    private val pageProvider = object : PageProvider {}
    private val analytics = object : AnalyticsComponent {}
    private val config = object : ConfigComponent {}
    private val rewardComponent = object : RewardComponent {}
    private val deviceService = object : DeviceService {}
    private val syhService = object : SyhService {}
    private val innerBuyService = object : ISyhInnerBuyService {}
    private val pushService = object : IPushService {}
    private val dramaContent = object : DramaContentService {}
    private val dpComponent = object : DpComponent {}
    private val drawWidgetProvider = object : DrawWidgetProvider {}
    private val contentProvider = object : ContentProvider {}
    private val registeredComponents = ConcurrentHashMap<Int, String>()

    /**
     * The main business service: the drama module's ARouter provider, reached by its route
     * path (it extends a base class, so no interface key of the provider index names it).
     */
    fun getMainService(): IMainBusinessService =
        ARouter.getInstance().build(MAIN_BUSINESS_SERVICE).navigation() as IMainBusinessService

    /** The ad module, its ARouter provider. */
    fun getAdComponent(): AdComponent =
        ARouter.getInstance().navigation(AdComponent::class.java)

    /** The sign-in and the account profile: the user-session manager. */
    fun getAccountService(): AccountService = unnamed.UserSessionManager.getInstance()

    /** The user session: the user-session manager. */
    fun getUserService(): UserService = unnamed.UserSessionManager.getInstance()

    /** The drama content SDK: the content module's drama service (ThirdGGSdkService). */
    fun getDramaService(): DramaContentService = dramaContent

    /** The Kuaishou drama SDK, the content module's provider. */
    fun getKsComponent(): KsContentService =
        ARouter.getInstance().navigation(KsContentService::class.java)

    fun getComponents(): AppComponents = components

    /** The Pangle news widgets of the news tabs. */
    fun getDpComponent(): DpComponent = dpComponent

    /** The Pangle draw-video feed. */
    fun getDrawWidgetProvider(): DrawWidgetProvider = drawWidgetProvider

    /** The Baidu news of the review-mode news tabs. */
    fun getContentProvider(): ContentProvider = contentProvider

    fun getAppInfo(): AppInfoProvider = appInfo

    fun getAppProvider(): AppProvider = appProvider

    fun getPageProvider(): PageProvider = pageProvider

    fun getAnalytics(): AnalyticsComponent = analytics

    fun getConfig(): ConfigComponent = config

    fun getRewardComponent(): RewardComponent = rewardComponent

    fun getDeviceService(): DeviceService = deviceService

    fun getSyhService(): SyhService = syhService

    fun getInnerBuyService(): ISyhInnerBuyService = innerBuyService

    fun getPushService(): IPushService = pushService

    /** The host the components register under: this app's package. */
    fun getHost(): String = unnamed.AppHelper.getApplication().packageName

    /** Records that the component with this id is present in the host. */
    fun registerComponent(host: String, componentId: Int) {
        registeredComponents[componentId] = host
    }
}
