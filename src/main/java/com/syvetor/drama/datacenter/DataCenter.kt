/*
 * Holds one shared UserProfileData index and answers most queries by first calling fetchIndex and
 * then reading fields of that index. fetchIndex waits for the user session and reloads only when
 * the index is not fresh. The single lazily built instance reads the cached index JSON from MMKV
 * when it is created. Award, ticket and play calls go through post, which sends the payload to a
 * signed URL inside a device-info envelope. Their responses patch indexData in memory and do not
 * write MMKV. Drama lists come from DramaLoader as ScriptInfo, which are wrapped into DramaItem
 * and merged with the held history. Some callbacks are posted to the main thread, while others run
 * on whatever thread the request answers on.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.hh.pangle.loader.DramaLoader
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.BiCallback
import unnamed.ConfigResponse
import unnamed.DebugConfig
import unnamed.DeviceInfoBuilder
import unnamed.DramaCategory
import unnamed.DramaConfig
import unnamed.DramaItem
import unnamed.JsonHttpClient
import unnamed.MainThreadRunner
import unnamed.MmkvManager
import unnamed.NumberUtils
import unnamed.ReceiveAwardBean
import unnamed.RequestCallbacks
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.TicketRequestInfo
import unnamed.UserInfo2
import unnamed.UserProfileData
import unnamed.UserSessionManager

/**
 * The drama data hub: keeps the user's index data (balance, level, groups, configs, view history) from the
 * app server, cached in memory and in MMKV, and serves drama lists from the content SDK.
 */
class DataCenter {

    /** A callback that also is a function, so callers pass either a lambda or an object. */
    interface Callback<T> : (T) -> Unit {
        /**
         * Implementers write callback, and invoke forwards every call to it, so the object can be
         * passed wherever a (T) -> Unit is expected.
         */
        fun callback(result: T)
        override fun invoke(p1: T) = callback(p1)
    }

    /** The index data last loaded from the server (or the MMKV cache). */
    @Volatile
    private var indexData: UserProfileData? = null

    /** elapsedRealtime of the last successful index refresh; 0 = never */
    @Volatile
    var lastRefreshTime: Long = 0L

    /**
     * Copy-on-write, so entries can be added or removed while another thread iterates the list;
     * the element type allows null entries.
     */
    val listeners: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()

    val requesting = AtomicBoolean(false)

    /** the drama picked before the player opens (new-user tip) */
    var currentDrama: DramaItem? = null

    /** the drama the player saved last */
    var currentDrama2: DramaItem? = null

    /** the Kuaishou drama to play */
    var config: DramaConfig? = null

    init {
        // Runs once when the singleton is built, so the getters can answer from the last cached
        // index before any request. If there is no cache or it does not parse, indexData stays
        // null and the getters fall back to 0 or null.
        loadCachedIndex()
    }

    // ---------------------------------------------------------------- index data read by the callbacks

    val memberInfo: UserProfileData.MemberInfo?
        get() = indexData?.memberInfo

    /** lottery and level-withdraw version */
    val retryCount: Int
        get() = indexData?.lotteryAndLevelWithdrawVersion ?: 0

    /** withdraw levels recommended to the user */
    val recommendList: List<UserProfileData.WithdrawInfo>?
        get() = indexData?.withdrawInfos

    /** user experience */
    val lastSyncTime: Long
        get() = indexData?.userExp ?: 0L

    /** user level */
    val totalCount: Int
        get() = indexData?.userLevel ?: 0

    /** current movie tickets */
    val pendingCount2: Int
        get() = indexData?.currMovieTicket ?: 0

    /** total movie tickets */
    val pendingCount: Int
        get() = indexData?.totalMovieTicket ?: 0

    /** withdraw-guide test group */
    val totalCount2: Int
        get() = indexData?.withdrawGuide ?: 0

    /** the dramas the user watched (server history) */
    val dramaList: List<UserProfileData.ViewDrama>?
        get() = indexData?.viewDramaDetails

    // ---------------------------------------------------------------- loading the index

    /** true while the index was loaded less than [maxAgeMs] ago */
    fun isExpired(maxAgeMs: Long): Boolean {
        // With no refresh time yet (0) or no index held, the index counts as not fresh, so callers
        // reload. Example: refreshed at 100000 ms, now 120000, maxAgeMs 30000 gives 20000 < 30000,
        // so true.
        if (lastRefreshTime <= 0L || indexData == null) return false
        return SystemClock.elapsedRealtime() - lastRefreshTime < maxAgeMs
    }

    /** Waits for the user session, then loads the index unless it is younger than [timeoutMs]. */
    fun fetchWithTimeout(timeoutMs: Long, callback: (Boolean) -> Unit) {
        // The session lookup runs first; the listener receives the timeout, this instance and the
        // callback.
        UserSessionManager.getInstance().getUserInfo(RequestIndexNeedConfigListener(timeoutMs, this, callback))
    }

