/*
 * Resolves an identifier token for a key from three sources: a key, delimiter, value line in a
 * text store read through FileLogWriter, the first item on the system clipboard, and a row from a
 * content provider. getToken caches its first result in a static volatile field behind
 * double-checked locking. When the store lookup finds nothing, it falls back to the Android ID and
 * appends that to the store. The clipboard and provider readers share one rule: the text must
 * split into exactly two parts with the first equal to the key, and the second part is returned,
 * otherwise an empty string.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TokenStore {
    private static final String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The cache is process-wide and not keyed, so once it is non-null it is returned for every
     * key.
     */
    private static volatile String cachedToken;

    public static String getToken(Context context, String str) {
        try {
            long startTime = System.currentTimeMillis();
            // The value is checked unlocked first, then again under the class lock, so concurrent
            // first callers read the file only once. volatile makes the assigned value visible to
            // the unlocked read.
            if (cachedToken == null) {
                synchronized (TokenStore.class) {
                    try {
                        if (cachedToken == null) {
                            String str2 = str + delimiter;
                            String storageText = FileLogWriter.readStorageText(context, storageKey);
                            // The pattern is a fixed prefix, then the key plus the delimiter, then
                            // a fixed suffix. find takes the first match anywhere in the store
                            // text.
                            Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(storageText);
                            if (matcher.find()) {
                                String strGroup = matcher.group();
                                if (!TextUtils.isEmpty(strGroup)) {
                                    // Newlines are removed and the match is split on the
                                    // delimiter. A match of key, delimiter, value gives [key,
                                    // value], so index 1 is the token, and any later parts are
                                    // ignored.
                                    String[] strArrSplit = strGroup.replace("\n", "").split(delimiter);
                                    if (strArrSplit.length >= 2) {
                                        cachedToken = strArrSplit[1];
                                    }
                                }
                            }
                            // An empty Android ID is cached as an empty string, which is non-null,
                            // so later calls return it without retrying. A null ID leaves the
                            // cache null, and the next call tries again. Only a non-empty ID is
                            // written back, in the same key, delimiter, value form that the regex
                            // reads.
                            if (TextUtils.isEmpty(cachedToken)) {
                                String androidId = DeviceInfo.getAndroidId(context);
                                cachedToken = androidId;
                                if (!TextUtils.isEmpty(androidId)) {
                                    FileLogWriter.appendTextToStorage(context, storageKey, str + delimiter + cachedToken, "\n");
                                }
                            }
                        }
                    } catch (Throwable th) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040464L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw th;
                    }
                }
            }
            String str3 = cachedToken;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unwrapped, checked or not; the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static String readClipboardToken(Context context, String str) {
        ClipData primaryClip;
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip() && (primaryClip = clipboardManager.getPrimaryClip()) != null && primaryClip.getItemCount() > 0) {
            CharSequence text = primaryClip.getItemAt(0).getText();
            if (text != null) {
                // Exactly two parts are required. Text of key, separator, value splits to [key,
                // value]. A key followed only by the separator splits to a single part, because
                // String.split drops trailing empty strings, so the method returns an empty
                // string.
                String[] strArrSplit = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (strArrSplit != null && strArrSplit.length == 2) {
                    String str2 = strArrSplit[0];
                    if (!TextUtils.isEmpty(str2) && str2.equals(str)) {
                        String str3 = strArrSplit[1];
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174040464L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return str3;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174040464L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String queryProviderToken(Context context, String str) {
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str2 = "";
        Cursor cursorQuery = null;
        try {
            try {
                // Only the first row is read. A missing column makes getColumnIndexOrThrow throw
                // IllegalArgumentException, and a null column value fails on split. Both cases
                // land in the catch below and leave the result empty.
                cursorQuery = contentResolver.query(Uri.withAppendedPath(uri, ""), null, null, null, null);
                if (cursorQuery != null && cursorQuery.moveToFirst()) {
                    String[] strArrSplit = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}))).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (strArrSplit != null && strArrSplit.length == 2) {
                        String str3 = strArrSplit[0];
                        if (!TextUtils.isEmpty(str3) && str3.equals(str)) {
                            str2 = strArrSplit[1];
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // str2 is fixed as the return value before the finally block closes the cursor.
            return str2;
        } finally {
            if (cursorQuery != null) {
                cursorQuery.close();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174040464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
