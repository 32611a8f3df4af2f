/*
 * Holds one shared account record: a string value cached in memory and persisted through MMKV, a
 * caller-set user id, a loading flag and a listener list. getCachedValue reads MMKV whenever the
 * memory copy is empty, and setCachedValue writes both copies; observe combines the two to seed
 * the value from the user service. openLoginPage navigates only after setUserId has supplied a
 * non-empty id.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class AccountStore2 private constructor() {

    companion object {
        @JvmField
        val storeName: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val storeKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmStatic
        val instance: AccountStore2 = SingletonHolder.instance
    }


    /**
     * The constructor is private, so the object built here and exposed through instance is the
     * only one.
     */
    private object SingletonHolder {
        val instance: AccountStore2 = AccountStore2()
    }


    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    /**
     * getLoadingFlag hands out this same object, so every caller shares one flag across threads.
     */
    private val loadingFlag = AtomicBoolean(false)


    private var userId: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * An empty string means not loaded yet, which sends getCachedValue to MMKV.
     */
    private var cachedValue: String = ""

    private fun fetchUserId(): String {
        return ComponentManager.getInstance()
            .getUserService()
            .getUserId() ?: ""
    }


    fun setCachedValue(value: String) {
        // Empty input is dropped, so neither the memory copy nor the stored copy can be cleared
        // here.
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.getInstance()
                .getMmkv(storeName)
                .encode(storeKey, value)
        }
    }


    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun getLoadingFlag(): AtomicBoolean = loadingFlag


    fun observe(callback: (String) -> Unit) {

        // Seed the cache from the user provider when nothing is stored yet
        if (getCachedValue().isEmpty()) {
            val id = ComponentManager.getInstance().getUserService().getUserId() ?: ""
            setCachedValue(id)
        }

        // Runs once and synchronously; if MMKV and the user service both yield nothing, the
        // callback receives an empty string.
        callback(getCachedValue())
    }


    fun getUserId(): String = userId


    fun getCachedValue(): String {
        // An empty stored value leaves cachedValue empty, so each later call reads MMKV again
        // until setCachedValue stores something.
        if (cachedValue.isEmpty()) {
            cachedValue = MmkvManager.getInstance()
                .getMmkv(storeName)
                .decodeString(storeKey, "") ?: ""
        }
        return cachedValue
    }


    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }


    fun getListeners(): CopyOnWriteArrayList<(String) -> Unit> = listeners


    fun openLoginPage() {
        if (userId.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), " ")
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), false)
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true)
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), userId)
                .navigation()
        }
    }
}
