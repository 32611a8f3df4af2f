/*
 * Finds or creates MediaStore rows in the shared Downloads and Images collections on Android 10
 * and later. Each lookup runs a query with a decoded selection and no selection arguments, then
 * builds a content URI from the first column of the first row. The get-or-insert methods insert a
 * new row when the lookup finds nothing. deleteDownload reuses findDownloadUri, then deletes the
 * row at the URI it returns.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Required because MediaStore.Downloads exists only from API 29.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the URI of the first matching image row, or null when the cursor is null or empty.
     */
    public static Uri findImageUri(String nickName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        // The projection is empty, so the id is read positionally from column 0 of whatever the
        // provider returns.
        Cursor cursor = resolver.query(imagesUri, new String[]{}, selection, selectionArgs, null);
        Uri uri = null;
        // Only the first row is used. Further matches are ignored.
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Returns an existing download row if one matches; otherwise inserts one built from the four
     * arguments and returns its new URI.
     */
    public static Uri getOrInsertDownloadUri(String nickName, String title, String description, String albumName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, selection, selectionArgs, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        // An existing row wins, so calling twice does not insert twice.
        if (uri != null) {
            return uri;
        }
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), albumName);
        // insert returns the new row's URI, or null if the provider rejects it.
        return resolver.insert(downloadsUri, cv);
    }

    /**
     * Same lookup as findImageUri, but against Downloads; deleteDownload depends on it.
     */
    public static Uri findDownloadUri(String nickName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        Cursor cursor = resolver.query(downloadsUri, new String[]{}, selection, selectionArgs, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(downloadsUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * The image counterpart of getOrInsertDownloadUri, taking three arguments.
     */
    public static Uri getOrInsertImageUri(String nickName, String title, String description) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] selectionArgs = {};
        Cursor cursor = resolver.query(imagesUri, new String[]{}, selection, selectionArgs, null);
        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(imagesUri, cursor.getLong(0));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            return uri;
        }
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nickName);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        // The fourth value is a decoded constant, not a caller argument.
        cv.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(imagesUri, cv);
    }

    public static void deleteDownload(String nickName) {
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        // Deleting through the row's own id URI with a null selection affects only that row. When
        // nothing is found, no delete is issued.
        Uri uri = findDownloadUri(nickName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }
}
