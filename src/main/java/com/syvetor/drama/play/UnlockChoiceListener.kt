/*
 * Routes an unlock choice code to an unlock path for one episode. Each branch reads the red-pocket
 * count from DataCenter and tests it with UserUtil code checks. The result picks guide test 5,
 * guide test 6, an ad load, or the plain unlock dialog. Any choice other than 5, 1 or 4 goes
 * straight to the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.unLockDramaGuideTest5
import com.syvetor.drama.play.CanNotUserMovieTicketUserLambda.Companion.unLockDramaGuideTest6
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class UnlockChoiceListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        when (choice) {
            // Choice 5: a count that matches code 2001 opens guide test 5. Any other count shows
            // the loading animation and asks the presenter to load an ad, with AdResultCallback
            // receiving the result. The presenter must be a DramaPlayPresenter, or the cast
            // throws.
            5 -> {
                val withdrawGuideTest = DataCenter.getInstance().getRedPocketCount()
                if (UserUtil.isCode2001(withdrawGuideTest)) {
                    unLockDramaGuideTest5(activity, unLockEpisode)
                } else {
                    activity.showLoadingWithAni()
                    (activity.presenter as DramaPlayPresenter).loadAdForUnlock(
                        AdResultCallback(activity, unLockEpisode)
                    )
                }
            }

            // Choice 1: codes 1102 and 1104 lead to guide test 5, and codes 1103, 1106, 1107 and
            // 1108 lead to guide test 6. The first matching when branch wins, so a count that
            // matches both groups takes guide test 5.
            1 -> {
                val withdrawGuideTest = DataCenter.getInstance().getRedPocketCount()
                when {
                    UserUtil.isCode1102(withdrawGuideTest) || UserUtil.isCode1104(withdrawGuideTest) ->
                        unLockDramaGuideTest5(activity, unLockEpisode)

                    UserUtil.isCode1103(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) ||
                    UserUtil.isCode1106(withdrawGuideTest) || UserUtil.isCode1108(withdrawGuideTest) ->
                        unLockDramaGuideTest6(activity, unLockEpisode)

                    else -> activity.unlockDramaDialogShow(unLockEpisode)
                }
            }

            // Choice 4: codes 5, 7, 9, 11, 12 and 13 lead to guide test 5, codes 6, 8, 10, 14 and
            // 15 lead to guide test 6, and any other count opens the unlock dialog.
            4 -> {
                val withdrawGuideTest = DataCenter.getInstance().getRedPocketCount()
                when {
                    UserUtil.isCode5(withdrawGuideTest) || UserUtil.isCode7(withdrawGuideTest) ||
                    UserUtil.isCode9(withdrawGuideTest) || UserUtil.isCode11(withdrawGuideTest) ||
                    UserUtil.isCode12(withdrawGuideTest) || UserUtil.isCode13(withdrawGuideTest) ->
                        unLockDramaGuideTest5(activity, unLockEpisode)

                    UserUtil.isCode6(withdrawGuideTest) || UserUtil.isCode8(withdrawGuideTest) ||
                    UserUtil.isCode10(withdrawGuideTest) || UserUtil.isCode14(withdrawGuideTest) ||
                    UserUtil.isCode15(withdrawGuideTest) ->
                        unLockDramaGuideTest6(activity, unLockEpisode)

                    else -> activity.unlockDramaDialogShow(unLockEpisode)
                }
            }

            else -> {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        }
    }
}
