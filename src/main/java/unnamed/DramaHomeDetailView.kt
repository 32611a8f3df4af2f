package unnamed

/**
 * What the category page's Presenter (DramaHomeDetailPresenter) hands to a category page.
 */
interface DramaHomeDetailView {
    fun allDramaListByHeatTypeCallback(list: List<DramaCategory>)

    fun fillDramaByRecommend(list: List<DramaItem>, currentPageAdd: Boolean)
}
