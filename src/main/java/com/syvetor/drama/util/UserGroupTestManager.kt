/*
 * Keeps one app-wide record of grouping parameters and decides whether the current device falls
 * into a test group. Each string parameter is read lazily from AppUsageStore on first access and
 * written back there whenever a non-null value is assigned. The has* checks and matchesAnyTag
 * split a parameter into tags and compare each tag with the digit from
 * CodeChecker.currentCheckDigit(). isInTestGroup scans uuid the same way, caches its verdict and
 * records a parsed value that effectiveBucketSize returns.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppUsageStore
import unnamed.CodeChecker
import unnamed.StringDecoder

/**
 * 用户分组测试管理类
 */
class UserGroupTestManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first caller from any thread creates the
         * one instance and every later caller shares it.
         */
        private val userGroupTestManager by lazy {
            UserGroupTestManager()
        }

        /**
         * 获取单例实例
         */
        @get:JvmName("instanceValue")
        val instance: UserGroupTestManager
            get() = userGroupTestManager

        /**
         * Returns the same object as instance; the JvmName on instance's getter keeps the two from
         * clashing as getInstance on the JVM.
         */
        fun getInstance(): UserGroupTestManager = userGroupTestManager
    }

    // region --- 核心属性 ---

    // 是否缓存了"命中实验组"的状态，避免重复解析 uuid
    private var inTestGroupCache: Boolean? = null

    // 命中实验组时从 uuid 解析出的取值
    private var bucketSize: Int? = null

    /**
     * 是否启用实验功能
     */
    var isEnabled: Boolean = true

    // endregion


    /**
     * 命中实验组时解析出的取值，未解析到时默认 30
     */
    fun effectiveBucketSize(): Int = bucketSize ?: 30

    /**
     * Only reports the flag; nothing in this class reads isEnabled before the tag or group checks.
     */
    fun isTestEnabled(): Boolean {
        return isEnabled
    }

    /**
     * Each has* method passes the current value of one property through containsCurrentTag, so
     * calling it may first load that property from AppUsageStore.
     */
    fun hasOsVersion(): Boolean {
        return containsCurrentTag(osVersion)
    }

    fun hasUserId(): Boolean {
        return containsCurrentTag(userId)
    }

    fun hasChannelName(): Boolean {
        return containsCurrentTag(channelName)
    }

    fun hasRegion(): Boolean {
        return containsCurrentTag(region)
    }

    fun hasChannelId(): Boolean {
        return containsCurrentTag(channelId)
    }

    fun hasLanguage(): Boolean {
        return containsCurrentTag(language)
    }

    fun hasServerUrl(): Boolean {
        return containsCurrentTag(serverUrl)
    }

    fun hasGroupConfig(): Boolean {
        return containsCurrentTag(groupConfig)
    }

    fun hasAppVersion(): Boolean {
        return containsCurrentTag(appVersion)
    }

    fun hasBrand(): Boolean {
        return containsCurrentTag(brand)
    }

    fun hasGroupTag(): Boolean {
        return containsCurrentTag(groupTag)
    }

    fun hasSdkKey(): Boolean {
        return containsCurrentTag(sdkKey)
    }

    /**
     * Checks language, brand, groupTag and channelId in that order and stops at the first match,
     * so later properties are not loaded once an earlier one matches; the other has* checks take
     * no part here.
     */
    fun matchesAnyTag(): Boolean {
        //语言
        if (hasLanguage()) {
            return true
        }
        //品牌
        if (hasBrand()) {
            return true
        }
        //分组标签
        if (hasGroupTag()) {
            return true
        }

        // 渠道标签
        if (hasChannelId()) {
            return true
        }
        return false
    }

    // region --- 配置参数：本地为空时从 AppUsageStore 读取，设置时同步写入 ---

    var sdkKey: String? = null
        get() {
            // A null field means not yet loaded, so the stored value is fetched once and kept; if
            // the store also returns null, the lookup repeats on every read.
            if (field == null) {
                field = AppUsageStore.getExtraValue()
            }
            return field
        }
        set(value) {
            field = value // 更新本地变量
            // Null is never written to the store, so assigning null only clears the local copy and
            // the next read loads the stored value again.
            if (value != null) {
                AppUsageStore.setExtraValue(value)
            }
        }

    var channelId: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getAltUrl()
            }
            return field
        }
        set(value) {
            field = value // 更新本地变量
            if (value != null) {
                AppUsageStore.setAltUrl(value)
            }
        }

    var groupTag: String? = null
        get() {
            if (field == null) {
               field = AppUsageStore.getStoredDate()
            }
            return field
        }
        set(value) {
            field = value // 更新本地变量
            if (value != null) {
                AppUsageStore.setStoredDate(value)
            }
        }

    var userId: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getLastValue()
            }
            return field
        }
        set(value) {
            field = value // 更新本地变量
            if (value != null) {
                AppUsageStore.setLastValue(value)
            }
        }

    var appVersion: String? = null
        get() {
            // Same lazy-load and write-through rule as the properties above; assigning null clears
            // only the local copy.
            if (field == null) {
                field = AppUsageStore.getReferrer()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setReferrer(value)
            }
        }


    var brand: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getPending()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setPending(value)
            }
        }

    var osVersion: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getAltValue()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setAltValue(value)
            }
        }

    var channelName: String? = null
        get() {
            if (field == null) {
             field = AppUsageStore.getCachedValue()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
               AppUsageStore.setCachedValue(value)
            }
        }

    var region: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getToken()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setToken(value)
            }
        }

    var language: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getOrigin()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setOrigin(value)
            }
        }

    var serverUrl: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getSessionId()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setSessionId(value)
            }
        }


    var groupConfig: String? = null
        get() {
            if (field == null) {
                field = AppUsageStore.getUrl()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setUrl(value)
            }
        }

    var uuid: String? = null
        get() {
            if (field == null) {
                // uuid follows the same pattern, but isInTestGroup caches its verdict, so a uuid
                // assigned after the first group check does not change that check's answer.
                field = AppUsageStore.getLastSaved()
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                AppUsageStore.setLastSaved(value)
            }
        }


    // endregion

    /**
     * 判断当前版本是否支持实验
     */
    fun isVersionSupported(): Boolean {
        // Always true, whatever values are stored.
        return true
    }

    /**
     * 判断当前设备/用户是否属于实验组
     */
    fun isInTestGroup(): Boolean {
        // 命中缓存则直接返回
        inTestGroupCache?.let { return it }
        // Once cached, the verdict is returned without reading uuid again, so a missing uuid is
        // also remembered as false.
        if (uuid == null) {
            inTestGroupCache = false
            return false
        }
        // 为空则直接返回 false
        val rawId = uuid
        // rawId is read through the getter a second time; a null or empty value both end in a
        // cached false.
        if (rawId.isNullOrEmpty()) {
            inTestGroupCache = false
            return false
        }

        //当前设备的实验组标识
        val currentGroupSign = CodeChecker.currentCheckDigit().toString()

        // 先分割出逻辑段，再把每段分割成 标识 和 取值
        rawId.split(*emptyArray<String>()).forEach { logicalPart ->
            val fields = logicalPart.split(*emptyArray<String>())
            // Parts with fewer than two fields are skipped; only the first field is compared, and
            // the second is taken as the value.
            if (fields.size > 1) {
                val groupTag = fields[0]

                // Comparison is by string, so if currentCheckDigit() returns 4, a tag "4" matches
                // but "04" does not.
                if (currentGroupSign == groupTag) {
                    // 取值无法转为 Int 时继续查找下一段
                    try {
                        // 缓存结果
                        inTestGroupCache = true
                        // For a matching part with value "25", bucketSize becomes 25 and
                        // effectiveBucketSize returns 25 instead of the default 30. A value that
                        // is not an integer makes toInt throw, and the loop goes on to the next
                        // part.
                        bucketSize = fields[1].toInt()
                        return true
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Reached when no part matched with an integer value; the false verdict is cached like the
        // early exits.
        inTestGroupCache = false
        return false
    }

    /**
     * 判断当前设备标识是否在给定的标签列表中
     */
    fun containsCurrentTag(targetSequence: String?): Boolean {
        val rawId = targetSequence

        // 检查空值
        if (rawId == null || TextUtils.isEmpty(rawId)) return false

        // 获取当前设备标识
        val currentDeviceHashCode = CodeChecker.currentCheckDigit().toString()

        // 分割后去掉末尾的空串，再逐个比较
        return try {
            // The separator pattern comes from StringDecoder.decode; split with limit 0 followed
            // by dropLastWhile removes trailing empty pieces, so a trailing separator adds no
            // empty tag.
            val parts = Regex(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ).split(rawId, 0).dropLastWhile { it.isEmpty() }.toTypedArray()

            // One part equal to the current digit string is enough. An exception from decoding,
            // building the regex or splitting yields false instead of propagating.
            parts.any { part ->
                // 比较
                val intParts = currentDeviceHashCode == part
                intParts
            }
        } catch (e: Exception) {
            // 捕获任何异常
            false
        }
    }
}
