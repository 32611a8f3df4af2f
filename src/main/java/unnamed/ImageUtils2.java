/*
 * Android helpers for three jobs. The first resolves a content or document Uri to a file path by
 * branching on the Uri's kind, authority and scheme, then reading one column of a ContentResolver
 * query. The second decodes, samples, rotates, scales, crops and rounds Bitmaps. The third draws a
 * bitmap or drawable into a rectangle on a Canvas in tile, stretch or center mode. Calls run
 * getPathFromUri → getPathFromDocumentUri → the authority predicates and getColumnValue;
 * decodeFileWithRotation → readExifRotation, decodeSampledBitmap, rotateBitmap;
 * drawDrawableWithMode → drawBitmapCenter, drawBitmapStretched or drawBitmapTiled. All methods are
 * static with no mutable shared state, and each prints its elapsed milliseconds on leaving only
 * when they exceed a fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Bitmap, drawable and content URI helpers.
 */
public class ImageUtils2 {

    /**
     * Mode values read by drawDrawableWithMode's switch, which has no default branch, so any other
     * int draws nothing for a BitmapDrawable.
     */
    public final static int MODE_TILE = 0;      // repeated tiles
    public final static int MODE_STRETCH = 1;   // stretch the image to fill
    public final static int MODE_CENTER = 2;    // center the image

