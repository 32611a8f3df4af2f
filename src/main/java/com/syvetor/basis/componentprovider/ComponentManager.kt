package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.service.AppComponents
import com.syvetor.basis.componentprovider.service.AppInfoProvider
import com.syvetor.basis.componentprovider.service.AppProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the app's services. Kotlin reaches it as `ComponentManager.getInstance()`,
 * Java as `ComponentManager.Companion.getInstance()`.
 */
class ComponentManager private constructor() {

    companion object {
        private val INSTANCE: ComponentManager by lazy { ComponentManager() }

        fun getInstance(): ComponentManager = INSTANCE
    }

    private val components = object : AppComponents {}
    private val appInfo = AppInfoProvider()
    private val appProvider = object : AppProvider {}
    private val registeredComponents = ConcurrentHashMap<Int, String>()

    /** The main business service, the ARouter provider of the drama module. */
    fun getMainService(): IMainBusinessService =
        ARouter.getInstance().navigation(IMainBusinessService::class.java)

    fun getComponents(): AppComponents = components

    fun getAppInfo(): AppInfoProvider = appInfo

    fun getAppProvider(): AppProvider = appProvider

    /** The host the components register under: this app's package. */
    fun getHost(): String = unnamed.AppHelper.getApplication().packageName

    /** Records that the component with this id is present in the host. */
    fun registerComponent(host: String, componentId: Int) {
        registeredComponents[componentId] = host
    }
}
