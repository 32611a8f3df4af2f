/*
 * Persists one JSON object as a string in a SharedPrefsWrapper store, so what writeJson saves is
 * what the next readJson parses. Both methods pass the same decode arguments for the key.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final SharedPrefsWrapper store = new SharedPrefsWrapper(
            AppBootstrap2.getAppContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    public JSONObject readJson() {
        long startTime = System.currentTimeMillis();
        String saved = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result;
        // A missing or empty entry yields a fresh empty object rather than null.
        if (TextUtils.isEmpty(saved)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(saved);
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174040005L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void writeJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Overwrites any previous entry under the key; a null json throws NullPointerException
        // here.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716174040005L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
