/*
 * Keeps the aspect ratio passed to setAspectRatio in a public field and offers a 16:9 constant for
 * callers.
 */
package unnamed;

public abstract class AbstractAspectRatioAd implements NativeAdListener {
    public static final float ASPECT_RATIO_16_9 = (16f / 9f);

    public float aspectRatio;

    @Override
    public void setAspectRatio(float value) {
        aspectRatio = value;
    }
}
