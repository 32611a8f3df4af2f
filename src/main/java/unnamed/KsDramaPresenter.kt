/*
 * All three lifecycle overrides are empty, so this presenter holds nothing to resume, pause or
 * release.
 */
package unnamed

/**
 * 快手短剧播放页的 Presenter（播放由快手内容页自己驱动）
 */
class KsDramaPresenter : BasePresenter {
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