    /** Requests the index from the server; [callback] gets whether it succeeded. */
    fun checkIndexNeed(force: Boolean, callback: (Boolean) -> Unit) {
        // Without force, a fresh index answers true at once and no request is made; force always
        // goes to the server.
        if (!force && isExpired(CACHE_TIME)) {
            callback(true)
            return
        }
        try {
            DramaNetModel.getInstance().fetchBasicInfo({ response ->
                val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Empty data and a fastjson parse error both count as failure, and the current
                // indexData is left unchanged.
                val profile = if (TextUtils.isEmpty(data)) null else try {
                    JSON.parseObject(data, UserProfileData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (profile != null) {
                    // data is non-null here because profile can only come from non-empty data.
                    updateIndex(profile, data!!)
                    callback(true)
                } else {
                    callback(false)
                }
            }, { callback(false) })
        } catch (e: Exception) {
            // Catches exceptions thrown while starting the request. Failures reported through the
            // error lambda also end as callback(false).
            callback(false)
        }
    }

    private fun updateIndex(profile: UserProfileData, json: String) {
        // Memory is updated before the MMKV write, so a failing write still leaves the new index
        // in use. The raw response JSON is stored, not a re-serialized object.
        indexData = profile
        try {
            MmkvManager.getInstance().getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reads the same MMKV entry that updateIndex writes; any MMKV error gives null.
     */
    private fun cachedIndexJson(): String? = try {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    } catch (ignored: Exception) {
        null
    }

    private fun loadCachedIndex() {
        try {
            val json = MmkvManager.getInstance().getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            if (!TextUtils.isEmpty(json)) {
                indexData = JSON.parseObject(json, UserProfileData::class.java)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Every fetchIndex caller goes through the user-session lookup and uses the 30-second
     * CACHE_TIME window.
     */
    private fun fetchIndex(callback: (Boolean) -> Unit) = fetchWithTimeout(CACHE_TIME, callback)

    /**
     * Returns whatever index is held, without a request; this is null before any load.
     */
    fun getDramaIndexByCache(): UserProfileData? = indexData

    /**
     * Forces a reload, then parses the stored index JSON a second time, as ConfigResponse. Because
     * cachedIndexJson runs after updateIndex has stored the new JSON, it reads that new JSON. A
     * failed reload or parse gives null, delivered on the main thread.
     */
    fun fetchCenterData(callback: (ConfigResponse?) -> Unit) = checkIndexNeed(true) { ok ->
        val json = if (ok) cachedIndexJson() else null
        val config = if (TextUtils.isEmpty(json)) null else try {
            JSON.parseObject(json, ConfigResponse::class.java)
        } catch (e: Exception) {
            null
        }
        MainThreadRunner.runOnMainThread { callback(config) }
    }

    fun loadStatusCode(callback: (Boolean) -> Unit) = fetchIndex(callback)

    // ---------------------------------------------------------------- user, groups and modes

    fun getUserMode(callback: (String?) -> Unit) = fetchIndex { callback(indexData?.realUserMode) }

    /**
     * getUserMode reads realUserMode, while this reads userMode. Both ignore whether the reload
     * succeeded, answer from the index held, and call back on the thread fetchIndex answers on.
     */
    fun getUserMode2(callback: (String?) -> Unit) = fetchIndex { callback(indexData?.userMode) }

    /**
     * The three string checks below each test for their own decoded substring; a null mode is
     * false.
     */
    fun containsMarker(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun containsToken(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    fun isLotteryVersion(mode: String?): Boolean =
        mode != null && mode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Reads the held index without a request; with no index retryCount is 0, so the result is
     * false.
     */
    fun isLotteryWithdrawEnabled(): Boolean = retryCount > 0

    /**
     * getRedPocketCount, getTestGroup and getUserFlag all return the withdraw-guide group from the
     * held index, or 0 without one.
     */
    fun getRedPocketCount(): Int = totalCount2

    fun getTestGroup(): Int = totalCount2

    fun getUserFlag(): Int = totalCount2

    /**
     * userGroupPlus from the held index, or 0 when there is none.
     */
    fun getCachedIntValue(): Int = indexData?.userGroupPlus ?: 0

    fun getWithdrawGuideTest(callback: (Int) -> Unit) = fetchIndex(WithdrawGuideTestLambda(callback, this))

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) =
        fetchIndex(LotteryWithdrawVersionLambda(callback, this))

    /**
     * Both arguments come from the same version value, posted to the main thread. Example: version
     * 2 gives (true, 2), and version 0 gives (false, 0).
     */
    fun checkLotteryAndLevelWithdraw(callback: BiCallback<Boolean, Int, Unit>) =
        fetchIndex { MainThreadRunner.runOnMainThread { callback.invoke(retryCount > 0, retryCount) } }

    /**
     * needShowNewUserRedPocket and isNewUser pass the same pair on the fetchIndex thread: the
     * newUser flag (false without an index) and the withdraw-guide group.
     */
    fun needShowNewUserRedPocket(callback: BiCallback<Boolean, Int, Unit>) =
        fetchIndex { callback.invoke(indexData?.newUser ?: false, totalCount2) }

    fun isNewUser(callback: BiCallback<Boolean, Int, Unit>) =
        fetchIndex { callback.invoke(indexData?.newUser ?: false, totalCount2) }

    /**
     * fetchIndex may answer from a fresh index without a request. requestRefresh and
     * checkNewUserWithDelay force a reload before the same membership check.
     */
    fun isMemberUser(callback: (Boolean) -> Unit) = fetchIndex(MemberUserLambda(callback, this))

    /** reloads the index and tells whether the membership is in force */
    fun requestRefresh(callback: (Boolean) -> Unit) = checkIndexNeed(true, MemberUserLambda(callback, this))

    /** reloads the index after a short delay (a purchase needs time to arrive) and tells whether the user is a member */
    fun checkNewUserWithDelay(callback: (Boolean) -> Unit) {
        MainThreadRunner.postDelayed({ checkIndexNeed(true, MemberUserLambda(callback, this)) }, REFRESH_DELAY_MS)
    }

    /**
     * Reads the held index only; null when there is no member info.
     */
    fun getUserMemberLevel(): UserProfileData.MemberInfo.UserMemberInfo? = memberInfo?.userMemberInfo

    fun getCarouselDramas(callback: (List<UserProfileData.ConfigInfo.RecommendDrama>?) -> Unit) =
        fetchIndex(CarouselDramasLambda(callback, this))

    fun getMemberGoodsConfigs(callback: (List<UserProfileData.MemberInfo.MemberGoods>?) -> Unit) =
        fetchIndex(MemberGoodsConfigsLambda(callback, this))

    /**
     * Without an index the source type defaults to 1, the value toDramaItems gives content-SDK
     * dramas. fetchTabIndex returns the same value.
     */
    fun getDramaSourceType(callback: (Int) -> Unit) = fetchIndex { callback(indexData?.dramaSourceType ?: 1) }

    fun fetchTabIndex(callback: (Int) -> Unit) = fetchIndex { callback(indexData?.dramaSourceType ?: 1) }

    fun getFastAdConfig(callback: (UserProfileData.FastAdConfig?) -> Unit) =
        fetchIndex { callback(indexData?.fastAdConfig) }

    /**
     * The numeric config getters fall back to 0 or 0.0 when the index or its config block is
     * missing.
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.episodeBalanceAward ?: 0.0) }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.globalAdAwardTicket ?: 0) }

    fun getUnlockCoins(callback: (Int) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }

    /**
     * fetchUnlockConfig and requestMinEcpm read the same minEcpm. When it is missing, the first
     * gives an empty string and the second gives null.
     */
    fun fetchUnlockConfig(callback: (String) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.minEcpm ?: "") }

    fun requestMinEcpm(callback: (String?) -> Unit) = fetchIndex { callback(indexData?.configInfo?.minEcpm) }

    /**
     * Gives an empty list, never null, when there is no recommend config.
     */
    fun getNewUserRecommend(callback: (List<UserProfileData.ConfigInfo.RecommendDrama>) -> Unit) =
        fetchIndex { callback(indexData?.configInfo?.recommendDramaConfigs ?: emptyList()) }

    /**
     * Forces a reload; if no statistics are held afterwards, the callback is never called.
     */
    fun requestUserStatisticalData(callback: (UserProfileData.UserStatistics) -> Unit) =
        checkIndexNeed(true) { indexData?.userStatisticalData?.let { stats -> MainThreadRunner.runOnMainThread { callback(stats) } } }

    fun requestUserMovieTicket(callback: BiCallback<Int, Int, Unit>) =
        fetchIndex(UserMovieTicketCallback(callback, this))

    // ---------------------------------------------------------------- balance, level and withdraw

    fun getBalanceInfo(callback: (UserProfileData.BalanceInfo) -> Unit) =
        fetchIndex { indexData?.balanceInfo?.let { info -> MainThreadRunner.runOnMainThread { callback(info) } } }

    /**
     * getBalanceInfo may answer from a fresh index, while fetchBalance always reloads. In both, a
     * missing balanceInfo means the callback is never called, and a present one is posted to the
     * main thread.
     */
    fun fetchBalance(callback: (UserProfileData.BalanceInfo) -> Unit) =
        checkIndexNeed(true) { indexData?.balanceInfo?.let { info -> MainThreadRunner.runOnMainThread { callback(info) } } }

    /**
     * Goes through getBalanceInfo, so with no balance info there is no callback.
     */
    fun getAddBalance(callback: BiCallback<String?, String?, Unit>) = getBalanceInfo(AddBalanceLambda(callback, this))

    fun dealShowBalance(convertBalance: String, dealShowBalance: (String) -> Unit) =
        getBalanceInfo(BalanceLabelCallback(convertBalance, dealShowBalance, this))

    fun dealShowFanli(convertFanli: String, dealShowFanli: (String) -> Unit) =
        getBalanceInfo(FanliLabelCallback(convertFanli, dealShowFanli, this))

    /** the balance label: the amount with the scale the balance version uses */
    fun formatLabel(balanceInfo: UserProfileData.BalanceInfo, value: String): String =
        NumberUtils.roundString(value, scaleFor(balanceInfo))

    /** the cashback ("fanli") label: the amount times the cashback rate */
    fun resolveName(balanceInfo: UserProfileData.BalanceInfo, value: String): String =
        NumberUtils.multiplyString(value, balanceInfo.cashbackRate.toString(), scaleFor(balanceInfo))

    /** a money amount as shown next to a price sign */
    fun formatPriceSign(balanceInfo: UserProfileData.BalanceInfo, value: String): String =
        NumberUtils.roundString(value, scaleFor(balanceInfo))

    /**
     * Four decimal places once the balance version is above 0, otherwise two. formatLabel,
     * resolveName and formatPriceSign all pass this scale to NumberUtils.
     */
    private fun scaleFor(balanceInfo: UserProfileData.BalanceInfo): Int =
        if (balanceInfo.balanceVersion > 0) 4 else 2

    fun getUserExpAndLevel(callback: BiCallback<Long, Int, Unit>) = fetchIndex(UserExpAndLevelLambda(callback, this))

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>?) -> Unit) = fetchIndex {
        // Takes the first level config whose lv matches; no index, no config list or no match
        // gives null. Example: configs for lv 1 (0 to 100) and lv 2 (100 to 300) with level 2 give
        // Pair(100, 300).
        val config = indexData?.configInfo?.lvConfigs?.firstOrNull { it.lv == level }
        callback(config?.let { Pair(it.startExp, it.endExp) })
    }

    /**
     * Changes only the in-memory index; the MMKV copy keeps the old values. Without an index
     * nothing happens.
     */
    fun updateBalanceAndLevel(exp: Long, level: Int) {
        indexData?.let {
            it.userExp = exp
            it.userLevel = level
        }
    }

    fun reportUserLevel(reachMinWithdrawTimes: Int) {
        // Writes only the in-memory withdraw info; a null at any step of the chain skips the
        // write. updateTicketStatus below follows the same rule.
        indexData?.balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = reachMinWithdrawTimes
    }

    fun updateTicketStatus(reachAllWithdrawTimes: Int) {
        indexData?.balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = reachAllWithdrawTimes
    }

    /**
     * getWithdrawInfo and findCurrentMaxWithdrawInfo both get exp and level through
     * getUserExpAndLevel first, so they answer after the index fetch. findCurrentMaxWithdrawInfo
     * also hands the UserInfo2 to its callback object.
     */
    fun getWithdrawInfo(callback: (UserProfileData.WithdrawInfo?) -> Unit) =
        getUserExpAndLevel { exp, level -> WithdrawInfoCallback(this, callback)(exp, level) }

    fun findCurrentMaxWithdrawInfo(bean: UserInfo2, callback: (UserProfileData.WithdrawInfo?) -> Unit) =
        getUserExpAndLevel { exp, level -> MaxWithdrawInfoCallback(this, callback, bean)(exp, level) }

    fun checkNextBalanceCouldWithdraw(callback: (UserProfileData.WithdrawInfo?) -> Unit) =
        getUserExpAndLevel(NextBalanceWithdrawLambda(this, callback))

    /**
     * Chains on getWithdrawInfo, so the checker receives getWithdrawInfo's result.
     */
    fun isCurrentBalanceWithdrawable(callback: (Boolean) -> Unit) = getWithdrawInfo(CouldWithDrawChecker(callback, this))

    // ---------------------------------------------------------------- awards, tickets and play reports (app server)

    /** the new-user red packet */
    fun fetchDramaInfo(successCallback: ((ReceiveAwardBean) -> Unit)?, errorCallback: ((String) -> Unit)?) {
        // A one-field payload whose value is 1. The server's answer goes through onAward, the same
        // path as an episode award.
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        post(data, { response -> onAward(response, successCallback) }, { errorCallback?.invoke(it) })
    }

    /** the award for a watched episode, at the ad's eCPM */
    fun fetchDramaDetail(
        dramaItem: DramaItem, ecpm: String?,
        successCallback: ((ReceiveAwardBean) -> Unit)?, errorCallback: ((String) -> Unit)?
    ) {
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.getDramaId())
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.getCurrentNo())
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm)
        // The eCPM is sent as given. With org.json, putting a null value removes the key, so a
        // null ecpm sends no such field.
        post(data, { response -> onAward(response, successCallback) }, { errorCallback?.invoke(it) })
    }

    private fun onAward(response: JSONObject, successCallback: ((ReceiveAwardBean) -> Unit)?) {
        // A null parse result becomes an empty bean, so the fields below always have a source. The
        // server's balance, total balance, exp and level overwrite the in-memory index before the
        // success lambda runs.
        val bean = JSON.parseObject(response.toString(), ReceiveAwardBean::class.java) ?: ReceiveAwardBean()
        indexData?.balanceInfo?.let {
            it.balance = bean.balance
            it.totalBalance = bean.totalBalance
        }
        indexData?.let {
            it.userExp = bean.userExp
            it.userLevel = bean.userLevel
        }
        // The lambda receives the bean and one string field of the response; it is not posted to
        // the main thread here.
        ReceiveAwardLambda(bean, successCallback).invoke(response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /** the red-packet text (amount) for a position of the progress/radar red packet */
    fun requestInfoText(redpackId: Any?, index: Int, type: Int, callback: (String?) -> Unit) {
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), redpackId)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        post(data, { response ->
            val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            MainThreadRunner.runOnMainThread { callback(text) }
        }, { MainThreadRunner.runOnMainThread { callback(null) } })
    }

    /** a reward worth [amount] (radar red packet); the balance is reloaded afterwards */
    fun requestReward(amount: String, callback: (Boolean) -> Unit) {
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount)
        // On success, a forced index reload fetches the new balance, and the callback reports that
        // reload's result, not the reward call's. A failed request gives false.
        post(data, { checkIndexNeed(true) { ok -> MainThreadRunner.runOnMainThread { callback(ok) } } },
            { MainThreadRunner.runOnMainThread { callback(false) } })
    }

    /** adds a movie ticket (unlock) for a drama */
    fun loadDramaDetail(
        dramaItem: DramaItem, ticketRequest: TicketRequestInfo,
        successCallback: ((UserInfo2) -> Unit)?, errorCallback: ((String) -> Unit)?
    ) {
        // The request object is serialized with fastjson and parsed again into an org.json
        // payload, so its field names become the request keys.
        val data = JSONObject(JSON.toJSONString(ticketRequest))
        post(data, { response ->
            val userInfo = JSON.parseObject(response.toString(), UserInfo2::class.java) ?: UserInfo2()
            userInfo.accountInfo = dramaItem
            indexData?.let {
                it.currMovieTicket = userInfo.movieTickets
                it.totalMovieTicket = userInfo.totalMovieTickets
            }
            MainThreadRunner.runOnMainThread { successCallback?.invoke(userInfo) }
        }, { msg -> MainThreadRunner.runOnMainThread { errorCallback?.invoke(msg) } })
    }

    /** reports that an episode was played / finished */
    fun requestPlayUrl(
        dramaItem: DramaItem, dramaId: String?, index: Int, type: Int, title: String?, typeName: String?,
        source: Int, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?
    ) {
        val data = JSONObject()
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), title)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaItem.dramaSourceType)
        post(data, {
            // recordView runs before the main-thread post, so the held history already shows the
            // play when the success callback runs.
            recordView(dramaItem, dramaId, index, type)
            MainThreadRunner.runOnMainThread { successCallback?.invoke() }
        }, { MainThreadRunner.runOnMainThread { errorCallback?.invoke() } })
    }

    private fun recordView(dramaItem: DramaItem, dramaId: String?, index: Int, type: Int) {
        // If the index has no history list, nothing is recorded.
        val history = indexData?.viewDramaDetails ?: return
        // A drama not seen before gets a new record at the front of the list; an existing record
        // keeps its position.
        var record = history.firstOrNull { it.id == dramaId }
        if (record == null) {
            record = UserProfileData.ViewDrama()
            record.id = dramaId
            record.dramaSourceType = dramaItem.dramaSourceType
            history.add(0, record)
        }
        record.lastViewNo = index
        // lastViewTime is stored as epoch milliseconds in a string.
        record.lastViewTime = System.currentTimeMillis().toString()
        // Type 2 marks the episode finished by adding its number as a string; for example, episode
        // 7 adds "7".
        if (type == 2) record.finishEpisodes.add(index.toString())
    }

    private fun post(data: JSONObject, success: (JSONObject) -> Unit, error: (String) -> Unit) {
        try {
            // Both the URL and the payload wrapping depend on the debug flag. The body is the
            // device-info object with data nested under one key.
            val url = DeviceInfoBuilder.buildSignature(
                DeviceInfoBuilder.getIdPrefix(DebugConfig.isDebug()), StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugConfig.isDebug()
            )
            val root = DeviceInfoBuilder.buildFullInfo(AppHelper.getApplication())
            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            // A null response is turned into an error with an empty message. Success and error run
            // on whatever thread the HTTP client uses, so callers post to the main thread
            // themselves.
            JsonHttpClient.postEncodedJson(url, DeviceInfoBuilder.wrapPayload(root, DebugConfig.isDebug()),
                RequestCallbacks.SuccessListener { response -> if (response != null) success(response) else error("") },
                RequestCallbacks.ErrorListener { e -> error(e?.message ?: "") })
        } catch (e: Exception) {
            // Exceptions while building or sending the request are reported through error instead
            // of being thrown to the caller.
            error(e.message ?: "")
        }
    }

    // ---------------------------------------------------------------- drama lists (content SDK)

    fun setDrama(dramaItem: DramaItem?) {
        // setDrama writes currentDrama, while saveDrama and saveDramaItem both write
        // currentDrama2.
        currentDrama = dramaItem
    }

    fun saveDrama(dramaItem: DramaItem?) {
        currentDrama2 = dramaItem
    }

    fun saveDramaItem(dramaItem: DramaItem?) {
        currentDrama2 = dramaItem
    }

    /** the drama's position in the user's history (1 = last watched), 0 when not watched */
    fun getDramaLevel(dramaItem: DramaItem?): Int {
        // The position is the history index plus 1: an id at index 0 gives 1, and an absent id
        // gives -1 + 1 = 0. A null item, a null id or no history also give 0.
        val id = dramaItem?.getDramaId() ?: return 0
        val index = dramaList?.indexOfFirst { it.id == id } ?: -1
        return index + 1
    }

    /**
     * Returns the first non-null item with the same id; a null list or no match gives null.
     */
    fun findDrama(id: String?, list: List<DramaItem?>?): DramaItem? =
        list?.firstOrNull { it != null && it.getDramaId() == id }

    /** puts the user's history for this drama into the item */
    fun updateDrama(dramaItem: DramaItem, keepCurrent: Boolean = true) {
        // Without a history record the item is left unchanged.
        val record = dramaList?.firstOrNull { it.id == dramaItem.getDramaId() } ?: return
        dramaItem.lastViewNo = record.lastViewNo
        dramaItem.lastViewTime = record.lastViewTime
        dramaItem.receiveFinishAwardNo = record.receiveFinishAwardNo
        dramaItem.viewOrder = record.viewOrder
        // Only when keepCurrent is false and the recorded episode is above 0 does the current
        // episode move to the last watched one; for example, lastViewNo 5 makes episode 5 current.
        if (!keepCurrent && record.lastViewNo > 0) dramaItem.setCurrentNo(record.lastViewNo)
    }

    /**
     * Each content-SDK drama is wrapped and marked source type 1; a null list gives an empty one.
     */
    private fun toDramaItems(scripts: List<ScriptInfo>?): List<DramaItem> =
        scripts?.map { script ->
            DramaItem().apply {
                dpDrama = script
                dramaSourceType = 1
            }
        } ?: emptyList()

    /**
     * Ids that are not numbers are dropped; for example, ["12", "ab"] gives [12].
     */
    private fun toLongIds(ids: List<String>): List<Long> = ids.mapNotNull { it.toLongOrNull() }

    /** the short-drama content SDK's loader */
    private val dramaLoader = DramaLoader()

    /**
     * Only the first page of all dramas is requested.
     */
    private fun loadAllDramas(callback: (List<ScriptInfo>?) -> Unit) =
        dramaLoader.requestAllDramaFirstPage { callback(it) }

    private fun loadDramasByIds(ids: List<Long>, callback: (List<ScriptInfo>?) -> Unit) =
        dramaLoader.requestDramaByIds(ids) { callback(it) }

    /** categories per heat type of the config, each filled from the content SDK's list */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        val start = SystemClock.elapsedRealtime()
        fetchWithTimeout(cacheTime) {
            loadAllDramas { scripts ->
                val dramaList = toDramaItems(scripts)
                val categories = ArrayList<DramaCategory>()
                // Categories follow the config's ord order, and every category is built from the
                // same dramaList. Without an index or type configs, the callback gets an empty
                // list.
                indexData?.configInfo?.dramaTypeConfigs?.sortedBy { it.ord }?.forEach { tc ->
                    val category = DramaCategory()
                    category.type = tc.type
                    category.typeName = tc.typeName
                    category.dramaItems = mergeItems(center = this, cacheTime = cacheTime, excludeIds = tc.excludeIds,
                        type = tc.type, typeName = tc.typeName, specialIdxConfigs = tc.specialIdxConfigs, dramaList = dramaList)
                    categories.add(category)
                }
                MainThreadRunner.runOnMainThread { callback(categories) }
            }
        }
    }

    /** the category of the first heat type only */
    fun requestAllDramaListByFirstHeatType(cacheTime: Long, callback: (List<DramaCategory>) -> Unit) {
        val start = SystemClock.elapsedRealtime()
        fetchWithTimeout(cacheTime) {
            // Null entries in the callback's list are removed before it reaches the caller.
            loadAllDramas { scripts ->
                RequestAllDramaListCallback(start, this, cacheTime, { list -> callback(list.filterNotNull()) })
                    .invoke(toDramaItems(scripts))
            }
        }
    }

    /**
     * Both default list calls use the 30-second CACHE_TIME as their freshness window.
     */
    fun fetchRecommendedDefault(callback: (List<DramaCategory>) -> Unit) =
        requestAllDramaListByHeatType(CACHE_TIME, callback)

    fun fetchDramaByTagDefault(callback: (List<DramaCategory>) -> Unit) =
        requestAllDramaListByFirstHeatType(CACHE_TIME, callback)

    /** one more page of dramas, without those already shown (by name) */
    fun requestDramasByType(page: Int, titles: MutableList<String>, callback: (List<DramaItem>) -> Unit) {
        // titles holds the caller's names already shown, and each new name is appended to it.
        // Passing the same list across pages keeps names from earlier pages out of later ones.
        dramaLoader.requestAllDramaByRecommend2(page, PAGE_SIZE) { scripts ->
            val items = toDramaItems(scripts).filter { !titles.contains(it.getName()) }
            items.forEach { titles.add(it.getName()) }
            MainThreadRunner.runOnMainThread { callback(items) }
        }
    }

    /** the watched dramas, newest first */
    fun getDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchWithTimeout(cacheTime) {
            // Source type 3 is left out because requestDramaDetails loads those dramas from the
            // app server. With no ids left, the callback gets an empty list without any SDK call.
            val ids = dramaList?.filter { it.dramaSourceType != 3 }?.mapNotNull { it.id } ?: emptyList()
            if (ids.isEmpty()) {
                MainThreadRunner.runOnMainThread { callback(emptyList()) }
                return@fetchWithTimeout
            }
            loadDramasByIds(toLongIds(ids)) { scripts ->
                DramaListHistoryCallback(this, callback).invoke(toDramaItems(scripts))
            }
        }
    }

    fun loadDefaultDramaList(callback: (List<DramaItem>) -> Unit) = getDramaListHistory(CACHE_TIME, callback)

    /**
     * Gives the id of the first entry in the held history, or null when the history is empty or
     * missing.
     */
    fun requestNewestDramaId(callback: (String?) -> Unit) =
        fetchIndex { callback(dramaList?.firstOrNull()?.id) }

    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        dramaLoader.searchDramaFirstPage(keyword, true) { scripts ->
            SearchDramaCallback(keyword, ArrayList(), callback).invoke(toDramaItems(scripts))
        }
    }

    fun fetchDramasByIds(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        // An empty id list answers at once on the calling thread; other results are posted to the
        // main thread.
        if (ids.isEmpty()) {
            callback(emptyList())
            return
        }
        loadDramasByIds(toLongIds(ids)) { scripts ->
            val items = toDramaItems(scripts)
            // Results are put back in the order of ids, and ids the SDK did not return are
            // dropped. Example: ids ["5", "3"] with results for 3 and 5 give [5, 3].
            val ordered = ids.mapNotNull { id -> findDrama(id, items) }
            MainThreadRunner.runOnMainThread { callback(ordered) }
        }
    }

    fun loadByIds(ids: List<String>, callback: (List<DramaItem>?) -> Unit) = fetchDramasByIds(ids) { callback(it) }

    /** "everyone is watching" ids and "guess you like" ids from the config */
    fun requestDramaIds(allSeeCallback: (List<String>) -> Unit, guessYouLikeCallback: (List<String>) -> Unit) {
        // Entries without an id are skipped and missing configs give empty lists. Both lists are
        // delivered in one main-thread post, allSee first.
        fetchIndex {
            val config = indexData?.configInfo
            val allSee = config?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList()
            val guess = config?.topDramaConfigs?.mapNotNull { it.dramaId } ?: emptyList()
            MainThreadRunner.runOnMainThread {
                allSeeCallback(allSee)
                guessYouLikeCallback(guess)
            }
        }
    }

    fun fetchDramaList(ids: List<String>? = null, callback: (ArrayList<DramaItem>) -> Unit) {
        val load: (List<String>) -> Unit = { list ->
            fetchDramasByIds(list) { items -> callback(ArrayList(items)) }
        }
        // Given ids are loaded directly; without them, the index's recommend ids are used after
        // fetchIndex.
        if (ids != null) {
            load(ids)
        } else {
            fetchIndex { load(indexData?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList()) }
        }
    }

    /** dramas of the own (harmony) source, from the app server */
    fun fetchHarmony(ids: List<String>, callback: (ArrayList<DramaItem>) -> Unit) =
        requestDramaDetails(ids) { items -> callback(ArrayList(items.filterNotNull())) }

    fun loadDramas(callback: (List<DramaItem>) -> Unit) = fetchDramaList(null, callback)

    fun fetchRecommendDramas(callback: (List<DramaItem>) -> Unit) = fetchDramaList(null, callback)

    /** one drama of the content SDK with its episodes (locked/unlocked/finished from the history) */
    fun requestDramaDetail(dramaId: String, successCallback: (DramaItem?) -> Unit) {
        // A non-numeric id answers null at once, on the calling thread, without a request.
        val id = dramaId.toLongOrNull()
        if (id == null) {
            successCallback(null)
            return
        }
        loadDramasByIds(listOf(id)) { scripts ->
            val items = toDramaItems(scripts)
            // Unlocked and finished episodes are copied from the held history record with the same
            // id before the merger runs.
            items.forEach { item -> dramaList?.firstOrNull { it.id == item.getDramaId() }?.let { record ->
                item.unlockEpisodes = record.unLockEpisodes
                item.finishEpisodes = record.finishEpisodes
            } }
            RequestDramaDetailMerger(listOf(dramaId), this, RequestDramaDetailCallback(successCallback)).invoke(items)
        }
    }

    /** own dramas (source 3) by id from the app server */
    fun requestDramaDetails(ids: List<String>, callback: (List<DramaItem?>) -> Unit) {
        val data = JSONObject()
        // The ids are sent as one JSON array under a single key.
        data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(ids))
        post(data, { response ->
            val array = response.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // A missing array gives an empty list, and every parsed drama is marked source type 3.
            // A failed request also gives an empty list on the main thread.
            val items = if (array == null) emptyList() else JSON.parseArray(array.toString(), DramaItem::class.java) ?: emptyList()
            items.forEach { it.dramaSourceType = 3 }
            MainThreadRunner.runOnMainThread { callback(items) }
        }, { MainThreadRunner.runOnMainThread { callback(emptyList()) } })
    }

    fun requestDramaDetailZP(dramaId: String, successCallback: (DramaItem?) -> Unit) =
        requestDramaDetails(listOf(dramaId), RequestDramaDetailZpCallback(successCallback))

    companion object {
        // Freshness window used by fetchIndex and the default list calls.
        private const val CACHE_TIME = 30_000L
        // Delay before checkNewUserWithDelay's forced reload.
        private const val REFRESH_DELAY_MS = 500L
        // Page size for requestDramasByType.
        private const val PAGE_SIZE = 20

        // Kotlin's default lazy is synchronized, so only one instance is built, on the first
        // getInstance call, even when several threads call at once; its init reads the cached
        // index at that moment.
        private val instanceLazy = lazy(DataCenterFactory)

        @JvmStatic
        fun getInstance(): DataCenter = instanceLazy.value

        /** the number of decimals of [value] (at least 2) */
        fun convertDecimal(center: DataCenter, value: BigDecimal): Int = maxOf(2, value.stripTrailingZeros().scale())

        fun findDrama(center: DataCenter, id: String?, list: List<DramaItem?>?): DramaItem? = center.findDrama(id, list)

        /** the call with the default flag (mask bit 2 set) */
        fun updateDramaDefault(center: DataCenter, dramaItem: DramaItem, keepCurrent: Boolean, mask: Int, marker: Any?) {
            // Bit 2 of mask selects updateDrama's default keepCurrent of true and ignores the
            // passed flag. For example, mask 2 or 3 uses true, while mask 1 uses keepCurrent.
            if (mask and 2 != 0) center.updateDrama(dramaItem) else center.updateDrama(dramaItem, keepCurrent)
        }

        // Reads the held index directly, without a request.
        fun getConfig2(center: DataCenter): UserProfileData.ConfigInfo? = center.indexData?.configInfo

        /**
         * The category's dramas: the list without the excluded ids, with the configured dramas moved to their
         * fixed positions.
         */
        fun mergeItems(
            center: DataCenter, cacheTime: Long, excludeIds: List<String>?, type: Int, typeName: String?,
            specialIdxConfigs: List<UserProfileData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?, dramaList: List<DramaItem?>
        ): List<DramaItem> {
            // Null entries and excluded ids are removed first; a null excludeIds keeps every item.
            val result = dramaList.filterNotNull()
                .filter { excludeIds == null || !excludeIds.contains(it.getDramaId()) }
                .toMutableList()
            // Every remaining item gets the category's heat type.
            result.forEach { it.heatType = type }
            // Specials are handled in ascending idx order. Each is taken out and put back at its
            // idx, clamped to the list's bounds, and a special whose id is not in the list is
            // skipped. Example: [A, B, C, D] with D at idx 1 becomes [A, B, C], then [A, D, B, C];
            // idx 9 would append D at the end.
            specialIdxConfigs?.sortedBy { it.idx }?.forEach { special ->
                val item = result.firstOrNull { it.getDramaId() == special.id } ?: return@forEach
                result.remove(item)
                // A configured heat number above 0 replaces the item's own; 0 or less keeps it.
                if (special.heatNum > 0) item.heatNum = special.heatNum
                result.add(special.idx.coerceIn(0, result.size), item)
            }
            // History fields are copied into each item with keepCurrent true, so no current
            // episode is moved.
            result.forEach { center.updateDrama(it) }
            return result
        }
    }
}
