package unnamed

/**
 * The purchase page as its presenter sees it: the goods to list, the dramas of the carousel
 * and how an order ended.
 */
interface DramaInnerBuyView {

    /** the member goods on sale (empty when none could be read) */
    fun goodsListCallback(list: List<UserProfileData.MemberInfo.MemberGoods>)

    /** the carousel's dramas (with the loop's padding) and the index of the one in the centre */
    fun carouselDramasCallback(list: List<DramaItem?>, curIndex: Int)

    /** an order ended: [isSuccess] when the membership is in force, [msg] the order number or the error */
    fun orderWithCommodityCallback(isSuccess: Boolean, msg: String?)
}
