/*
 * Routes the main screen's new-user flow from a new-user flag and a withdrawGuideTest code checked
 * through UserUtil. A new user with code 1 clears the red pocket flag and gets the new-user tip. A
 * new user with code 5, 6 or 8 gets an inner screen ad with a timer fallback. Code 7 hands off to
 * a tip handler. Anything else hides the tip, and a new user with code 15 opens the first
 * recommended drama. All work goes through the shared presenter and activity.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil

import unnamed.BiCallback
import unnamed.MainThreadDispatcher
import unnamed.PageRouter
import unnamed.StringDecoder

class MainFlowBiCallback(private val presenter: DramaMainPresenter, private val activity: Activity) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isNewUser: Boolean, withdrawGuideTest: Int) {
        // The nested check returns early, so a new user with code 1 never reaches the branches
        // below.
        if (isNewUser) {
            if (UserUtil.isCode1(withdrawGuideTest)) {
                UserUtil.setRedPocketFlag(false)
                presenter.checkNewUserTip()
                return
            }
        }
        // A user who is not new skips this branch and falls through to the code 7 check or the
        // final branch.
        if (isNewUser && (UserUtil.isCode5(withdrawGuideTest) || UserUtil.isCode6(withdrawGuideTest) || UserUtil.isCode8(withdrawGuideTest))) {
            // The loading view, start time, ad request and timer all wait inside runWhenReady for
            // the main service, so the start time is taken just before the ad is requested.
            ComponentManager.getInstance().getMainService()
                .runWhenReady {
                    presenter.dialogView?.showNewUserRedPocketLoadingView()
                    presenter.startTime = System.currentTimeMillis()
                    // The ad call gets a result handler and a delayed-show handler, while the
                    // timer started after it gets a separate fallback, each built on the same
                    // presenter.
                    presenter.loadAndShowNewUserInnerScreenAd(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        NewUserRedPocketResultHandler(
                            presenter,
                            activity
                        ),
                        NewUserRedPocketDelayedShow(
                            presenter
                        )
                    )

                    //启动插屏广告计时
                    presenter.startNewUserInnerScreenAdTimber(
                        NewUserRedPocketFallback(
                            presenter,
                            activity
                        )
                    )
                }
        } else if (UserUtil.isCode7(withdrawGuideTest)) {
            UserUtil.isNewUser(
                NewUserTipHandler(
                    presenter
                )
            )
        } else {
            // New-user status is read again through UserUtil instead of the isNewUser argument, so
            // only the callback's newUser value decides the code 15 path.
            UserUtil.isNewUser { newUser ->
                if (newUser) {
                    if (UserUtil.isCode15(withdrawGuideTest)) {
                        ComponentManager.getInstance().getMainService()
                            .runWhenReady {
                                //取第一个推荐剧集
                                DataCenter.getInstance().fetchRecommendDramas { dramas ->
                                    if (dramas.isEmpty()) {
                                        // An empty list ends the callback with no navigation and
                                        // no delayed page.
                                        return@fetchRecommendDramas
                                    }
                                    val recommendedDrama = dramas[0]
                                    //跳转剧集
                                    DramaPlayActivity.navigateWithParams(
                                        recommendedDrama.dramaId,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        1,
                                        "",
                                        activity
                                    )

                                    // The page opens 300 ms after navigation starts, and its title
                                    // appends the drama's name to a decoded string.
                                    MainThreadDispatcher.postDelayed(
                                        {
                                            PageRouter.openPage(
                                                activity,
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recommendedDrama.name,
                                                true
                                            )
                                        },
                                        300
                                    )
                                }
                            }
                    }
                }
            }
            //隐藏展示
            presenter.dialogView?.showNewUserTip(false)
        }
    }
}
