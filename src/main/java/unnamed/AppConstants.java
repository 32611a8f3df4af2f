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

}
