/*
 * Static helpers for packed ARGB int colours: a per-channel linear blend between two colours,
 * replacing the alpha byte, and formatting a colour as text.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * 颜色处理工具类
 */
public class ColorUtils2 {

    /**
     * 根据系数混合两个颜色
     *
     * @param color1 作为起点的颜色
     * @param color2 作为终点的颜色
     * @param factor 在两个颜色之间进行混合的系数. 当factor=0时，返回color1, 当factor=1时，返回color2.
     * @return 混合后的颜色.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float factor) {
        // Clamping keeps every channel between its two endpoints; for example, red 0 to 255 at 0.5
        // gives (int)127.5 + 0 = 127.
        factor = CommonUtils.clampFloat(factor, 0.0f, 1.0f);
        final int a1 = Color.alpha(color1);
        final int r1 = Color.red(color1);
        final int g1 = Color.green(color1);
        final int b1 = Color.blue(color1);
        final int a2 = Color.alpha(color2);
        final int r2 = Color.red(color2);
        final int g2 = Color.green(color2);
        final int b2 = Color.blue(color2);
        // The cast truncates toward zero, so blends are not symmetric: red 255 to 0 at 0.5 gives
        // (int)(-127.5) + 255 = 128, not 127.
        final int a = (int) ((a2 - a1) * factor) + a1;
        final int r = (int) ((r2 - r1) * factor) + r1;
        final int g = (int) ((g2 - g1) * factor) + g1;
        final int b = (int) ((b2 - b1) * factor) + b1;
        return Color.argb(a, r, g, b);
    }

    /**
     * 设置颜色对象的Alpha值（0~1.0之间，1.0表示完全不透明，0表示完全透明）
     *
     * @param color 要设置的颜色
     * @param alpha 透明度
     * @return 新的颜色 The new color.
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        // Passing true scales alpha against 255, so any old alpha is replaced, not multiplied.
        return applyAlpha(color, alpha, true);
    }

    /**
     * 将颜色转换为16进制字符串
     *
     * @param color 需要转换的颜色
     * @return 16进制颜色字符串.
     */
    public static String toHexString(@ColorInt int color) {
        return String.format(
                StringDecoder.decode(new byte[] {}, new byte[] {}), color);
    }

    public static int applyAlpha(@ColorInt int color, float alpha, boolean originalAlpha) {
        // Shift binds tighter than &, so the old alpha is (color >> 24) & 0xff. For 0x80FF0000 and
        // alpha 0.5, true gives 127, i.e. 0x7FFF0000, and false gives 0.5 * 128 = 64, i.e.
        // 0x40FF0000. Alpha outside 0..1 is not clamped, and the shift keeps only the low eight
        // bits.
        return color & 0x00ffffff | (int) (alpha * (originalAlpha ? 255 : 0xff & color >> 24)) << 24;
    }
}
