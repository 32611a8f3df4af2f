/*
 * Keeps a newest-first history of AdInfo2 records, stored as one JSON array string in an MMKV
 * store obtained through MmkvManager. Adding a record runs on BackgroundExecutor: it loads the
 * array, puts the new item at the head, and writes the whole array back. A missing store, empty
 * value or unparsable JSON all read as no history.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void saveList(List<AdInfo2> list) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv == null) return;
        mmkv.encode(listKey, JSON.toJSONString(list));
    }

    public static SearchHistory getInstance() {
        return SingletonHolder.getInstance();
    }

    private static List<AdInfo2> loadList() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        // Null stands for no history in every failure case, so prependItem starts a fresh list and
        // overwrites stored data it cannot parse.
        if (mmkv == null) return null;
        try {
            String value = mmkv.decodeString(listKey, "");
            if (TextUtils.isEmpty(value)) return null;
            return JSON.parseArray(value, AdInfo2.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static void prependItem(AdInfo2 item) {
        List<AdInfo2> list = loadList();
        if (list == null) list = new ArrayList<>();

        // The new record becomes index 0; duplicates are added again and nothing here trims the
        // list.
        list.add(0, item);
        saveList(list);
    }

    public void addRecordAsync(AdInfo2 data) {
        // The load and save happen on the executor's thread, off the caller's thread.
        BackgroundExecutor worker = BackgroundExecutor.getInstance();
        worker.execute(
                () -> prependItem(data)
        );
    }

    private SearchHistory() {
        // Requests a store from MmkvManager at construction and discards the returned instance.
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * and thread-safely.
     */
    public static class SingletonHolder {
        private static final SearchHistory INSTANCE = new SearchHistory();

        private SingletonHolder() {}

        public static SearchHistory getInstance() {
            return INSTANCE;
        }
    }
}
