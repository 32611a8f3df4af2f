/*
 * Sends each TestMatchInfo report at most once per key, where the key is owner name plus test case
 * name. A key counts as done once an MMKV store holds true for it, and only the success callback
 * writes that. While a request is in flight, its key sits in pendingKeys, so repeat calls
 * meanwhile are dropped. Errors, including exceptions while starting the request, remove the key
 * without marking it done, so a later call tries again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ReportUploader {
    private volatile static ReportUploader instance;

    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys with a started but unanswered request, removed in both callbacks and in the catch
     * block.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private ReportUploader() {}

    public static ReportUploader getInstance() {
        if (instance == null) {
            synchronized (ReportUploader.class) {
                if (instance == null) {
                    instance = new ReportUploader();
                }
            }
        }
        return instance;
    }

    public void upload(TestMatchInfo reportData) {
        // No separator is used, so owner "ab" with case "c" and owner "a" with case "bc" both give
        // "abc" and share one entry.
        String key = reportData.ownerName + reportData.testCaseName;
        try {
            MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
            // When the MMKV store is unavailable, the done check is skipped and the report is
            // sent.
            if (mmkv != null && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // The key is added before sendRequest, so an exception thrown while starting the
            // request is undone by the catch block.
            pendingKeys.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            JsonRequestService.getInstance().sendRequest(reportData,
                    response -> onUploadSuccess(key, reportData, response),
                    error -> onUploadError(reportData, key, error)
            );

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            pendingKeys.remove(key);
        }
    }

    private void onUploadSuccess(String key, TestMatchInfo reportData, JSONObject response) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv != null) {
            // If MMKV is unavailable here, success is not recorded, and a later call after the key
            // is removed uploads again.
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    private void onUploadError(TestMatchInfo reportData, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // No MMKV write on error, so the next upload call for this key retries.
        pendingKeys.remove(key);
    }
}
