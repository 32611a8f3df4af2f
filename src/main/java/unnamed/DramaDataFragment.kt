package unnamed

/**
 * A home tab page that lists dramas: tells where its drama list starts on screen.
 */
interface DramaDataFragment {
    fun getDramaDataTop(): Int
}
