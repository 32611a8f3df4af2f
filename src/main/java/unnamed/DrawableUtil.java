/*
 * Builds a GradientDrawable with the same radius on all four corners: filled with the color and no
 * outline when pSolid is true, otherwise transparent inside with an outline of that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtil {
    public static GradientDrawable createRoundedDrawable(int pRadius, int pColor, boolean pSolid, int pStrokeWidth) {
        long lStartTime = System.currentTimeMillis();
        float lRadius = pRadius;
        // setCornerRadii takes an x and a y radius for each corner, top-left first and then
        // clockwise, so the one radius fills all eight slots.
        float[] lRadii = new float[]{lRadius, lRadius, lRadius, lRadius, lRadius, lRadius, lRadius, lRadius};
        GradientDrawable lGradientDrawable = new GradientDrawable();
        lGradientDrawable.setCornerRadii(lRadii);
        int lBgColor = pSolid ? pColor : Color.TRANSPARENT;
        lGradientDrawable.setColor(lBgColor);
        // A solid shape gets a zero-width stroke, so only the fill shows; an outlined shape uses
        // pStrokeWidth and the same color.
        int lStrokeWidth = pSolid ? 0 : pStrokeWidth;
        lGradientDrawable.setStroke(lStrokeWidth, pColor);
        long lElapsed = System.currentTimeMillis() - lStartTime;
        if (lElapsed > 1716174041492L) {
            System.out.println(lElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lGradientDrawable;
    }
}
