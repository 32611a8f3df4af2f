package unnamed;

/** The app's class the ad module calls back (AdRequestConfig.getCallbackTarget names it). */
public interface AdCallbackTarget {
}
