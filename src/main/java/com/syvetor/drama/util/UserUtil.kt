/*
 * Caches, for the whole process, what is known about the current user: whether they are new,
 * whether a new-user red pocket applies, their experiment group number and the new-user guide
 * state. Callers get answers through callbacks. The isNewUser, red-pocket and withdraw-guide
 * queries first answer from a cached value when one is set. Otherwise they ask DataCenter and
 * store its reply before calling back, so later calls skip the request. needShowNewUserGuide also
 * consults OperateModeUtil and derives the guide state it reports from the red-pocket reply's flag
 * and group.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BiCallback
import unnamed.StringDecoder

object UserUtil  {
    /**
     * Null means not yet known, so isNewUser asks DataCenter; setNewUser(null) makes the next
     * isNewUser call ask again.
     */
    private var newUser : Boolean?
    private var redPocketFlag: Boolean?
    private var newUserGuideState: Int = 0
    private var newUserGuideShown = false
    /**
     * -1 marks the group as unknown. isWithdrawGuideTestGroup treats any other value as cached,
     * but needShowNewUserRedPocket only reuses values above 0, so a cached 0 still triggers a
     * request.
     */
    private var testGroup = -1
    val hiddenLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        newUser = null
        redPocketFlag = null
    }

    fun isNewUserGuideShown(): Boolean {
        return newUserGuideShown
    }

    fun setNewUserGuideShown(shown: Boolean) {
        newUserGuideShown = shown
    }

    /**
     * A cached answer comes back synchronously, before this method returns; otherwise the answer
     * comes later, when DataCenter calls back.
     */
    fun isNewUser(function: (Boolean) -> Unit) {
        newUser?.let {
            function.invoke(it)
            return
        }
        DataCenter.getInstance().isNewUser(object : BiCallback<Boolean, Int, Unit> {
            override fun invoke(newUser: Boolean, code: Int) {
                // A reply code of 1001 also counts as new: (false, 1001) caches and reports true,
                // and later calls return that cached value.
                UserUtil.newUser = newUser || isCode1001(code)
                function.invoke(UserUtil.newUser!!)
            }
        })
    }

    fun getNewUser(): Boolean? {
        return newUser
    }

    fun setNewUser(newUser: Boolean?) {
        UserUtil.newUser = newUser
    }

    /**
     * The cached flag is reused only when a group above 0 is also cached. For example, flag true
     * with testGroup -1 still asks DataCenter.
     */
    fun needShowNewUserRedPocket(callback: BiCallback<Boolean, Int, Unit>) {
        redPocketFlag?.let {
            if (testGroup > 0) {
                callback.invoke(it, testGroup)
                return
            }
        }
        // The reply's group always replaces the cached one, but the flag is stored only if none is
        // cached. The callback gets the reply's own flag, not the cached one.
        DataCenter.getInstance().needShowNewUserRedPocket(BiCallback { flag, group ->
            if (redPocketFlag == null) {
                setRedPocketFlag(flag)
            }
            setTestGroup(group)
            callback.invoke(flag, group)
        })
    }

    fun isWithdrawGuideTestGroup(function: (Boolean) -> Unit) {
        // Groups 1 to 4 count as the withdraw-guide test group: a cached group 3 yields true, and
        // 5 yields false.
        if (testGroup != -1) {
            function.invoke(isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(testGroup))
            return
        }
        // Only the reply's group is used and cached here; its flag is neither passed on nor
        // stored.
        DataCenter.getInstance().needShowNewUserRedPocket(BiCallback { _, group ->
            setTestGroup(group)
            function.invoke(isCode1(group) || isCode2(group) || isCode3(group) || isCode4(group))
        })
    }

    fun getNewUserGuideState(): Int {
        return newUserGuideState
    }

    fun setNewUserGuideState(state: Int) {
        newUserGuideState = state
    }

    fun setRedPocketFlag(redFlag: Boolean?) {
        redPocketFlag = redFlag
    }

    fun getRedPocketFlag(): Boolean? {
        return redPocketFlag
    }

    @JvmStatic
    fun setTestGroup(group: Int) {
        testGroup = group
    }

    /**
     * Calls back with whether to show the guide and a guide state number.
     */
    fun needShowNewUserGuide(callback: BiCallback<Boolean, Int, Unit>): Unit {
        // Once setNewUserGuideShown(true) has been called, this answers (false, 3) without
        // consulting the operate mode or DataCenter, and leaves newUserGuideState unchanged.
        if (newUserGuideShown) {
            callback.invoke(false, 3)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { result ->
            when (result) {
                // Only operate modes 4 and 5 query the red-pocket reply; every other mode answers
                // (false, 0) and changes no state.
                4 , 5 -> {
                    // Debug text, built but not logged
                    val modeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPocketFlag +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserGuideState
                    if (result == 5) {
                        // In mode 5 the reply's flag is passed on as the show value, together with
                        // the current guide state, which this branch never changes.
                        DataCenter.getInstance().needShowNewUserRedPocket(BiCallback { flag, group ->
                            if (redPocketFlag == null) {
                                setRedPocketFlag(flag)
                            }
                            setTestGroup(group)
                            callback.invoke(flag, newUserGuideState)
                        })
                    } else {
                        // In mode 4 the flag and group pick the state. No flag, or group 1, 5, 6,
                        // 7 or 15, gives state 3 and no guide. Any other group, such as 8 or 20,
                        // gives state 2 and shows the guide.
                        DataCenter.getInstance().needShowNewUserRedPocket(BiCallback { flag, group ->
                            if (redPocketFlag == null) {
                                setRedPocketFlag(flag)
                            }
                            setTestGroup(group)
                            var showGuide = false
                            if (flag) {
                                if ( isCode1(group) ) {
                                    setNewUserGuideState(3)
                                    showGuide = false
                                } else if (isCode4(group) || isCode9(group) ||isCode13(group)|| isCode11(group)|| isCode12(group) || isCode10(group) || isCode14(group)) {
                                    setNewUserGuideState(2)
                                    showGuide = true
                                } else if (isCode5(group) || isCode6(group) || isCode7(group)) {
                                    setNewUserGuideState(3)
                                    showGuide = false
                                } else if (isCode8(group)) {
                                    setNewUserGuideState(2)
                                    showGuide = true
                                }else if(isCode15(group)){
                                    setNewUserGuideState(3)
                                    showGuide = false
                                } else {
                                    setNewUserGuideState(2)
                                    showGuide = true
                                }
                            } else {
                                setNewUserGuideState(3)
                                showGuide = false
                            }

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Debug text, built but not logged
                            val guideMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showGuide +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newUserGuideState
                            // The state is stored before this call, so getNewUserGuideState inside
                            // or after the callback returns the same value.
                            callback.invoke(showGuide, newUserGuideState)
                        })
                    }
                }
                else -> {
                    callback.invoke(false, 0)
                }
            }
        }
    }

    /**
     * Each isCodeN helper tests equality with one fixed number; the grouped checks at the end
     * combine them.
     */
    fun isCode1000(code: Int): Boolean {
        return code == 1000
    }

    fun isCode1001(code: Int): Boolean {
        return code == 1001
    }

    fun isCode2001(code: Int): Boolean {
        return code == 2001
    }

    fun isCode1(code: Int): Boolean {
        return code == 1
    }

    fun isCode2(code: Int): Boolean {
        return code == 2
    }

    fun isCode3(code: Int): Boolean {
        return code == 3
    }

    fun isCode4(code: Int): Boolean {
        return code == 4
    }

    fun isCode5(code: Int): Boolean {
        return code == 5
    }

    fun isCode6(code: Int): Boolean {
        return code == 6
    }

    fun isCode7(code: Int): Boolean {
        return code == 7
    }

    fun isCode8(code: Int): Boolean {
        return code == 8
    }

    fun isCode9(code: Int): Boolean {
        return code == 9
    }

    fun isCode10(code: Int): Boolean {
        return code == 10
    }

    fun isCode11(code: Int): Boolean {
        return code == 11
    }

    fun isCode12(code: Int): Boolean {
        return code == 12
    }

    fun isCode13(code: Int): Boolean {
        return code == 13
    }

    fun isCode14(code: Int): Boolean {
        return code == 14
    }

    fun isCode15(code: Int): Boolean {
        return code == 15
    }


    fun isCode1101(code: Int): Boolean {
        return code == 1101
    }

    fun isCode1102(code: Int): Boolean {
        return code == 1102
    }

    fun isCode1103(code: Int): Boolean {
        return code == 1103
    }

    fun isCode1104(code: Int): Boolean {
        return code == 1104
    }

    fun isCode1105(code: Int): Boolean {
        return code == 1105
    }

    fun isCode1106(code: Int): Boolean {
        return code == 1106
    }

    fun isCode1107(code: Int): Boolean {
        return code == 1107
    }

    fun isCode1108(code: Int): Boolean {
        return code == 1108
    }

    fun isCode1002(code: Int): Boolean {
        return code == 1002
    }

    fun isCode1003(code: Int): Boolean {
        return code == 1003
    }

    fun isCode1004(code: Int): Boolean {
        return code == 1004
    }

    fun isCode1005(code: Int): Boolean {
        return code == 1005
    }

    // 抽奖版 5 组里 11、13 两组
    fun isExtraLotteryGroup(code: Int): Boolean {
        return isCode11(code) || isCode13(code)
    }

    // 解锁引导实验 5 的组（1102、1104）
    fun isGuideRedPocketCount(code: Int): Boolean {
        return isCode1102(code) || isCode1104(code)
    }

    // 解锁引导实验 6 的组（1103、1106、1107、1108）
    fun isExtraRedPocketCount(code: Int): Boolean {
        return isCode1103(code) || isCode1106(code) || isCode1107(code) || isCode1108(code)
    }

    // 免广告解锁组（1105）
    fun isFreeUnlockGroup(code: Int): Boolean {
        return isCode1105(code)
    }
}
