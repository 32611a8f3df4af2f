/*
 * Static helpers that change a TextView's Paint to add or clear a stroke outline, fake bold or
 * strike-through.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 封装textView的字体样式
 */
public class TextViewStyler {

    public static void applyStroke(TextView tv, int pixel) {
        // Negative widths clamp to 0, so -3 draws with no stroke.
        if (pixel < 0) {
            pixel = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(pixel);
    }

    /**
     * Same result as applyStroke(tv, 0): the style stays FILL_AND_STROKE.
     */
    public static void clearStroke(TextView tv) {
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth(0);
    }

    /**
     * These presets pass widths of 1 to 4 pixels to applyStroke.
     */
    public static void applyThinStroke(TextView tv) {
        applyStroke(tv, 1);
    }

    public static void applySmallStroke(TextView tv) {
        applyStroke(tv, 2);
    }

    public static void applyMediumStroke(TextView tv) {
        applyStroke(tv, 3);
    }

    public static void applyLargeStroke(TextView tv) {
        applyStroke(tv, 4);
    }

    public static void applyBold(TextView tv) {
        tv.getPaint().setFakeBoldText(true);
    }

    public static void removeBold(TextView tv) {
        tv.getPaint().setFakeBoldText(false);
    }

    public static void applyStrikeThrough(TextView tv) {
        // setFlags replaces every paint flag with these two, so any flag set earlier, such as
        // underline, is dropped.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
