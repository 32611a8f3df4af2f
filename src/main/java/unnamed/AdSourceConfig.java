/*
 * Holds the descriptive values of one ad source as a mutable bean: ten string fields for tags,
 * identifiers, titles and URLs, plus an int priority. Every accessor reads or writes exactly one
 * field with no validation, conversion or defaulting. Nulls and empty strings are therefore stored
 * and returned as given, unset strings read back as null and an unset priority as 0. The class is
 * abstract, so the values live only in subclass instances. Each accessor also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

public abstract class AdSourceConfig {

    private String sourceTag;

    private String adTitle;

    private String clickUrl;

    private String adUnitId;

    private String appId;

    private String placementId;

    private String extraData;

    /**
     * Overwrites any previous id, and passing null clears it. Later getAdUnitId calls return
     * exactly what was last stored.
     */
    public void setAdUnitId(String adUnitId) {
        long s = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored reference directly, so a caller sees null until setClickUrl has been
     * called.
     */
    public String getClickUrl() {
        long s = System.currentTimeMillis();
        String r = clickUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setClickUrl(String clickUrl) {
        long s = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Declared between methods but still a plain instance field. Its default of 0 is what
     * getPriority reports before setPriority runs.
     */
    private int priority;

    public void setAppId(String appId) {
        long s = System.currentTimeMillis();
        this.appId = appId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdTitle() {
        long s = System.currentTimeMillis();
        String r = adTitle;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getSourceTag() {
        long s = System.currentTimeMillis();
        String r = sourceTag;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Accepts any int, including zero and negative values, and enforces no range or ordering rule.
     */
    public void setPriority(int priority) {
        long s = System.currentTimeMillis();
        this.priority = priority;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Kept apart from landingUrl and clickUrl. Each of the three URLs has its own setter, so
     * setting one never changes the others.
     */
    private String imageUrl;

    private String adType;

    /**
     * Returns the type string verbatim with no normalisation, so case and spacing are whatever the
     * setter received.
     */
    public String getAdType() {
        long s = System.currentTimeMillis();
        String r = adType;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    private String landingUrl;

    public String getAppId() {
        long s = System.currentTimeMillis();
        String r = appId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setAdType(String adType) {
        long s = System.currentTimeMillis();
        this.adType = adType;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the int field directly, so unlike the string getters it can never return null.
     */
    public int getPriority() {
        long s = System.currentTimeMillis();
        int r = priority;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public void setAdTitle(String adTitle) {
        long s = System.currentTimeMillis();
        this.adTitle = adTitle;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setImageUrl(String imageUrl) {
        long s = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The last write wins, and nothing checks that the value is a well-formed URL.
     */
    public void setLandingUrl(String landingUrl) {
        long s = System.currentTimeMillis();
        this.landingUrl = landingUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLandingUrl() {
        long s = System.currentTimeMillis();
        String r = landingUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Like every setter here, it measures its own duration before returning.
     */
    public void setSourceTag(String sourceTag) {
        long s = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdUnitId() {
        long s = System.currentTimeMillis();
        String r = adUnitId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getPlacementId() {
        long s = System.currentTimeMillis();
        String r = placementId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getImageUrl() {
        long s = System.currentTimeMillis();
        String r = imageUrl;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Keeps the extra data as one opaque string that this class never parses or splits.
     */
    public void setExtraData(String extraData) {
        long s = System.currentTimeMillis();
        this.extraData = extraData;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getExtraData() {
        long s = System.currentTimeMillis();
        String r = extraData;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * Completes the accessor set: each of the eleven fields has exactly one setter and one getter.
     */
    public void setPlacementId(String placementId) {
        long s = System.currentTimeMillis();
        this.placementId = placementId;
        long e = System.currentTimeMillis() - s;
        if (e > 1716174039828L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
