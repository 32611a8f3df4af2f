/*
 * Chooses which preloading to start after a callback delivers a Boolean and an Int; only the Int
 * picks the path. When it is 2, the red-pocket check supplies a new-user flag and a code, and the
 * code selects tracking, loading plus a page plus a delayed tab-switch ad preload, or the delayed
 * preload alone. Any other value only asks whether the user is new and, if so, loads one item
 * through ACompareLoadCenter. Every path works on the Activity held in bContext, which the delayed
 * Runnables keep referenced for up to 30 seconds.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.LabelProvider
import unnamed.MainThreadRunner
import unnamed.ProgressTracker
import unnamed.StringDecoder

/**
 * 状态为 2 时按用户码分发预加载，否则仅对新用户加载。
 */
class PreLoadSecondaryDispatcher(private val bContext: Activity) : BiCallback<Boolean, Int, Unit> {
    /**
     * param1 is never read; the choice between the two paths rests on param2 alone.
     */
    override fun invoke(param1: Boolean, param2: Int) {
        if (param2 == 2) {
            // The when tests tracking access first, so a code that passes isAccessAllowed never
            // reaches the code lists below, even if it also matches one of them.
            UserUtil.needShowNewUserRedPocket { isNewUser, code ->
                when {
                    // 分支1：ProgressTracker.isAccessAllowed(code) → 新用户开始跟踪
                    ProgressTracker.sharedInstance.isAccessAllowed(code) -> {
                        // Users who are not new get nothing in this branch, not even the
                        // tab-switch preload.
                        if (isNewUser) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ProgressTracker.sharedInstance.startTracking(bContext, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    // 分支2：新用户加载并展示页面，随后预加载切换广告
                    UserUtil.isCode10(code) ||
                        UserUtil.isCode12(code) ||
                        UserUtil.isCode13(code) ||
                        UserUtil.isCode14(code) ||
                        UserUtil.isCode15(code) ||
                        UserUtil.isCode9(code) ||
                        UserUtil.isCode5(code) ||
                        UserUtil.isCode6(code) ||
                        UserUtil.isCode8(code) -> {
                        // A new user waits 30000 ms for the preload, ten times the 3000 ms used
                        // for other users, so the preload runs long after the page below is shown.
                        if (isNewUser) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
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

                    // 分支3：postDelayed(预加载, 3000)
                    UserUtil.isCode7(code) -> {
                        // For isCode7 the new-user flag is ignored and every user gets the
                        // 3-second preload.
                        MainThreadRunner.postDelayed(Runnable {
                            TabSwitchUtil.getInstance().preLoadTabSwitchAd(bContext)
                        }, 3000)
                    }

                    // 默认分支：无操作
                    else -> {
                        // no-op
                    }
                }
            }
        } else {
            // No code is consulted here, and users who are not new get no loading at all.
            UserUtil.isNewUser { isNewUser ->
                if (isNewUser) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val cChan = ACompareLoadCenter.getInstance()
                    cChan.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bContext)
                }
            }
        }
    }
}
