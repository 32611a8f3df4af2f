package unnamed

/**
 * Asks the main page to show ([isShow]) or hide its tab-bar mask in [color] over [duration] ms,
 * for the web page at [target].
 */
class MainTabEvent(val isShow: Boolean, val color: String?, val duration: Long, val target: String?)
