/*
 * Keeps app usage counters, settings strings and per-drama progress markers in named key-value
 * stores obtained from MmkvManager, using fastjson for the structured values. Each accessor looks
 * up its store by name on every call, and when that lookup returns null it does nothing or returns
 * null or a default, so callers must handle null and defaults such as 0, -1, true or an empty
 * list. UsageStats and UsageRecord are each read, updated and written back as one JSON object by
 * updateInfo and updateRecord, with a same-day counter that restarts at 1 on a new day. Per-drama
 * values are stored as "first,second" strings keyed by drama id, and are read back only while the
 * first part still matches the drama's current value.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A singleton with no in-memory cache: every getter reads the store again, so a value written by
 * one setter is seen by the next getter without any refresh step.
 */
object AppUsageStore {
    /**
     * Missing, empty or unparsable JSON all give null here, and updateRecord and dayCount turn
     * that null into a fresh UsageRecord or 0. Parse errors are swallowed by the empty catch, so a
     * corrupt entry behaves like no entry.
     */
    private fun loadRecord(): UsageRecord? {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            try {
                val json = store.decodeString(recordJsonKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, UsageRecord::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * Overwrites the whole UsageStats JSON in one write. It is only called by updateInfo after a
     * read-modify-write, so fields not touched there keep the values loaded from the store.
     */
    private fun saveInfo(stats: UsageStats?) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store == null) {
            return
        }
        store.encode(infoJsonKey, JSON.toJSONString(stats))
    }

    private fun saveRecord(record: UsageRecord?) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store == null) {
            return
        }
        store.encode(recordJsonKey, JSON.toJSONString(record))
    }

    /**
     * Null comes back both when the store is unavailable and when nothing was saved, so callers
     * cannot tell the two cases apart.
     */
    fun getLastValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(lastValueKey, null as String?) else null
    }

    fun setPending(pending: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(pendingKey, pending)
    }

    /**
     * Never returns null: a missing store, an absent key or JSON that fails to parse as a string
     * array all give an empty list.
     */
    fun getHistory(): List<String> {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            val json = store.decodeString(historyKey, "")
            if (!TextUtils.isEmpty(json)) {
                try {
                    return JSON.parseArray(json, String::class.java)
                } catch (e: Exception) {
                }
            }
        }
        return emptyList()
    }

    /**
     * Same read path as loadRecord but for UsageStats under its own key. It is public, so callers
     * can see the counters that updateInfo maintains.
     */
    fun loadInfo(): UsageStats? {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            try {
                val json = store.decodeString(infoJsonKey, "")
                if (!TextUtils.isEmpty(json)) {
                    return JSON.parseObject(json, UsageStats::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun getReferrer(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(referrerKey, null) else null
    }

    /**
     * Replaces the stored history with the full list as one JSON array. To append, read
     * getHistory, extend the list and pass the whole list back.
     */
    fun setHistory(history: List<String>) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            store.encode(historyKey, JSON.toJSONString(history))
        }
    }

    /**
     * Only ever writes true. Nothing in this object clears flagKey, and isFlagSet reads it with a
     * default of false.
     */
    fun setFlag() {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(flagKey, true)
    }

    fun setReferrer(referrer: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(referrerKey, referrer)
    }

    fun getDate(): String? {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        return if (store != null) store.decodeString(dateKey, null) else null
    }

    fun getOrigin(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(originKey, null) else null
    }

    fun setUrl(url: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(urlKey, url)
    }

    /**
     * Three outcomes: null when the store is unavailable, true when the key was never written,
     * otherwise the value from setEnabled.
     */
    fun getEnabled(): Boolean? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeBool(enabledKey, true) else null
    }

    fun setSessionId(sessionId: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(sessionIdKey, sessionId)
    }

    /**
     * Sets the expiry one hour after now. For example, a current time of 1,000,000 ms stores
     * 4,600,000.
     */
    fun resetExpireTime() {
        setExpireTime(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))
    }

    fun isFlagSet(): Boolean {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return store?.decodeBool(flagKey, false) ?: false
    }

    fun getToken(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(tokenKey, null) else null
    }

    fun setEnabled(enabled: Boolean) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(enabledKey, enabled)
    }

    fun setExtraValue(value: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(extraValueKey, value)
    }

    fun setToken(token: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store != null) {
            store.encode(tokenKey, token)
        }
    }

    fun setExpireTime(expireTime: Long) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            store.encode(expireKey, expireTime)
        }
    }

    /**
     * True only when markDateToday ran earlier on the same calendar day. Both methods format with
     * DateStyle.YYYY_MM_DD, so the string comparison works only while they share that style. A
     * null from getDate, whether never marked or store unavailable, gives false.
     */
    fun isDateToday(): Boolean {
        val today = DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD)
        val storedDate = getDate()
        return today == storedDate
    }

    fun setTimestamp(timestamp: Long) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store == null) {
            return
        }
        store.encode(timestampKey, timestamp)
    }

    /**
     * Drops the call when the store, the item or its dpDrama is missing. For example, id 42 with
     * current 3 and count 5 stores "3,5" under the key "42". getCallCount reads this back.
     */
    fun saveCallCount(item: DramaItem?, count: Int) {
        val store = MmkvManager.getInstance().getMmkv(callCountStoreName)
        if (store != null && item != null) {
            val dp = item.dpDrama
            if (dp != null) {
                // Stored as "<current>,<count>" under the drama id
                store.encode(dp.id.toString(), dp.current.toString() + "," + count)
            }
        }
    }

    fun getPending(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(pendingKey, null) else null
    }

    /**
     * Returns 0 both for an unset counter and for an unavailable store.
     */
    fun getCount(): Int {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        return store?.decodeInt(countKey, 0) ?: 0
    }

    fun setLastSaved(lastSaved: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(lastSavedKey, lastSaved)
    }

    fun getSessionId(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(sessionIdKey, null) else null
    }

    fun getAltValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(altValueKey, null) else null
    }

    /**
     * Reads UsageRecord, not UsageStats. It returns the stored dayCount without checking the
     * record's timestamp, so a count from an earlier day is reported until updateRecord next runs
     * and resets it to 1.
     */
    val dayCount: Int
        get() = loadRecord()?.dayCount ?: 0

    fun getLastSaved(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(lastSavedKey, null) else null
    }

    /**
     * Stores today's date in the same format isDateToday compares against, which makes isDateToday
     * true until the local date changes.
     */
    fun markDateToday() {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            store.encode(dateKey, DateUtils3.formatDate(Date(), DateStyle.YYYY_MM_DD))
        }
    }

    /**
     * Sets to 0 the same counter that incrementCount and getCount use.
     */
    fun resetCount() {
        MmkvManager.getInstance().getMmkv(mainStoreName).encode(countKey, 0)
    }

    /**
     * Picks the key and the expected first part from the source type. Type 1 uses dpDrama's id and
     * current, type 3 uses zpDrama's key and type, and any other type or a missing drama falls
     * back to empty strings. This must mirror setRecordedTime or the lookups miss.
     */
    fun getRecordedTime(item: DramaItem?): Long {
        val store = MmkvManager.getInstance().getMmkv(ruleStoreName)
        if (store != null && item != null) {
            val key: String
            val typeStr: String
            if (item.dramaSourceType == 1) {
                val dp = item.dpDrama
                if (dp != null) {
                    key = dp.id.toString()
                    typeStr = dp.current.toString()
                } else {
                    key = ""
                    typeStr = key
                }
            } else if (item.dramaSourceType == 3) {
                val zp = item.zpDrama
                if (zp != null) {
                    key = zp.key
                    typeStr = zp.type.toString()
                } else {
                    key = ""
                    typeStr = key
                }
            } else {
                typeStr = ""
                key = typeStr
            }
            val value = store.decodeString(key, "")
            if (!TextUtils.isEmpty(value) && value != null) {
                val parts = value.split(",", ignoreCase = true)
                // A stored marker from another episode or type is treated as absent. For example,
                // "3,1700" under "42" returns 1700 while current is 3, but returns 0 once current
                // becomes 4.
                if (parts[0] == typeStr) {
                    // A value with no second part, or a non-numeric one, throws inside this try
                    // and yields 0 instead of crashing.
                    try {
                        return parts[1].toLong()
                    } catch (e: Exception) {
                        return 0L
                    }
                }
            }
        }
        return 0L
    }

    /**
     * Loads or creates UsageStats, then bumps both counters. For example, dayCount 2, totalCount
     * 10 and a timestamp from earlier today become 3 and 11. With a timestamp from yesterday they
     * become 1 and 11.
     */
    fun updateInfo() {
        val info = loadInfo() ?: UsageStats()
        val dayCount = info.dayCount
        val totalCount = info.totalCount
        // DateUtils.isToday compares against the device's current local day, so a time-zone change
        // can move the day boundary.
        if (DateUtils.isToday(info.timestamp)) {
            info.dayCount = dayCount + 1
        } else {
            info.dayCount = 1
        }
        info.totalCount = totalCount + 1
        // The timestamp is refreshed only after the isToday check, so the next call compares
        // against this call's time.
        info.timestamp = System.currentTimeMillis()
        saveInfo(info)
    }

    fun setAltValue(value: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(altValueKey, value)
    }

    fun setExtra(extra: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store != null) {
            store.encode(extraKey, extra)
        }
    }

    fun getCachedValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(cachedValueKey, null) else null
    }

    fun setStoredDate(date: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(storedDateKey, date)
    }

    /**
     * Reads the current value, with 0 if absent, and writes it back plus one. The read and the
     * write are separate store calls.
     */
    fun incrementCount() {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            store.encode(countKey, store.decodeInt(countKey, 0) + 1)
        }
    }

    fun getStoredDate(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(storedDateKey, null) else null
    }

    fun getAltUrl(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(altUrlKey, null) else null
    }

    fun getUrl(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(urlKey, null) else null
    }

    fun getExtra(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(extraKey, null) else null
    }

    /**
     * Falls back to the current time when the key is unset or the store is unavailable, so an
     * unset timestamp looks like "just now" to callers.
     */
    fun getTimestamp(): Long {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        return store?.decodeLong(timestampKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    /**
     * Each counter lives under countKeyPrefix followed by the caller's key, so different keys
     * never share a counter. An unset counter reads as 0.
     */
    fun getCountFor(key: String): Long {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        return store?.decodeLong(countKeyPrefix + key, 0L) ?: 0L
    }

    /**
     * -1 means no usable count: the store, item or dpDrama is missing, there is no entry, the
     * stored current no longer matches, or the count is malformed. For example, "3,5" returns 5
     * while current is 3 and -1 after current moves to 4.
     */
    fun getCallCount(item: DramaItem?): Int {
        val store = MmkvManager.getInstance().getMmkv(callCountStoreName)
        if (store != null && item != null) {
            val dp = item.dpDrama
            if (dp != null) {
                val value = store.decodeString(dp.id.toString(), "")
                if (!TextUtils.isEmpty(value) && value != null) {
                    val parts = value.split(",", ignoreCase = true)
                    if (parts[0] == dp.current.toString()) {
                        try {
                            return parts[1].toInt()
                        } catch (e: Exception) {
                            return -1
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * Same day/total counting as updateInfo, applied to UsageRecord under recordJsonKey. The
     * dayCount property reads the result.
     */
    fun updateRecord() {
        val record = loadRecord() ?: UsageRecord()
        val dayCount = record.dayCount
        val totalCount = record.totalCount
        if (DateUtils.isToday(record.timestamp)) {
            record.dayCount = dayCount + 1
        } else {
            record.dayCount = 1
        }
        record.totalCount = totalCount + 1
        record.timestamp = System.currentTimeMillis()
        saveRecord(record)
    }

    /**
     * Compares the device id from DeviceInfo with the one saveFingerprint stored. A never-saved
     * fingerprint reads as an empty string. An unavailable store returns true, so callers treat
     * that case as a change.
     */
    fun isFingerprintChanged(): Boolean {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store != null) {
            val current =
                DeviceInfo.getDeviceId(AppHelper.getApplication())
            val stored = store.decodeString(fingerprintKey, "")
            return stored != current
        }
        return true
    }

    fun setOrigin(origin: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(originKey, origin)
    }

    fun setLastValue(value: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store != null) {
            store.encode(lastValueKey, value)
        }
    }

    /**
     * Reads through getCountFor, which looks up the store again, then writes the incremented value
     * back as a Long under the prefixed key.
     */
    fun incrementCountFor(key: String) {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        if (store != null) {
            val count = getCountFor(key)
            store.encode(countKeyPrefix + key, count + 1)
        }
    }

    fun setAltUrl(url: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(altUrlKey, url)
    }

    /**
     * Key selection mirrors getRecordedTime, and the two must change together. typeValue is an Int
     * here, but its text form is what getRecordedTime compares. For example, dp id 42, current 3
     * and time 1700 store "3,1700" under "42". Unknown source types or a missing drama write
     * "0,<time>" under the empty key.
     */
    fun setRecordedTime(item: DramaItem?, time: Long) {
        val store = MmkvManager.getInstance().getMmkv(ruleStoreName)
        if (store != null && item != null) {
            val key: String
            val typeValue: Int
            if (item.dramaSourceType == 1) {
                val dp = item.dpDrama
                if (dp != null) {
                    key = dp.id.toString()
                    typeValue = dp.current
                } else {
                    key = ""
                    typeValue = 0
                }
            } else if (item.dramaSourceType == 3) {
                val zp = item.zpDrama
                if (zp != null) {
                    key = zp.key
                    typeValue = zp.type
                } else {
                    key = ""
                    typeValue = 0
                }
            } else {
                key = ""
                typeValue = 0
            }
            store.encode(key, "$typeValue,$time")
        }
    }

    /**
     * 0 means the expiry was never set or the store is unavailable. In that case the method stores
     * an expiry one hour ahead and returns its own one-hour-ahead value, read from the clock a
     * second time, so it can differ slightly from the stored value.
     */
    fun getExpireTime(): Long {
        val store = MmkvManager.getInstance().getMmkv(mainStoreName)
        val time = store?.decodeLong(expireKey, 0L) ?: 0L
        return if (time == 0L) {
            resetExpireTime()
            System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
        } else {
            time
        }
    }

    /**
     * Records the current device id so that isFingerprintChanged returns false until the id
     * differs.
     */
    fun saveFingerprint() {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store == null) {
            return
        }
        store.encode(
            fingerprintKey,
            DeviceInfo.getDeviceId(AppHelper.getApplication())
        )
    }

    fun setCachedValue(value: String) {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        if (store != null) {
            store.encode(cachedValueKey, value)
        }
    }

    fun getExtraValue(): String? {
        val store = MmkvManager.getInstance().getMmkv(settingsStoreName)
        return if (store != null) store.decodeString(extraValueKey, null) else null
    }

    /**
     * The store names and keys are initialised when the object is first accessed, before any of
     * the methods above can run, even though they are declared after the methods. Settings-type
     * values use settingsStoreName, while counters, dates and JSON objects use mainStoreName.
     */
    private val mainStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val infoJsonKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordJsonKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastSavedKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val timestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val ruleStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val callCountStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val historyKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val originKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pendingKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val storedDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val altUrlKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val altValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val enabledKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fingerprintKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val extraValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val referrerKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val urlKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
