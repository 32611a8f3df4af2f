/*
 * Reads dimension resources through the application held by AppHelper, which must be set before
 * any call because no null check is made. getDimen rounds to an int pixel size and each other int
 * method forwards to it, while getDimenFloat keeps the unrounded value.
 */
package unnamed;

/**
 * Dimension resources of the app, in pixels of the current display.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    /** The dimension rounded to whole pixels. */
    public static int getDimen(int dimenRes) {
        // getDimensionPixelSize rounds and turns any non-zero size below one pixel into 1, so it
        // can differ from getDimenFloat cast to int.
        return AppHelper.getApplication().getResources().getDimensionPixelSize(dimenRes);
    }

    public static float getDimenFloat(int dimenRes) {
        return AppHelper.getApplication().getResources().getDimension(dimenRes);
    }

    /**
     * This method and each alias below return exactly getDimen's value for the same resource.
     */
    public static int getDimenPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimenPixels(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimenPixel(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPixel(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getDimension(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int getPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int toPx(int dimenRes) {
        return getDimen(dimenRes);
    }

    public static int dimenPx(int dimenRes) {
        return getDimen(dimenRes);
    }
}
