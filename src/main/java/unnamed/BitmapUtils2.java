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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils2 {
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;

    /**
     * Get image path from Uri
     *
     * @param context Android context
     * @param uri     Image Uri
     * @return Image path
     */
    public static String getImagePath(Context context, Uri uri) {
        String imagePath = null;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
            String path = saveBitmapToPictures(context, fileName, bitmap);
            imagePath = path;
        } catch (Exception e) {
            //ignore
        }
        if (imagePath != null) {
            return imagePath;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // DocumentProvider
            return getRealPathFromUriApi19(context, uri);
        } else {
            if (uri != null) {
                String s = uri.toString();
                if (s.substring(10, s.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }
            // MediaStore (and general)
            String[] projection = {};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(projection[0]);
                imagePath = cursor.getString(columnIndex);
                cursor.close();
            }
            return imagePath;
        }
    }

    public static String saveBitmapToPictures(Context context, String fileName, Bitmap bitmap) {
        FileOutputStream fos = null;
        String filePath = null;
        try {
            File pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (pictureDir != null && (pictureDir.exists() || pictureDir.mkdir())) {
                File file = new File(pictureDir, fileName);
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                filePath = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }
        return filePath;
    }

    /**
     * 按角度旋转 bitmap
     *
     * @param degree 角度
     * @param bitmap 原始 bitmap
     * @return 旋转后的 bitmap
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        //根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        //将原图按照旋转矩阵进行旋转，并得到新的图像
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return newBitmap;
    }

    /**
     * Get the absolute path of a Uri on KitKat and above.
     *
     * @param context Android context
     * @param uri     Image Uri
     * @return The file path, or null if it cannot be resolved
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUriApi19(final Context context, final Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            }
            // Document id is a numeric row id
            else if (isContentIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            if (isLastSegmentUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the queried column, which is typically a file path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is the one whose document id is a numeric row id.
     */
    public static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the path of the Uri is given by its last path segment.
     */
    public static boolean isLastSegmentUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Merge two drawables into single BitmapDrawable for enhancing Badge view.
     *
     * @param context         Android context
     * @param mainDrawable    Main Original drawable
     * @param overlayDrawable Overlay/Badge drawable
     * @return BitmapDrawable results
     */
    public static Drawable mergeDrawables(Context context, Drawable mainDrawable, Drawable overlayDrawable) {
        int mainWidth = mainDrawable.getIntrinsicWidth();
        int mainHeight = mainDrawable.getIntrinsicHeight();

        Bitmap mutableBitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        int overlayWidth = overlayDrawable.getIntrinsicWidth();
        int overlayHeight = overlayDrawable.getIntrinsicHeight();

        mainDrawable.setBounds(0, 0, mainWidth, mainHeight);
        mainDrawable.draw(canvas);

        overlayDrawable.setBounds(0, 0, overlayWidth, overlayHeight);
        overlayDrawable.draw(canvas);

        Drawable drawable = new BitmapDrawable(mutableBitmap);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable;
    }

    /**
     * Merge two drawables such that the second drawable is placed on top of the first,
     * aligned to the top-right corner.
     *
     * @param context         Android context
     * @param mainDrawable    Main Original drawable
     * @param overlayDrawable Overlay/Badge drawable
     * @return BitmapDrawable results
     */
    public static Drawable addCornerBadge(Context context, Drawable mainDrawable, Drawable overlayDrawable) {
        int mainWidth = mainDrawable.getIntrinsicWidth();
        int mainHeight = mainDrawable.getIntrinsicHeight();

        Bitmap mutableBitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);

        int overlayWidth = overlayDrawable.getIntrinsicWidth();
        int overlayHeight = overlayDrawable.getIntrinsicHeight();

        mainDrawable.setBounds(0, 0, mainWidth, mainHeight);
        mainDrawable.draw(canvas);

        // Top-right corner
        canvas.save();
        canvas.translate(mainWidth - overlayWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));

        overlayDrawable.setBounds(0, 0, overlayWidth, overlayHeight);
        overlayDrawable.draw(canvas);

        canvas.restore();

        Drawable drawable = new BitmapDrawable(mutableBitmap);
        ((BitmapDrawable) drawable).setTargetDensity(context.getResources().getDisplayMetrics());
        return drawable;
    }

    /**
     * Transform the input bitmap into round edge shape
     *
     * @param bitmap           The input image bitmap
     * @param pixels           The round rate
     * @param specificHeight   The limited height of the original input image
     * @param specificWidth     The limited width of the original input image
     * @return The round edge bitmap
     */
    public static Bitmap cropRoundedCorners(Bitmap bitmap, float pixels, final int specificWidth, final int specificHeight) {
        if (bitmap == null)
            return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Rect sourceRect = new Rect(0, 0, width, height);
        if (width != specificWidth || height != specificHeight) {
            float scale = specificHeight / (float) height;
            if (width * scale < specificWidth) {
                scale = specificWidth / (float) width;
            }
            float dx = (width * scale - specificWidth);
            float dy = (height * scale - specificHeight);
            if (dx > 0 || dy > 0) {
                int left = 0;
                int top = 0;
                if (dx > 0) {
                    left = (int) (width - specificWidth / scale) / 2;
                }
                if (dy > 0) {
                    top = (int) (height - specificHeight / scale) / 2;
                }
                sourceRect.set(left, top, width - left, height - top);
            }
        }
        Bitmap output = Bitmap.createBitmap(specificWidth, specificHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, sourceRect, rect, paint);

        return output;
    }

    /**
     * Transform the input bitmap into round edge shape
     *
     * @param bitmap The input image bitmap
     * @param pixels The round rate
     * @return The round edge bitmap
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float pixels) {
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int x, int y, int w, int h, Paint tempPaint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        BitmapUtils2.drawTiled(canvas, bitmap, x, y, w, h, tempPaint);
                        break;
                    case MODE_STRETCH:
                        BitmapUtils2.drawStretched(canvas, bitmap, x, y, w, h, tempPaint);
                        break;
                    case MODE_FIT:
                        BitmapUtils2.drawCenterInside(canvas, bitmap, x, y, w, h, tempPaint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(x, y, w, h);
            drawable.draw(canvas);
        }
    }

    /**
     * Draws a bitmap tiled on the specified canvas, within the given bounds,
     * with the specified paint. Falls back to stretching when the bitmap
     * is larger than the bounds.
     *
     * @param canvas The canvas.
     * @param bitmap The bitmap to draw.
     * @param x      Left edge of the bounds.
     * @param y      Top edge of the bounds.
     * @param w      Right edge of the bounds.
     * @param h      Bottom edge of the bounds.
     * @param paint  The paint.
     */
    public static void drawTiled(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        int width = w - x;
        int height = h - y;
        if (bitmap.getWidth() > width || bitmap.getHeight() > height) {
            drawStretched(canvas, bitmap, x, y, w, h, paint);
        } else {
            Rect bounds = new Rect(0, 0, width, height);
            BitmapShader patternShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader oldShader = paint.getShader();
            paint.setShader(patternShader);
            canvas.save();
            canvas.translate(x, y);
            canvas.drawRect(bounds, paint);
            paint.setShader(oldShader);
            canvas.restore();
        }
    }

    public static void setScaleAndTranslate(Matrix transform, int dw, int dh, int x, int y, int w, int h) {
        float scalex = (float) ((w - x) * (1.01) / dw);
        float scaley = (float) ((h - y) * (1.01) / dh);
        transform.setTranslate(x, y);
        transform.preScale(scalex, scaley);
    }

    public static void drawStretched(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        float scalex = (float) (w - x) / bitmap.getWidth();
        float scaley = (float) (h - y) / bitmap.getHeight();
        canvas.save();
        canvas.translate(x, y);
        canvas.scale(scalex, scaley);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Crop the center of this bitmap to the size of a square Bitmap object width dstWidth & dstHeight. <br/>
     * If necessary, this method scales the original Bitmap up so that it will fill the requested square.
     *
     * @param source      The original Bitmap
     * @param specificWidth  The dstWidth of square Bitmap
     * @param specificHeight The dstHeight of square Bitmap
     * @return The result of cropping a Bitmap from the center
     */
    public static Bitmap centerCrop(Bitmap source, final int specificWidth, final int specificHeight) {
        if (source == null)
            return source;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width == specificWidth && height == specificHeight)
            return source;
        Matrix matrix = new Matrix();
        float scale = specificHeight / (float) height;
        if (width * scale < specificWidth) {
            scale = specificWidth / (float) width;
        }
        matrix.postScale(scale, scale);
        float dx = (width * scale - specificWidth);
        float dy = (height * scale - specificHeight);
        if (dx > 0 || dy > 0) {
            Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            int left = 0;
            int top = 0;
            if (dx > 0) {
                left = (int) dx / 2;
            }
            if (dy > 0) {
                top = (int) dy / 2;
            }

            source = Bitmap.createBitmap(bitmap, left, top, specificWidth, specificHeight);
        } else {
            source = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        }
        return source;
    }

    /**
     * Draws a bitmap centered on the specified canvas, within the given bounds,
     * and scaled to fit within the canvas, if necessary.
     *
     * @param canvas The canvas.
     * @param bitmap The bitmap to draw.
     * @param x      Left edge of the bounds.
     * @param y      Top edge of the bounds.
     * @param w      Right edge of the bounds.
     * @param h      Bottom edge of the bounds.
     * @param paint  The paint.
     */
    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        int dw = bitmap.getWidth();
        int dh = bitmap.getHeight();
        int width = w - x;
        int height = h - y;

        canvas.save();
        if (dw <= width && dh <= height) {
            canvas.translate(x + (width - dw) / 2, y + (height - dh) / 2);
        } else if (width * dh > height * dw) {
            float scale = height / (float) dh;
            canvas.translate(x + (width - (int) (dw * scale)) / 2, y + (height - (int) (dh * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) dw;
            canvas.translate(x + (width - (int) (dw * scale)) / 2, y + (height - (int) (dh * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Draws a bitmap centered on the specified canvas, clipped to the given
     * bounds. The bitmap is scaled so that it fills the bounds, and the part
     * outside of them is cut off.
     *
     * @param canvas The canvas.
     * @param bitmap The bitmap to draw.
     * @param x      Left edge of the bounds.
     * @param y      Top edge of the bounds.
     * @param w      Right edge of the bounds.
     * @param h      Bottom edge of the bounds.
     * @param paint  The paint.
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int x, int y, int w, int h, Paint paint) {
        if (bitmap == null) {
            return;
        }

        int dw = bitmap.getWidth();
        int dh = bitmap.getHeight();
        int width = w - x;
        int height = h - y;

        canvas.save();
        canvas.clipRect(x, y, w, h);

        if (width * dh < height * dw) {
            float scale = height / (float) dh;
            canvas.translate(x + (width - (int) (dw * scale)) / 2, y + (height - (int) (dh * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = width / (float) dw;
            canvas.translate(x + (width - (int) (dw * scale)) / 2, y + (height - (int) (dh * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Decode a bitmap file with a power-of-two sample size
     *
     * @param path            The target image file path
     * @param reqWidth        The limited width of the original image
     * @param reqHeight       The limited height of the original image
     * @return The sampled image bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);

            //直接得出尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            int inSampleSize = 1;

            while (options.outWidth / inSampleSize / 2 >= reqWidth && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSampleSize;
            Bitmap bp = BitmapFactory.decodeStream(new FileInputStream(file), null, options2);
            return bp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decode a bitmap file with a power-of-two sample size and rotate it by its Exif orientation
     *
     * @param path            The target image file path
     * @param reqWidth        The limited width of the original image
     * @param reqHeight       The limited height of the original image
     * @return The sampled image bitmap
     */
    public static Bitmap decodeRotatedSampledBitmap(String path, final int reqWidth, final int reqHeight) {
        try {
            int rotation = getExifRotation(path);
            Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            return rotation == 0 ? bitmap : rotateBitmap(rotation, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getExifRotation(String imgPath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);

        return degree;
    }
}
