package unnamed;

/** The class of the app's event listener that the ad module is handed (AdRequestConfig.getPageTarget; the app gives EventReporter3, an EventListener2). */
public interface AdPageTarget {
}
