package unnamed;

/**
 * Ad unit spec holding the ad unit identifier, a weight and associated media info.
 */
public class AdSpec {

    public static final String FIRST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECOND_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOURTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String adUnitId;
    public double weight;
    public AdWaterfall3 mediaInfo;

    /** The ad unit the spec is for. */
    public String getUnitName() {
        return adUnitId;
    }

    public AdSpec(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
