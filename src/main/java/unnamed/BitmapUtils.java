/*
 * Static helpers that turn drawables, resources and on-screen views into bitmaps, and build simple
 * tinted, gradient, rounded or two-band drawables. View capture renders into one shared Canvas
 * under a lock, and the cropping and capture paths allocate through createBitmapSafe, so an
 * out-of-memory error gives a null result after one garbage-collection retry. Callers must handle
 * null from most bitmap-producing methods. A bitmap returned for an ImageView or BitmapDrawable is
 * that drawable's own bitmap, not a new one, so it must not be recycled by the caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils {

    private static final String EMPTY = "";
    /**
     * Reused by captureViewScaled so each capture does not allocate a Canvas; access is guarded by
     * synchronizing on this object.
     */
    private static final Canvas sharedCanvas = new Canvas();

    public static ColorFilter tintDrawable(Drawable d, @ColorInt int color) {
        // A zero multiplier removes the source RGB and the add term supplies the colour, so every
        // pixel takes the given RGB while alpha is left as is, giving a flat silhouette tint.
        ColorFilter f = new LightingColorFilter(
                Color.argb(255, 0, 0, 0),
                color
        );
        if (d != null) d.setColorFilter(f);
        return f;
    }

    /**
     * The bitmap takes the drawable's intrinsic size; Bitmap.createBitmap rejects non-positive
     * sizes, so drawables without an intrinsic size cannot go through here.
     */
    public static Bitmap resourceToBitmap(Context context, @DrawableRes int id) {
        Drawable d = getDrawableSafe(context, id);
        if (d != null) {
            Bitmap bmp = Bitmap.createBitmap(
                    d.getIntrinsicWidth(),
                    d.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bmp);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bmp;
        } else {
            return null;
        }
    }

    /**
     * The radius is in pixels and the centre is a fraction of the bounds, e.g. 0.5, 0.5 centres
     * the radial gradient that runs from color1 to color2.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createGradientDrawable(
            @ColorInt int color1, @ColorInt int color2,
            int radius,
            @FloatRange(from = 0, to = 1) float centerX,
            @FloatRange(from = 0, to = 1) float centerY) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColors(new int[] { color1, color2 });
        gradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradient.setGradientRadius(radius);
        gradient.setGradientCenter(centerX, centerY);
        return gradient;
    }

    public static Bitmap captureViewScaled(View v, float scale) {
        // For an ImageView showing a BitmapDrawable the existing bitmap is returned directly,
        // ignoring scale.
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d != null && d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
        }

        v.clearFocus();
        // The scale is applied to the output size, e.g. a 200x100 view at 0.5 gives a 100x50
        // bitmap, and the canvas is scaled by the same factor so the whole view still fits. The
        // view must have a nonzero laid-out size.
        Bitmap b = createBitmapSafe(
                (int) (v.getWidth() * scale),
                (int) (v.getHeight() * scale),
                Bitmap.Config.ARGB_8888, 1
        );
        if (b != null) {
            synchronized (sharedCanvas) {
                Canvas c = sharedCanvas;
                // The white fill sits under transparent parts of the view; save and restore undo
                // the scale, and detaching the bitmap afterwards stops the shared canvas from
                // holding it.
                c.setBitmap(b);
                c.save();
                c.drawColor(Color.WHITE);
                c.scale(scale, scale);
                v.draw(c);
                c.restore();
                c.setBitmap(null);
            }
        }
        return b;
    }

    public static BitmapDrawable createSolidDrawable(
            Resources res, int width, int height, int radius, @ColorInt int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int clearColor = 0;
        int solidColor = color;
        if (solidColor == 0) {
            solidColor = clearColor;
        }

        // With a positive radius an anti-aliased rounded rectangle is drawn, leaving the corners
        // transparent; otherwise the whole bitmap is filled.
        if (radius > 0) {
            Paint solidPaint = new Paint();
            solidPaint.setAntiAlias(true);
            solidPaint.setStyle(Paint.Style.FILL);
            solidPaint.setColor(solidColor);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, solidPaint);
        } else {
            canvas.drawColor(solidColor);
        }

        return new BitmapDrawable(res, bitmap);
    }

    /**
     * Makes retry + 1 attempts at most, asking for garbage collection between them; e.g. retry 1
     * means two tries, then null.
     */
    public static Bitmap createBitmapSafe(int width, int height, Bitmap.Config config, int retry) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (retry > 0) {
                System.gc();
                return createBitmapSafe(width, height, config, retry - 1);
            } else {
                return null;
            }
        }
    }

    @Nullable
    public static Drawable getDrawableSafe(Context context, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            // Logs the resource id, its resource name and the exception message, then returns null
            // instead of propagating the failure.
            Logger.error(
                    EMPTY,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            context.getResources().getResourceName(resId) + e.getMessage()
            );
            return null;
        }
    }

    /**
     * The insets are measured inward from each edge in pixels. E.g. a 100x80 view with left 10,
     * top 5, right 20, bottom 15 gives a 70x60 bitmap copied from the rectangle (10, 5, 80, 65).
     * The capture runs at scale 1 so view coordinates match bitmap pixels.
     */
    public static Bitmap cropView(View v, int left, int top, int right, int bottom) {
        Bitmap src = captureView(v);
        if (src == null) return null;

        Bitmap target = createBitmapSafe(
                v.getWidth() - right - left,
                v.getHeight() - bottom - top,
                Bitmap.Config.ARGB_8888,
                1
        );
        if (target == null) return null;

        Canvas canvas = new Canvas(target);
        Rect srcRect = new Rect(left, top, v.getWidth() - right, v.getHeight() - bottom);
        Rect targetRect = new Rect(0, 0,
                v.getWidth() - right - left, v.getHeight() - top - bottom);

        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, srcRect, targetRect, null);

        // The source is recycled only when it was freshly rendered; an ImageView's own bitmap,
        // returned by captureView, is still shown by the view.
        if (!(v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable)) src.recycle();
        return target;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables such as plain colours report -1 for intrinsic size, so they give null here.
        if (w <= 0 || h <= 0) return null;

        try {
            Bitmap bitmap = Bitmap.createBitmap(
                    w, h,
                    // opaque drawables need no alpha channel
                    drawable.getOpacity() != PixelFormat.OPAQUE
                            ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
            );
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap captureView(View v) {
        return captureViewScaled(v, 1f);
    }

    /**
     * Both layers are rectangles filling the bounds; the second one, in color2, is inset by size
     * pixels, so color1 shows as a band of that height at the top when first is true, or at the
     * bottom otherwise. E.g. size 4 and first true give a 4-pixel color1 strip above color2.
     */
    public static LayerDrawable createTwoColorLayerDrawable(
            @ColorInt int color1, @ColorInt int color2,
            int size, boolean first) {
        ShapeDrawable solidDrawableForDown = new ShapeDrawable();
        solidDrawableForDown.getPaint().setStyle(Paint.Style.FILL);
        solidDrawableForDown.getPaint().setColor(color1);

        ShapeDrawable solidDrawableForUp = new ShapeDrawable();
        solidDrawableForUp.getPaint().setStyle(Paint.Style.FILL);
        solidDrawableForUp.getPaint().setColor(color2);

        Drawable[] drawables = {
                solidDrawableForDown,
                solidDrawableForUp
        };
        LayerDrawable twoColorLayerDrawable = new LayerDrawable(drawables);
        twoColorLayerDrawable.setLayerInset(
                1,
                0,
                first ? size : 0,
                0,
                first ? 0 : size);
        return twoColorLayerDrawable;
    }
}
