/*
 * Routes an integer action code to a user-status check and then to preloading. The UserUtil code
 * predicates are tried first, top to bottom, then the literal values 1001 and 1004, then 1003 and
 * 1005, and anything left falls through to a plain new-user check. Several branches pass bContext
 * to the PreLoadDramaA lambda objects as callbacks. The inline branches load through
 * ACompareLoadCenter, show a page, or post a tab-switch ad preload on MainThreadRunner.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.LabelProvider
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * As a function type, an instance can be passed wherever an (Int) -> Unit is expected and is run
 * by calling it with the code.
 */
class PreLoadUserDispatcher(private val bContext: Activity) : (Int) -> Unit {

    override fun invoke(bAct: Int) {
        val cSub = UserUtil
        // The first matching condition wins, so a literal tested further down (1001, 1003, ...)
        // only takes its branch if none of the earlier isCode predicates accepts it.
        when {
            // 分支1：isNewUser 回调
            cSub.isCode1101(bAct)
                || cSub.isCode1102(bAct)
                || cSub.isCode1103(bAct)
                || cSub.isCode1106(bAct) -> cSub.isNewUser(PreLoadDramaAFirstLambda(bContext, bAct))

            // 分支4：isNewUser 回调
            cSub.isCode1104(bAct) -> cSub.isNewUser(PreLoadDramaAFirstLambda(bContext, bAct))

            // 分支5：1108 → 加载后 isNewUser(callback2)，其余 → needShowNewUserRedPocket(callback3)
            cSub.isCode1002(bAct) || cSub.isCode1108(bAct) || cSub.isCode1107(bAct) -> {
                // 1108 loads first and then checks new-user status with the Second lambda. 1002
                // and 1107 skip the load and go to the red-pocket check with the Third lambda.
                // Unlike the first two branches, neither lambda is given bAct.
                if (cSub.isCode1108(bAct)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val cChan = ACompareLoadCenter.getInstance()
                    cChan.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                    // The load above has already been issued before this check answers, so on 1108
                    // it happens for every user, new or not.
                    cSub.isNewUser(PreLoadDramaASecondLambda(bContext))
                } else {
                    cSub.needShowNewUserRedPocket(PreLoadDramaAThirdLambda(bContext))
                }
            }

            // 1001/1004 → needShowNewUserRedPocket 回调（callback4）
            bAct == 1001 || bAct == 1004 -> cSub.needShowNewUserRedPocket(PreLoadDramaAFourthLambda(bContext))

            // 默认分支：1003 + 其它 bAct
            else -> {
                // 1001 and 1004 were taken by the branch above, so only unmatched codes reach
                // here. For 1003 the code passed back by the red-pocket check is ignored, and only
                // new users trigger two loads.
                if (bAct == 1003) {
                    cSub.needShowNewUserRedPocket { isNewUser, _ ->
                        if (isNewUser) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val cChan = ACompareLoadCenter
                            cChan.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                            cChan.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                        }
                    }
                } else if (bAct == 1005) {
                    // 1005 repeats the page-and-delayed-preload flow of the listed codes in
                    // PreLoadSecondaryDispatcher: a 30000 ms delay for new users and 3000 ms for
                    // everyone else.
                    cSub.needShowNewUserRedPocket { isNewUser, _ ->
                        if (isNewUser) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // This local cSub shadows the outer UserUtil alias inside the lambda,
                            // so cSub below means LabelProvider.
                            val cSub = LabelProvider
                            val label = prefix + cSub.resolveGuestLabel()
                            ACompareLoadCenter.getInstance().loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                            CPOnSPage.showPage(bContext, cSub.resolveGuestLabel())
                            MainThreadRunner.postDelayed(Runnable {
                                TabSwitchUtil.getInstance().preLoadTabSwitchAd(bContext)
                            }, 30000)
                        } else {
                            MainThreadRunner.postDelayed(Runnable {
                                TabSwitchUtil.getInstance().preLoadTabSwitchAd(bContext)
                            }, 3000)
                        }
                    }
                } else {
                    // 其它 bAct：直接 isNewUser（若新用户才请求）
                    cSub.isNewUser(fun(isNewUser) {
                        // Users who are not new get nothing here, and no tab-switch preload is
                        // scheduled on this fallback path.
                        if (isNewUser) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val cChan = ACompareLoadCenter.getInstance()
                            cChan.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                        }
                    })
                }
            }
        }
    }
}