    /**
     * Log tag for the Log.i calls in scaleBitmap; its text comes from StringDecoder.decode.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Branch order: on KitKat and later, document Uris are matched by authority, checking external
     * storage first, then the numeric-id provider, then media. A document Uri matching none of
     * these skips the scheme checks and returns null at the end. Other Uris are matched by scheme:
     * the first scheme uses the last-segment shortcut or a column query, and the second returns
     * Uri.getPath directly.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // DocumentsContract.isDocumentUri exists only from KitKat, so on older releases the
        // short-circuit skips the document branch and only the scheme checks run.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // Precondition: the document id must contain the split separator, because both
                // split[0] (the type prefix) and split[1] (the remainder) are read.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // The type is compared case-insensitively with one value. Any other type leaves
                // this branch without returning, so control reaches the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, then a separator string, then the
                    // remainder of the id after the type prefix.
                    String strOut = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
					long time_debug_now = System.currentTimeMillis();
					long time_debug_write = time_debug_now - time_debug_start;
					if(time_debug_write > 1716174039899L) {
						System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
                    return strOut;
                } 
            }
            // document whose id is a numeric row id
            else if (isNumericIdDocument(uri)) {

                // Long.valueOf throws NumberFormatException for a non-numeric id, and nothing here
                // catches it. The id is appended as a row id to a parsed base Uri, which is
                // queried with no selection.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String strOut = getColumnValue(context, contentUri, null, null);
				long time_debug_now = System.currentTimeMillis();
				long time_debug_write = time_debug_now - time_debug_start;
				if(time_debug_write > 1716174039899L) {
					System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
                return strOut;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // This id has the same type-prefix layout as the external storage case, and here
                // the prefix picks the MediaStore table.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                // If the type matches none of the three values, contentUri stays null and that
                // null is passed on to getColumnValue's query.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The selection string takes one argument, split[1], the row id after the type
                // prefix, so at most the first matching row is read.
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                String strOut = getColumnValue(context, contentUri, selection, selectionArgs);
				long time_debug_now = System.currentTimeMillis();
				long time_debug_write = time_debug_now - time_debug_start;
				if(time_debug_write > 1716174039899L) {
					System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return strOut;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned as the path itself, with no
            // provider query.
            if (isLastSegmentPathUri(uri)) {
                String strOut = uri.getLastPathSegment();
				long time_debug_now = System.currentTimeMillis();
				long time_debug_write = time_debug_now - time_debug_start;
				if(time_debug_write > 1716174039899L) {
					System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
                return strOut;
            }

            // Any other Uri with this scheme is resolved by reading the path column of the Uri
            // itself.
            String strOut = getColumnValue(context, uri, null, null);
			long time_debug_now = System.currentTimeMillis();
			long time_debug_write = time_debug_now - time_debug_start;
			if(time_debug_write > 1716174039899L) {
				System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return strOut;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String strOut = uri.getPath();
			long time_debug_now = System.currentTimeMillis();
			long time_debug_write = time_debug_now - time_debug_start;
			if(time_debug_write > 1716174039899L) {
				System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return strOut;
        }
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached by a document Uri whose authority or type matched no branch, and by any Uri
        // whose scheme matched neither check.
        return null;
    }

    /**
     * Draw a bitmap on a canvas, stretched to fill the given rectangle.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time_debug_start = System.currentTimeMillis();
        // scale the bitmap
        float scalex = ((float) (right - left)) / ((float) bitmap.getWidth());
        // The x and y factors are independent, so the aspect ratio is not kept. A 100x50 bitmap in
        // a 200x200 rectangle gets scalex 2 and scaley 4.
        float scaley = ((float) (bottom - top)) / ((float) bitmap.getHeight());

        // draw the bitmap
        canvas.save();
        // Translating before scaling keeps left and top in destination pixels. In the reverse
        // order the offset would be multiplied by the scale factors.
        canvas.translate(left, top);
        canvas.scale(scalex, scaley);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Undoes the translate and scale so the caller's canvas matrix is the same after the call.
        // It must stay paired with the save above.
        canvas.restore();
		long time_debug_now = System.currentTimeMillis();
		long time_debug_write = time_debug_now - time_debug_start;
		if(time_debug_write > 1716174039898L) {
			System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    /**
     * Read the EXIF headers of a photo to figure out what rotation we must apply
     * to display the photo correctly.  Returns the rotation in degrees
     * (0, 90, 180 or 270).
     */
    public static int readExifRotation(String pathname) {
        long time_debug_start = System.currentTimeMillis();
        int rotation = 0;
        try {
            // ExifInterface throws IOException for an unreadable file. The catch below logs it and
            // the method returns 0.
            ExifInterface exif = new ExifInterface(pathname);
            // When the orientation tag is missing, the default ORIENTATION_NORMAL maps to 0
            // degrees.
            int exifRotation = exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation codes change the result. Normal, mirrored and
            // transposed orientations fall through with rotation left at 0, because there is no
            // default case.
            switch(exifRotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The resulting rotation is logged on every path, including the IOException path.
        LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Scale the bitmap so that it fills the given size in both dimensions and
     * crop whatever overflows, keeping the center.
     */
    public static Bitmap scaleAndCropCenter(Bitmap bitmap, int width, int height) {
        long time_debug_start = System.currentTimeMillis();
        if(bitmap == null) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A null input is returned as is (null), so callers get null back without an
            // exception.
            return bitmap;
        }

        int original_width = bitmap.getWidth();
        int original_height = bitmap.getHeight();

        if(original_width == width && original_height == height) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // When the bitmap already has the target size, the same instance is returned rather
            // than a copy, so recycling the result also recycles the input.
            return bitmap;
        }

        Matrix matrix = new Matrix();

        // scale the image so that it fills all available space in both dimensions
        float scale = 1;
        // The larger of the two factors is chosen so both sides reach the target. For 400x200 into
        // 100x100, 400*0.5=200 is not below 100, so scale is 0.5 (giving 200x100). For 200x400,
        // 200*0.25=50 is below 100, so the horizontal factor 0.5 wins (giving 100x200).
        float scale_vertical = (float)height / (float)original_height;
        float scale_horizontal = (float)width / (float)original_width;
        if((float)original_width * scale_vertical < (float)width) {
            scale = scale_horizontal;
        } else {
            scale = scale_vertical;
        }
        matrix.postScale(scale, scale);

        // figure out the margin left to cut out
        float cut_horizontal = (float)original_width * scale - width;
        // After the cover scale, the overflow on the matched side is about 0 and the other side is
        // positive. For 400x200 into 100x100, cut_horizontal is 100 and cut_vertical is 0.
        float cut_vertical = (float)original_height * scale - height;

        // if necessary, crop the image to get what we need
        if(cut_horizontal > 0 || cut_vertical > 0) {

            // First builds the full scaled bitmap with filtering, then cuts a width x height
            // window offset by half the overflow on each axis. The int cast binds before the
            // division, so an overflow of 100.0 gives an offset of 50.
            Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, original_width, original_height, matrix, true);
            Bitmap res = Bitmap.createBitmap(b, cut_horizontal > 0 ? (int) cut_horizontal / 2 : 0, cut_vertical > 0 ? (int) cut_vertical / 2 : 0, width, height);

            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

        } else {
            // With no overflow the scaled bitmap already has the target size and is returned
            // without a second copy.
            Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, original_width, original_height, matrix, true);

            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * @return Whether the current URI is on the external storage.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // The constant is the receiver of equals, so a Uri with no authority yields false instead
        // of throwing.
        boolean strOut = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strOut;
    }

