package unnamed

/**
 * What the search Presenter hands to the search page.
 */
interface SearchCallback {
    fun searchDramaTipCallback(list: List<DramaItem>)

    fun searchDramaResultCallback(list: List<DramaItem>)

    fun guestYouLikeDramaListCallback(list: List<DramaItem>)

    fun allSeeDramaListCallback(list: List<DramaItem>)

    fun searchRecordListCallback(list: List<String>)
}
