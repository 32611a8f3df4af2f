package unnamed

/**
 * What the home page's Presenter (DramaHomePresenter) hands to the home page (DramaHomeFragment / B).
 */
interface DramaHomeView2 {
    fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaCategory>)

    fun dramaListHistoryCallback(dramaList: List<DramaItem>)

    fun balanceInfoCallback(info: UserProfileData.BalanceInfo)

    fun userModeCallback(userMode: String?)

    fun userLevelCallback(userLevel: Int)

    fun userBindInfoCallback(userIconUrl: String?)

    /** The user's experience and level: the page shows the level. */
    fun userExpAndLevelCallback(exp: Long, level: Int) {
        userLevelCallback(level)
    }
}
