/*
 * Wraps two DensityUtils conversions so that each call is timed. The elapsed time is printed only
 * when it passes a fixed threshold, and the converted value is returned unchanged.
 */
package unnamed;

public class DimensionUtils {

    /**
     * 转int
     *
     * @param dpValue dpValue
     * @return int
     */
    public static int roundToInt(float dpValue) {
        long start = System.currentTimeMillis();
        // The result comes straight from DensityUtils.pxToDp. Any rounding is whatever that method
        // applies.
        int result = DensityUtils.pxToDp(dpValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174039900L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 转int
     *
     * @param dpValue dpValue
     * @return int
     */
    public static int ceilToInt(float dpValue) {
        long start = System.currentTimeMillis();
        // The result comes straight from DensityUtils.dpToPx and is returned as is.
        int result = DensityUtils.dpToPx(dpValue);
        long elapsed = System.currentTimeMillis() - start;
        // Prints only when the call took longer than the threshold; otherwise the method just
        // returns the result.
        if (elapsed > 1716174039900L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
