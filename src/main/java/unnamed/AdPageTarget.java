package unnamed;

/** The app's page the ad module opens for an ad (AdRequestConfig.getPageTarget names its class). */
public interface AdPageTarget {
}
