package unnamed;

public interface AppConstants {

    static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Tag of the newest-drama notification, a number: its id is this plus 100000 (DramaNotificationManagement). */
    static final String NOTIFICATION_TAG = "1";

    /** Prefix of the analytics distinct id, before the device id. */
    static final String distinctIdPrefix = "";

    /** The sub-version reported to Umeng outside debug builds. */
    static final int defaultSubVersion = 0;

    /** Umeng's push secret; none in this build. */
    static final String umengPushSecret = "";

    /** Activities of the third-party SDK carry this in their class name. */
    static final String THIRD_PARTY_ACTIVITY_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The third-party SDK's helper that tells whether one of its activities is ignored by the hot-start timer. */
    static final String THIRD_PARTY_HELPER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Time in the background (ms) after which coming back shows the hot-start splash, when no value is cached. */
    static final long DEFAULT_HOT_START_INTERVAL = 30 * 1000L;

    /** The product id the content SDKs report with each request; none in this build. */
    static final String PRD_ID = "";

}
