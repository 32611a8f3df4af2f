/*
 * Contract the main page fulfils for its presenter: it shows tab pages, the new-user tip and
 * red-pocket dialog, with that dialog's open timer and two loading views. It also opens the
 * purchase page, takes received awards and shows the float window.
 */
package unnamed

/**
 * What the main page's Presenter asks of the main page (DramaMainFragment).
 */
interface DramaMainView {
    fun showTabPage(mainTabs: List<FragmentState>)

    fun showNewUserTip(show: Boolean)

    fun showNewUserUnLockSuccessTip()

    fun showNewUserRedPocketDialog(enableOpenTimber: Boolean)

    fun pauseNewUserRedPocketDialogOpenTimber()

    fun startNewUserRedPocketDialogOpenTimber()

    fun resumeNewUserRedPocketDialogOpenTimber()

    fun newUserRedPocketDialogIsDismiss(): Boolean

    fun showNewUserRedPocketLoadingView()

    fun dismissNewUserRedPocketLoadingView()

    fun showNewUserRedPocketLoadingView2()

    fun dismissNewUserRedPocketLoadingView2()

    fun goToInnerBuyPage(isNewUser: Boolean)

    fun receiveAward(isWithdrawableTest: Boolean, bean: ReceiveAwardBean?)

    fun showFloatWindow()
}
