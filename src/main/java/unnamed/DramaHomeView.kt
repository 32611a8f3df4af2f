package unnamed

/**
 * What the Kuaishou-source home Presenter hands to its page.
 */
interface DramaHomeView {
    fun balanceInfoCallback(balanceInfo: UserProfileData.BalanceInfo)
}
