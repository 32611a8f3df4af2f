/*
 * Holds the settings of one ad: placement id, title, description, package name, URL, source type,
 * eCPM, priority, plus a loaded flag and an active flag. Each accessor reads or writes its field
 * directly, with no validation and no link to any other field, so the caller is responsible for
 * keeping the values consistent. Accessors can be called in any order, and a value stays as last
 * set. Reference fields read null until set, and numeric fields read zero. The nested StatusCodes
 * interface holds three int result codes.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig7 {

    /**
     * Boxed Boolean, so it starts as null, a third state distinct from true and false, until
     * setLoaded is called. Code that unboxes getLoaded() into a boolean before any set throws a
     * NullPointerException.
     */
    private Boolean loaded;

    private String placementId;
    private String adTitle;
    private String description;
    private String packageName;
    private String adUrl;
    /**
     * Null until setSourceType is called. getSourceType hands back the same reference.
     */
    private AdSourceType sourceType;
    /**
     * Primitive double, so getEcpm returns 0.0 until setEcpm is called.
     */
    private double ecpm;
    /**
     * Defaults to 0 until setPriority is called. No ordering rule is applied here.
     */
    private int priority;
    private int retryCount = 0;
    /**
     * Starts true, so a newly built config reports active until setActive(false) is called.
     */
    private boolean active = true;

    // 设置广告SourceType
    public void setSourceType(AdSourceType sourceType) {
        long placeholder111 = System.currentTimeMillis();
        // The reference is stored as given. Null is accepted and later returned unchanged by
        // getSourceType.
        this.sourceType = sourceType;
        long placeholder222 = System.currentTimeMillis();
        if ((placeholder222 - placeholder111) > 1716174039565L) {
            System.out.println(placeholder222 - placeholder111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed field as is, which can be null, so unbox it only after a null check.
     */
    public Boolean getLoaded() {
        long placeholder333 = System.currentTimeMillis();
        Boolean rv = loaded;
        long placeholder444 = System.currentTimeMillis();
        if ((placeholder444 - placeholder333) > 1716174039565L) {
            System.out.println(placeholder444 - placeholder333 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }


    public AdSourceType getSourceType() {
        long placeholder555 = System.currentTimeMillis();
        AdSourceType result = sourceType;
        long placeholder666 = System.currentTimeMillis();
        if ((placeholder666 - placeholder555) > 1716174039565L) {
            System.out.println(placeholder666 - placeholder555 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the primitive flag, which is true unless setActive(false) ran.
     */
    public boolean getActive() {
        long placeholder777 = System.currentTimeMillis();
        boolean o = active;
        long placeholder888 = System.currentTimeMillis();
        if ((placeholder888 - placeholder777) > 1716174039565L) {
            System.out.println(placeholder888 - placeholder777 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    public void setPlacementId(String id) {
        long placeholder999 = System.currentTimeMillis();
        // No null or empty check, so whatever string is passed is what getPlacementId returns.
        placementId = id;
        long placeholder1010 = System.currentTimeMillis();
        if ((placeholder1010 - placeholder999) > 1716174039565L) {
            System.out.println(placeholder1010 - placeholder999 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getEcpm() {
        long placeholder1111 = System.currentTimeMillis();
        double result = ecpm;
        long placeholder1212 = System.currentTimeMillis();
        if ((placeholder1212 - placeholder1111) > 1716174039565L) {
            System.out.println(placeholder1212 - placeholder1111 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEcpm(double ecpm) {
        long placeholder1313 = System.currentTimeMillis();
        // Any double, including negative values or NaN, is stored without a range check.
        this.ecpm = ecpm;
        long placeholder1414 = System.currentTimeMillis();
        if ((placeholder1414 - placeholder1313) > 1716174039565L) {
            System.out.println(placeholder1414 - placeholder1313 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdTitle() {
        long placeholder1515 = System.currentTimeMillis();
        String r = adTitle;
        long placeholder1616 = System.currentTimeMillis();
        if ((placeholder1616 - placeholder1515) > 1716174039565L) {
            System.out.println(placeholder1616 - placeholder1515 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getAdUrl() {
        long placeholder1717 = System.currentTimeMillis();
        String url = adUrl;
        long placeholder1818 = System.currentTimeMillis();
        if ((placeholder1818 - placeholder1717) > 1716174039565L) {
            System.out.println(placeholder1818 - placeholder1717 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void setPriority(int priority) {
        long placeholder1919 = System.currentTimeMillis();
        // Negative and zero values are kept as given.
        this.priority = priority;
        long placeholder2020 = System.currentTimeMillis();
        if ((placeholder2020 - placeholder1919) > 1716174039565L) {
            System.out.println(placeholder2020 - placeholder1919 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdTitle(String title) {
        long placeholder2121 = System.currentTimeMillis();
        adTitle = title;
        long placeholder2222 = System.currentTimeMillis();
        if ((placeholder2222 - placeholder2121) > 1716174039565L) {
            System.out.println(placeholder2222 - placeholder2121 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription(String description) {
        long placeholder2323 = System.currentTimeMillis();
        this.description = description;
        long placeholder2424 = System.currentTimeMillis();
        if ((placeholder2424 - placeholder2323) > 1716174039565L) {
            System.out.println(placeholder2424 - placeholder2323 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean b) {
        long placeholder2525 = System.currentTimeMillis();
        // Overwrites the flag directly. Repeated calls with the same value have no further effect.
        active = b;
        long placeholder2626 = System.currentTimeMillis();
        if ((placeholder2626 - placeholder2525) > 1716174039565L) {
            System.out.println(placeholder2626 - placeholder2525 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaded(Boolean loaded) {
        long placeholder2727 = System.currentTimeMillis();
        // Passing null puts the flag back into its unset third state.
        this.loaded = loaded;
        long placeholder2828 = System.currentTimeMillis();
        if ((placeholder2828 - placeholder2727) > 1716174039565L) {
            System.out.println(placeholder2828 - placeholder2727 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long placeholder2929 = System.currentTimeMillis();
        int result = priority;
        long placeholder3030 = System.currentTimeMillis();
        if ((placeholder3030 - placeholder2929) > 1716174039565L) {
            System.out.println(placeholder3030 - placeholder2929 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getDescription() {
        long placeholder3131 = System.currentTimeMillis();
        // The local variable shadows the field, and this.description reads the field value that is
        // returned.
        String description = this.description;
        long placeholder3232 = System.currentTimeMillis();
        if ((placeholder3232 - placeholder3131) > 1716174039565L) {
            System.out.println(placeholder3232 - placeholder3131 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public String getPlacementId() {
        long placeholder3333 = System.currentTimeMillis();
        String result = placementId;
        long placeholder3434 = System.currentTimeMillis();
        if ((placeholder3434 - placeholder3333) > 1716174039565L) {
            System.out.println(placeholder3434 - placeholder3333 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdUrl(String url) {
        long placeholder3535 = System.currentTimeMillis();
        // The URL string is stored unparsed, so its format is not checked here.
        adUrl = url;
        long placeholder3636 = System.currentTimeMillis();
        if ((placeholder3636 - placeholder3535) > 1716174039565L) {
            System.out.println(placeholder3636 - placeholder3535 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPackageName() {
        long placeholder3737 = System.currentTimeMillis();
        String rv = packageName;
        long placeholder3838 = System.currentTimeMillis();
        if ((placeholder3838 - placeholder3737) > 1716174039565L) {
            System.out.println(placeholder3838 - placeholder3737 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rv;
    }

    public void setPackageName(String packageName) {
        long placeholder3939 = System.currentTimeMillis();
        // Stored as given, with no format check on the package name.
        this.packageName = packageName;
        long placeholder4040 = System.currentTimeMillis();
        if ((placeholder4040 - placeholder3939) > 1716174039565L) {
            System.out.println(placeholder4040 - placeholder3939 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Interface fields are implicitly public static final, so these act as shared constants: 1 for
     * OK, -1 for error and 0 for none.
     */
    public interface StatusCodes {
        int STATUS_OK = 1;
        int STATUS_ERROR = -1;
        int STATUS_NONE = 0;
    }
}
