package unnamed

/**
 * Asks the main page to show the tab that [path] (a launch URL or a route) names.
 */
class MainEvent(val path: String)