    /**
     * @return Whether the URI belongs to the provider whose document ids are numeric row ids.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // Same comparison pattern against its own authority string. getPathFromDocumentUri tests
        // it after the external storage check.
        boolean strOut = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strOut;
    }

    /**
     * @return Whether the current URI is on the media storage.
     */
    public static boolean isMediaDocument(Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // Same pattern. A match sends getPathFromDocumentUri to MediaStore tables chosen by the
        // id's type prefix.
        boolean strOut = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strOut;
    }

    /**
     * @return Whether the URI belongs to the provider whose last path segment is the path itself.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // Same pattern. It is tested only for Uris that reached the scheme branch, not for
        // document Uris.
        boolean strOut = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strOut;
    }

    /**
     * @return The value of the column in the first row of the query, or null if there is no row.
     */
    public static String getColumnValue(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long time_debug_start = System.currentTimeMillis();
        Cursor cursor = null;
        // Name of the single column read from the first row. Its text comes from
        // StringDecoder.decode.
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result skips the read, and the method returns null after
            // the finally block closes any cursor.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent
                // from the cursor. The catch below rethrows it unchanged.
                final int index = cursor.getColumnIndexOrThrow(column);
                String strOut = cursor.getString(index);
                long time_debug_now = System.currentTimeMillis();
                long time_debug_write = time_debug_now - time_debug_start;
                if(time_debug_write > 1716174039899L) {
                    System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strOut;
            }
        } catch (Throwable e) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Because the try block throws only unchecked exceptions, Java lets this Throwable be
            // rethrown without a throws clause. Nothing is swallowed here; the catch only prints
            // timing first.
            throw e;
        } finally {
            // Runs on every exit, including the return inside the try and the rethrow, so the
            // cursor is always closed once opened.
            if (cursor != null)
                cursor.close();
        }
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Draw a bitmap or nine-patch drawable into the given rectangle using the given mode.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long time_debug_start = System.currentTimeMillis();
        // the drawable must be a bitmap or nine-patch
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // if the bitmap is accessible
            if (bitmap != null && !bitmap.isRecycled())
                switch (mode) {
                    case ImageUtils2.MODE_CENTER:
                        drawBitmapCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case ImageUtils2.MODE_STRETCH:
                        drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case ImageUtils2.MODE_TILE:
                        drawBitmapTiled(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
        } else if (drawable instanceof NinePatchDrawable) {
            // The nine-patch is stretched by its own rules into the rectangle. The bounds stay set
            // on the caller's drawable after return. Drawables of any other type draw nothing.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039898L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draw a bitmap centered in the given rectangle, scaled down to fit if it is
     * larger than the rectangle.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time_debug_start = System.currentTimeMillis();
        // determine the original bitmap size
        int original_width = bitmap.getWidth();
        int original_height = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        // draw the bitmap
        canvas.save();

        //center the image if it is smaller than the bounding area
        if (original_width <= width && original_height <= height) {
            // The integer division centers the bitmap at its natural size. A 100x50 bitmap in a
            // 300x200 rectangle at (10,20) is translated to (110,95).
            canvas.translate(left + (width - original_width) / 2, top + (height - original_height) / 2);

        } else {
            // scale the image
            float scalex, scaley;
            // This cross-multiplied form of comparing aspect ratios avoids float division. For a
            // 400x800 image in 200x200, 200*800 > 200*400, so the scale is 200/800 = 0.25, the
            // drawn size is 100x200, and the x offset is 50. Images smaller than the area are
            // never enlarged.
            if (width * original_height > height * original_width) { //original image is higher than area
                scalex = scaley = ((float) height) / ((float) original_height);
                canvas.translate(left + (width - (int) (scalex * original_width)) / 2,
                        top + (height - (int) (scaley * original_height)) / 2);
                canvas.scale(scalex, scaley);
            } else { //image is wider than area or the same size
                // Fit to width. An 800x400 image in 200x200 gets scale 0.25, size 200x100 and a y
                // offset of 50.
                scalex = scaley = ((float) width) / ((float) original_width);
                canvas.translate(left + (width - (int) (scalex * original_width)) / 2,
                        top + (height - (int) (scaley * original_height)) / 2);
                canvas.scale(scalex, scaley);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039898L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Draw a bitmap tiled over the given rectangle.  If the bitmap is larger than
     * the rectangle in either direction, it is stretched instead.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time_debug_start = System.currentTimeMillis();
        // in case the bitmap is larger than the rectangle in some direction, stretch it.
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039898L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // draw the bitmap
        Rect bounds = new Rect(0, 0, right - left, bottom - top);
        // REPEAT on both axes tiles from the shader origin, which follows the canvas matrix.
        // Translating before drawRect therefore starts the first tile at (left, top).
        BitmapShader sh = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's paint is borrowed, so its shader is saved and put back after drawing.
        // Without that, later draws with the same paint would tile this bitmap.
        Shader old = paint.getShader();
        paint.setShader(sh);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(bounds, paint);
        paint.setShader(old);
        canvas.restore();
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039898L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rotate a bitmap by a given number of degrees
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        long time_debug_start = System.currentTimeMillis();
        Matrix m = new Matrix();
        // Rotates about the origin. Bitmap.createBitmap then sizes the result to the rotated
        // bounds, so 90 and 270 swap width and height, and filtering smooths the resample.
        m.postRotate(degrees);
        Bitmap res = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Decode a sampled bitmap from a file on disk and rotate it according to
     * its EXIF orientation.  Returns null on failure.
     */
    public static Bitmap decodeFileWithRotation(String pathname, int maxsize_width, int maxsize_height) {
        long time_debug_start = System.currentTimeMillis();
        try {
            // Rotation is read from the file and applied after sampling, so the rotation works on
            // the smaller decoded bitmap.
            int exifRotation = readExifRotation(pathname);
            Bitmap decoded = decodeSampledBitmap(pathname, maxsize_width, maxsize_height);
            // If decoding yielded null and rotation is 0, null is returned directly. If rotation
            // is nonzero, rotateBitmap fails on it and the catch below also returns null.
            if (exifRotation != 0) {
                Bitmap rotated = rotateBitmap(exifRotation, decoded);
                long time_debug_now = System.currentTimeMillis();
                long time_debug_write = time_debug_now - time_debug_start;
                if(time_debug_write > 1716174039899L) {
                    System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rotated;
            } else {
                long time_debug_now = System.currentTimeMillis();
                long time_debug_write = time_debug_now - time_debug_start;
                if(time_debug_write > 1716174039899L) {
                    System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Scale a bitmap, preserving its aspect ratio, so that it covers the given
     * rectangle; it is centered and clipped to the rectangle.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long time_debug_start = System.currentTimeMillis();
        if (bitmap == null) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039898L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // determine the original bitmap size
        int original_width = bitmap.getWidth();
        int original_height = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;

        // draw the bitmap, scaling it
        canvas.save();
        // The clip trims the overflowing side, because this method scales to cover the rectangle
        // rather than to fit inside it.
        canvas.clipRect(left, top, right, bottom);

        // geometry analysis to scale the image so that it covers the available space
        float scalex, scaley;
        // If the area is relatively taller than the image, scaling to height makes the width
        // overflow. A 400x200 image in 100x100 gets scale 0.5 and size 200x100, with x offset
        // (100-200)/2 = -50, clipped 50 on each side. Unlike drawBitmapCenter, this scales up as
        // well as down.
        if (width * original_height < height * original_width) { //area is relatively higher than image => scale to height
            scalex = scaley = ((float) height) / ((float) original_height);
            canvas.translate(left + (width - (int) (scalex * original_width)) / 2,
                    top + (height - (int) (scaley * original_height)) / 2);
            canvas.scale(scalex, scaley);
        } else { //area is relatively wider than image or the same => scale to width
            scalex = scaley = ((float) width) / ((float) original_width);
            canvas.translate(left + (width - (int) (scalex * original_width)) / 2,
                    top + (height - (int) (scaley * original_height)) / 2);
            canvas.scale(scalex, scaley);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039898L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decode a sampled bitmap from file.
     *
     * @param filename  The full path of the file to decode
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return A bitmap sampled down from the original with the same aspect ratio and dimensions
     * that are equal to or greater than the requested width and height, or null if the file
     * is not found
     */
    public static Bitmap decodeSampledBitmap(String filename, int reqWidth, int reqHeight) {
        long time_debug_start = System.currentTimeMillis();
        Bitmap bm;

        try {
            // Get the dimensions of the bitmap
            File fis = new File(filename);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this first decode returns no bitmap and only fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            bm = BitmapFactory.decodeStream(new FileInputStream(fis), null, options);

            // Calculate inSampleSize
            int inSampleSize = 1;
            // Doubles the sample size while halving again would still meet both requested sizes.
            // For 4000x3000 requesting 1000x1000: 1 becomes 2 (2000 and 1500 both pass), then 1000
            // passes but 750 fails, so it stops at 2 and decodes about 2000x1500.
            while (options.outWidth / inSampleSize / 2 >= reqWidth &&
                    options.outHeight / inSampleSize/2 >= reqHeight)
           {
                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            // A new FileInputStream is opened because the first one was already read for the
            // bounds pass.
            bm = BitmapFactory.decodeStream(new FileInputStream(fis), null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bm;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long time_debug_start = System.currentTimeMillis();
        Bitmap scaled = null;

        if(bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An already matching size returns the same instance, not a copy.
        if((width == bitmap.getWidth()) && (height == bitmap.getHeight()) ) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        try {
            // Any failure leaves scaled null, so callers must handle a null result.
            // OutOfMemoryError needs its own catch because it is an Error, not an Exception.
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch(OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaled;
    }

    /**
     * Merge two drawables.
     */
    public static Drawable mergeDrawables(Context context, Drawable background, Drawable drawable) {
        long time_debug_start = System.currentTimeMillis();
        // The result takes the background's intrinsic size. Bitmap.createBitmap throws for sizes
        // of 0 or less, such as the -1 reported by drawables without an intrinsic size.
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int height2 = drawable.getIntrinsicHeight();
        int width2 = drawable.getIntrinsicWidth();
        // setBounds changes the caller's drawables, and the new bounds persist after return.
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        // The foreground is drawn at its own intrinsic size from the top-left corner, not scaled
        // to the background. Anything beyond the result bitmap is cut off.
        drawable.setBounds(0, 0, width2, height2);
        drawable.draw(canvas);
        BitmapDrawable d = new BitmapDrawable(result);
        // Sets the display metrics' density as the target, so the returned drawable's intrinsic
        // size is computed for this display.
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Create a copy of the bitmap with rounded corners.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float round) {
        long time_debug_start = System.currentTimeMillis();
        if (bitmap == null) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Only the alpha of this opaque mask color matters, because SRC_IN below keeps the
        // bitmap's own colors.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rect_final = new RectF(bounds);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so the corners outside the rounded rectangle
        // stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // round is the corner radius in pixels, used for both the x and y radius.
        canvas.drawRoundRect(rect_final, round, round, paint);

        // SRC_IN draws source pixels only where the destination (the rounded mask) is opaque,
        // which clips the bitmap to the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, bounds, bounds, paint);
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    // map a srcWidth x srcHeight area onto the destination rectangle, enlarged by 1%
    public static void setTranslateScale(Matrix matrix, int srcWidth, int srcHeight, int destLeft, int destTop, int destRight, int destBottom) {
        long time_debug_start = System.currentTimeMillis();
        // setTranslate replaces the whole matrix. preScale then applies the scale before the
        // translation when points are mapped.
        matrix.setTranslate(destLeft, destTop);
        // The 1.01 factor enlarges the mapping by 1%. A 100x50 source into (10,20,210,120) gives
        // factors 2.02 and 2.02, covering 202x101 from (10,20), one or two pixels past the right
        // and bottom edges.
        matrix.preScale((float)((destRight - destLeft) * 1.01 / (double)srcWidth), (float)((destBottom - destTop) * 1.01 / srcHeight));
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039898L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    // draw the badge drawable near the top right corner of the background
    public static Drawable drawWithBadge(Context context, Drawable background, Drawable drawable) {
        long time_debug_start = System.currentTimeMillis();
        int height = background.getIntrinsicHeight();
        int width = background.getIntrinsicWidth();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        int height2 = drawable.getIntrinsicHeight();
        int width2 = drawable.getIntrinsicWidth();
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        canvas.save();
        //translate to fit badge
        canvas.translate(width - width2 - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        drawable.setBounds(0, 0, width2, height2);
        drawable.draw(canvas);
        // Restores the canvas so the translation is not left on it after the badge is drawn.
        canvas.restore();
        BitmapDrawable d = new BitmapDrawable(result);
        d.setTargetDensity(context.getResources().getDisplayMetrics());
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Crop the center of the bitmap to the aspect ratio of the given size, draw it
     * at that size and round its corners.
     */
    public static Bitmap cropToRoundedSize(Bitmap bitmap, float round, int width, int height) {
        long time_debug_start = System.currentTimeMillis();
        if(bitmap == null) {
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bmpwidth = bitmap.getWidth();
        int bmpheight = bitmap.getHeight();
        Rect cornersRect = new Rect(0, 0, bmpwidth, bmpheight);

        // When the bitmap already has the target size, cornersRect stays the whole bitmap and is
        // drawn 1:1.
        if( !(bmpwidth == width && bmpheight == height) ) {
            // scale the image so that it fills all available space in both dimensions
            float scale = 1;
            float scale_vertical = (float)height / (float)bmpheight;
            float scale_horizontal = (float)width / (float)bmpwidth;
            // This is the width after fitting to height. If it falls short of the target, the
            // width factor is used instead, as in scaleAndCropCenter.
            float scale_width = (float)bmpwidth * scale_vertical;

            if(scale_width < width)
                scale = scale_horizontal;
            else
                scale = scale_vertical;

            // figure out the margin left to cut out
            float cut_horizontal = (float)bmpwidth * scale - width;
            float cut_vertical = (float)bmpheight * scale - height;

            // if necessary, crop the image to get what we need
            if(cut_horizontal > 0 || cut_vertical > 0) {
                // Overflow is measured in source pixels, so the crop happens in the source and the
                // single drawBitmap does the scaling. For 400x200 into 100x100: scale 0.5 and
                // overflow 400-200 = 200, so the horizontal margin is 100 and the vertical margin
                // is 0. cornersRect becomes (100,0,300,200).
                float overflow_horizontal = (float)bmpwidth - (float)width / scale;
                float overflow_vertical = (float)bmpheight - (float)height / scale;
                int margin_horizontal = overflow_horizontal > 0 ? (int)overflow_horizontal/2 : 0;
                int margin_vertical = overflow_vertical > 0 ? (int)overflow_vertical/2 : 0;
                cornersRect.set(margin_horizontal, margin_vertical, bmpwidth - margin_horizontal, bmpheight - margin_vertical);
            }
        }

        final int color = 0xff424242;
        final Paint paint = new Paint();
        // The output is always width x height. When no margin was cut, the whole bitmap is
        // stretched into it.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect bounds = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rect_final = new RectF(bounds);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rect_final, round, round, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The centered source window is scaled into the rounded mask, and SRC_IN clips it to the
        // rounded corners.
        canvas.drawBitmap(bitmap, cornersRect, bounds, paint);
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long time_debug_start = System.currentTimeMillis();
        // The casts truncate toward zero, so factor 0.5 on a 101x51 bitmap asks for 50x25. Factor
        // 1 returns the same instance through scaleBitmap's same-size check.
        int newwidth = (int)((float)bitmap.getWidth() * factor);
        int newheight = (int)((float)bitmap.getHeight() * factor);
        Bitmap scaled = scaleBitmap(bitmap, newwidth, newheight);
        long time_debug_now = System.currentTimeMillis();
        long time_debug_write = time_debug_now - time_debug_start;
        if(time_debug_write > 1716174039899L) {
            System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scaled;
    }

    public static String getPathFromUri(Context m_context, Uri uri) {
        long time_debug_start = System.currentTimeMillis();
        // On KitKat and later, every Uri is resolved by getPathFromDocumentUri, including plain
        // content and file Uris.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            String strOut = getPathFromDocumentUri(m_context, uri);
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strOut;
        } else {
            if (uri != null) {
                String uriStr = uri.toString();
                // A Uri whose string, from index 10 on, starts with the given prefix is rejected
                // with null before any query.
                if (uriStr.substring(10, uriStr.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long time_debug_now = System.currentTimeMillis();
                    long time_debug_write = time_debug_now - time_debug_start;
                    if(time_debug_write > 1716174039899L) {
                        System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            String[] proj = { };
            String result = null;

            // Before KitKat, the path is read from the first row of a query on the Uri itself, and
            // the cursor is closed after the read.
            Cursor cursor = m_context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int column_index = cursor.getColumnIndex(proj[0]);
                result = cursor.getString(column_index);
                cursor.close();
            }
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static byte[] toPngBytes(Bitmap mBitmap) {
        long time_debug_start = System.currentTimeMillis();
        ByteArrayOutputStream baos = null;
        byte[] photoBytes = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value 100 for this format.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            photoBytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    // Closing a ByteArrayOutputStream has no effect. The surrounding try exists
                    // only because close declares IOException.
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long time_debug_now = System.currentTimeMillis();
            long time_debug_write = time_debug_now - time_debug_start;
            if(time_debug_write > 1716174039899L) {
                System.out.println(time_debug_write + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return photoBytes;
    }
}
