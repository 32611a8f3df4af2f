/*
 * Stores a list of strings as one delimited value through SharedPrefsWrapper and keeps the parsed
 * list in memory. The constructor reads and splits the stored value. setItems compares the new
 * list with the cached one, always replaces the cache, and rewrites storage only when the lists
 * differ. findMatchingItem returns the first item that AppUtils2 reports as an installed package,
 * or null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringListStore {
    private static volatile StringListStore instance;

    private SharedPrefsWrapper store = new SharedPrefsWrapper(
            AppBootstrap2.getAppContext(), StringDecoder.decode(new byte[]{},new byte[]{}));

    private List<String> items;

    public static StringListStore getInstance() {
        if (instance == null) {
            synchronized (StringListStore.class) {
                if (instance == null) {
                    instance = new StringListStore();
                }
            }
        }

        return instance;
    }

    public StringListStore() {
        final String str = store.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(str)) {
            String[] array = str.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            // Arrays.asList returns a fixed-size list; items stays null when nothing is stored.
            items = Arrays.asList(array);
        }
    }

    /***
     * @return false 一样， true不一样
     */
    public boolean setItems(List<String> items) {
        int lenOld = this.items != null ? this.items.size() : 0;
        int lenNew = items != null ? items.size() : 0;
        boolean isSame = true;

        // Lists count as the same when their sizes match and every old item appears in the new
        // list, so order and duplicate counts are ignored: [a, a, b] and [a, b, b] compare as the
        // same.
        if (lenOld == lenNew) { // 数量一样
            if (lenOld > 0) {
                for (String item : this.items) {
                    boolean found = matchItem(items, item);
                    if (!found) {
                        isSame = false;
                        break;
                    }
                }
            }
        } else {
            isSame = false;
        }

        // The cache keeps a reference to the caller's list even when it is unchanged, so later
        // changes to that list show up here.
        this.items = items;
        if (isSame) {
            return false;
        }

        // write store
        StringBuffer strBuffer = new StringBuffer();
        // A null or empty list stores an empty string.
        if (items != null) {
            for (String item : items) {
                if (strBuffer.length() > 0) {
                    strBuffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                strBuffer.append(item);
            }
        }
        store.putString(StringDecoder.decode(new byte[]{},new byte[]{}), strBuffer.toString());

        return true;
    }

    static private boolean matchItem(List<String> items, String item) {
        for (String i : items) {
            if (i.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public String findMatchingItem() {
        if (items != null && items.size() > 0) {
            for (String item : items) {
                if (AppUtils2.isPackageInstalled(AppBootstrap2.getAppContext(), item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
