package unnamed;

public interface AppConstants {

    static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Prefix of the analytics distinct id, before the device id. */
    static final String distinctIdPrefix = "";

    /** The sub-version reported to Umeng outside debug builds. */
    static final int defaultSubVersion = 0;

    /** Umeng's push secret; none in this build. */
    static final String umengPushSecret = "";

    /** The product id the content SDKs report with each request; none in this build. */
    static final String PRD_ID = "";

}
