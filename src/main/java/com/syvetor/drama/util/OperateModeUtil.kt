/*
 * Works out which operating mode applies to the user and caches it as one of the MODE_ integer
 * constants, keeping two separate values: a current mode from getUserMode2 and a real mode from
 * getUserMode. Each lookup matches the returned string against decoded markers, stores the result
 * in a companion field and hands it to the callback through MainThreadDispatcher. Later calls
 * reuse the cached value instead of querying DataCenter again. getOperateMode also starts the
 * real-mode lookup, and the boolean helpers either wait on that asynchronous path or read the
 * cached fields directly.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BiCallback
import unnamed.MainThreadDispatcher
import unnamed.StringDecoder

class OperateModeUtil {

    /**
     * Holds the single OperateModeUtil instance; getInstance() and instance both return it.
     */
    object SharedHolder{
        fun getSharedUtil(): OperateModeUtil{
            return shareUtil
        }

        private val shareUtil = OperateModeUtil()
    }

    /**
     * 获取真实的运营策略，已有结果时直接回调
     */
    fun getRealOperateMode(function: ((mode: Int) -> Unit)? = null){
        // MODE_NONE means no result has been stored yet, so each call made before the first answer
        // arrives sends its own getUserMode request.
        if (realMode == MODE_NONE){
            DataCenter.getInstance().getUserMode {
                MainThreadDispatcher.dispatch({
                    // Branches are checked from top to bottom and the first matching marker wins,
                    // so the order decides the mode when a string contains several markers; a null
                    // or empty string gives MODE_BIG_CASHBACK.
                    when{
                        it.isNullOrEmpty()->{
                            realMode = MODE_BIG_CASHBACK
                            function?.invoke(realMode)
                        }
                        it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realMode = MODE_SIX
                            function?.invoke(realMode)
                        }
                        it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realMode = MODE_SEVEN
                            function?.invoke(realMode)
                        }
                        //转大额返现方案
                        it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realMode = MODE_BIG_CASHBACK
                            function?.invoke(realMode)
                        }
                        //转抽奖和等级提现方案
                        it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realMode = MODE_LOTTERY_LEVEL_WITHDRAW
                            function?.invoke(realMode)
                        }
                        //转试用方案
                        it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            realMode = MODE_TRY_OUT
                            function?.invoke(realMode)
                        }
                        else -> {
                            //缺省 WEAK_NET_EARN
                            realMode = MODE_WEAK_NET_EARN
                            function?.invoke(realMode)
                        }
                    }
                }, false)
            }
        } else {
            // The cached value still goes through the dispatcher, so the callback is delivered the
            // same way whether or not a lookup was needed.
            MainThreadDispatcher.dispatch({
                function?.invoke(realMode)
            }, false)
        }
    }

    /**
     * 获取当前运营策略，首次获取时同时请求真实的运营策略
     */
    fun getOperateMode(function: (mode: Int) -> Unit){
        // A cached currentMode is returned without another DataCenter request.
        if (currentMode != MODE_NONE){
            MainThreadDispatcher.dispatch({
                function.invoke(currentMode)
            }, false)
        }else{
            DataCenter.getInstance().getUserMode2 { data ->
                MainThreadDispatcher.dispatch({
                    when{
                        // An empty answer falls back to a membership check, and function is only
                        // invoked once isMemberUser reports back, giving MODE_VIP for members and
                        // MODE_WEAK_NET_EARN otherwise.
                        data.isNullOrEmpty()-> {
                            DataCenter.getInstance().isMemberUser {
                                if (it) {
                                    //VIP
                                    currentMode = MODE_VIP
                                    function.invoke(currentMode)
                                } else {
                                    currentMode = MODE_WEAK_NET_EARN
                                    function.invoke(currentMode)
                                }
                            }
                        }
                        //转大额返现方案
                        data.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            currentMode = MODE_BIG_CASHBACK
                            function.invoke(currentMode)
                        }
                        //转抽奖和等级提现方案
                        data.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            currentMode = MODE_LOTTERY_LEVEL_WITHDRAW
                            function.invoke(currentMode)
                        }
                        //转试用方案
                        data.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                            currentMode = MODE_TRY_OUT
                            function.invoke(currentMode)
                        }
                        else -> {
                            currentMode = MODE_WEAK_NET_EARN
                            function.invoke(currentMode)
                        }
                    }
                }, false)
            }
            // Starts the real-mode lookup with no callback so that realMode gets filled for
            // synchronous checks such as isOperateModeSix; it runs right after the getUserMode2
            // request is sent, not after that request finishes.
            getRealOperateMode()
        }
    }

    /**
     * 全量的策略
     */
    fun getAllOperateMode(callback: BiCallback<in Int, in Int, Unit>? = null){
        // Resolves the current mode first and then the real mode, and passes both to the callback;
        // if both sources return empty and the user is a member, the callback gets (2, 3).
        getOperateMode { mode ->
            getRealOperateMode {
                callback?.call(mode, realMode)
            }
        }
    }

    companion object{
        @get:JvmName("instanceValue")
        val instance: OperateModeUtil
            get() = SharedHolder.getSharedUtil()

        fun getInstance(): OperateModeUtil = SharedHolder.getSharedUtil()
        const val MODE_WEAK_NET_EARN = 1
        //VIP
        const val MODE_VIP = 2
        // 大额返现
        const val MODE_BIG_CASHBACK = 3
        //抽奖和等级提现
        const val MODE_LOTTERY_LEVEL_WITHDRAW = 4
        // 试用方案
        const val MODE_TRY_OUT = 5
        // 6
        const val MODE_SIX = 6
        // 7
        const val MODE_SEVEN = 7
        /**
         * Marks a mode that has not been resolved yet; no lookup branch ever stores it.
         */
        private const val MODE_NONE = 0

        /**
         * 当前的运营策略
         */
        private var currentMode = MODE_NONE

        /**
         * 真实的运营策略
         */
        private var realMode = MODE_NONE
    }

    /**
     * These three checks only compare the value they are given and never touch the cache.
     */
    fun isWeakNetEarnMode(mode: @OperateMode Int): Boolean = mode == MODE_WEAK_NET_EARN

    /**
     * 试用方案
     */
    fun isTryOutMode(mode: @OperateMode Int): Boolean = mode == MODE_TRY_OUT

    /**
     * 抽奖和等级提现
     */
    fun isLotteryAndLevelWithdrawMode(mode: @OperateMode Int): Boolean = mode == MODE_LOTTERY_LEVEL_WITHDRAW


    /**
     * Reads the cached currentMode directly, so it returns false until getOperateMode has stored a
     * result, whatever the DataCenter flag says.
     */
    fun isOperateModeLotteryWithdrawEnabled(): Boolean = currentMode == MODE_LOTTERY_LEVEL_WITHDRAW &&
            DataCenter.getInstance().isLotteryWithdrawEnabled()

    /**
     * 是否为抽奖和等级提现方案
     * @see MODE_LOTTERY_LEVEL_WITHDRAW
     */
    fun isOperateModeLotteryAndLevelWithdraw(function: (isAndLevel: Boolean) -> Unit){
        // Turns the resolved mode into a boolean and triggers a lookup if no mode is cached yet.
        getOperateMode { m1 ->
            when(m1){
                MODE_LOTTERY_LEVEL_WITHDRAW -> function.invoke(true)
                else -> function.invoke(false)
            }
        }

    }

    /**
     * 是否为抽奖和等级提现2 的策略
     */
    fun isOperateModeLotteryAndLevelWithdraw2(function: (isAndLevel: Boolean) -> Unit){
        // Skips the mode cache entirely, passing on the first boolean from
        // checkLotteryAndLevelWithdraw and dropping the second.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { it, _ -> function.invoke(it) }
    }

    /**
     * 抽奖和等级提现1 的策略
     */
    fun isOperateModeLotteryAndLevelWithdraw1(function: (isAndLevel: Boolean) -> Unit){
        // Does the same as isOperateModeLotteryAndLevelWithdraw2: it passes on the first boolean
        // of checkLotteryAndLevelWithdraw.
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { it, _ -> function.invoke(it) }
    }
    /**
     * 是否为6 方案
     */
    fun isOperateModeSix(): Boolean{
        // Synchronous read of realMode, so it returns false until getRealOperateMode or
        // getOperateMode has finished a lookup.
        return realMode == MODE_SIX
    }

    /**
     * 是否为7 方案
     */
    fun isOperateModeSeven(): Boolean{
        return realMode == MODE_SEVEN
    }
    /**
     * 是否为VIP方案
     * @see MODE_VIP
     */
    fun isOperateModeVIP(function: (isVip: Boolean) -> Unit){
        getOperateMode { m1 ->
            when(m1){
                MODE_VIP -> function.invoke(true)
                else -> function.invoke(false)
            }
        }
    }

    /**
     * 是否为大额返现方案
     * @see MODE_BIG_CASHBACK
     */
    fun isOperateModeBigCashBack(function: (isBigCashBack: Boolean) -> Unit){
        getOperateMode { m1 ->
            when(m1){
                MODE_BIG_CASHBACK -> function.invoke(true)
                else -> function.invoke(false)
            }
        }
    }

    /**
     * 是否为大额返现 试用方案
     */
    fun isBigCashbackTryOutMode(function: (isAndLevel: Boolean) -> Unit){
        // True only when the current mode is MODE_TRY_OUT (5); MODE_BIG_CASHBACK (3) gives false.
        getOperateMode { m1 ->
            when(m1){
                MODE_TRY_OUT -> function.invoke(true)
                else -> function.invoke(false)
            }
        }
    }

    /**
     * 是否为试用方案 MODE_TRY_OUT
     */
    fun isOperateModeTryOut():Boolean{
        // Synchronous read of the cached currentMode, so it returns false before the first
        // resolution.
        return currentMode == MODE_TRY_OUT
    }
    /**
     * 是否为弱网赚钱方案 MODE_WEAK_NET_EARN
     */
    fun isOperateModeWeakNetEarn(function: (isWeakNetEarn: Boolean) -> Unit){
        getOperateMode { m1 ->
            when(m1){
                MODE_WEAK_NET_EARN -> function.invoke(true)
                else -> function.invoke(false)
            }
        }
    }

    /**
     * Tags Int parameters as mode values; with SOURCE retention the annotation is dropped at
     * compile time and has no effect at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode
}
