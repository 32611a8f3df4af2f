/*
 * A record of one ad's price, id, source, type code and timeout, built either from an AdConfig7
 * with an explicit type code or from an AdLoader whose type flags are mapped to a code. The four
 * is-methods compare adType with the constants. getTypeName uses them in the order splash, native,
 * video, none to pick a decoded label, and falls back to a last decoded label for any other code.
 * adType is the only field that is not final, so it can be reassigned after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class Event {

    /**
     * The codes run 0 to 3. Any other adType value makes all four is-methods false.
     */
    public static final int TYPE_SPLASH = 0;

    public static final int TYPE_VIDEO = 1;

    public static final int TYPE_NATIVE = 2;

    public static final int TYPE_NONE = 3;

    public final double price;
    public final String adId;
    public final String adSource;

    public int adType;

    public final int timeout;

    public Event(AdConfig7 config, int type, int timeout) {
        // Price comes from the config's eCPM, adId from its ad URL, and adSource from its ad
        // title.
        this.price = config.getEcpm();
        this.adId = config.getAdUrl();
        this.adSource = config.getAdTitle();
        // The type is stored without checking, so a value outside 0 to 3 set here goes to the
        // final branch of getTypeName.
        this.adType = type;
        this.timeout = timeout;
    }

    public Event(AdLoader loader) {
        this.price = loader.getEcpm();
        this.adId = loader.getAdId();
        this.adSource = loader.getAdSourceName();
        // The flags are tested in order, so a loader that reports both video and native is
        // recorded as TYPE_VIDEO.
        if (loader.isVideoType()) {
            this.adType = TYPE_VIDEO;
        } else if (loader.isNativeType()) {
            this.adType = TYPE_NATIVE;
        } else if (loader.isNoneType()) {
            this.adType = TYPE_NONE;
        } else {
            // Splash is the default: a loader that reports none of the video, native or none flags
            // gets code 0.
            this.adType = TYPE_SPLASH;
        }
        // The loader's timeout is copied once, so a later change on the loader does not reach this
        // event.
        this.timeout = loader.getTimeout();
    }

    public boolean isSplash() {
        long _t=System.currentTimeMillis();
        boolean result = this.adType == TYPE_SPLASH;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039538L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isVideo() {
        long _t=System.currentTimeMillis();
        boolean result = this.adType == TYPE_VIDEO;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039538L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isNone() {
        long _t=System.currentTimeMillis();
        boolean result = this.adType == TYPE_NONE;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039538L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean isNative() {
        long _t=System.currentTimeMillis();
        boolean result = this.adType == TYPE_NATIVE;
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039538L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public String getTypeName() {
        long _t=System.currentTimeMillis();
        // For example, adType 2 fails isSplash, matches isNative and returns the native label;
        // adType 7 fails all four checks and reaches the final else.
        if (isSplash()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039538L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isNative()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039538L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isVideo()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039538L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else if (isNone()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039538L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        } else {
            // Fallback label, reached only when adType is not one of the four constants.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039538L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

}
