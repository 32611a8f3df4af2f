/*
 * Extends org.json's JSONObject with put methods that pass straight to JSONObject.put and return
 * this map, so several puts can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object with typed puts. */
public class JsonMap extends JSONObject {

    public JsonMap putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public JsonMap putNested(String name, JsonMap value) throws JSONException {
        put(name, value);
        return this;
    }
}
