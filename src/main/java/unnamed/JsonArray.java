package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class JsonArray {

    private final List<Object> values;

    /**
     * Creates a {@code JsonArray} with no values.
     */
    public JsonArray() {
        values = new ArrayList<Object>();
    }

    /**
     * Creates a new {@code JsonArray} by copying all values from the given
     * collection.
     *
     * @param copyFrom a collection whose values are wrapped before being added.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public JsonArray(Collection copyFrom) {
        this();
        if (copyFrom != null) {
            for (Object o : copyFrom) {
                addValue(JsonMap.wrap(o));
            }
        }
    }

    /**
     * @throws JSONException if the parse fails or doesn't yield a JSON array.
     */
    public JsonArray(JSONTokener readFrom) throws JSONException {
        /*
         * Getting the parser to populate this could get tricky. Instead, just
         * parse to a temporary JSONArray and then copy its values.
         */
        Object object = readFrom.nextValue();
        if (object instanceof JSONArray) {
            values = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) object).length(); i++) {
                values.add(((JSONArray) object).opt(i));
            }
        } else {
            throw JsonHelper.typeMismatch(
                    object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @throws JSONException if the parse fails or doesn't yield a JSON array.
     */
    public JsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Creates a {@code JsonArray} with values from the given primitive array.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public JsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        final int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            addValue(JsonMap.wrap(Array.get(array, i)));
        }
    }

    /**
     * Returns the number of values in this array.
     */
    public int length() {
        return values.size();
    }

    /**
     * Appends {@code value} to the end of this array.
     */
    public JsonArray addValue(Object value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array, validating numbers first.
     *
     * @throws JSONException if {@code value} is a number that fails validation.
     */
    public void put(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonHelper.checkDouble(((Number) value).doubleValue());
        }
        addValue(value);
    }

    /**
     * Appends {@code value} to the end of this array after validating it.
     *
     * @throws JSONException if {@code value} fails validation.
     */
    public JsonArray putDouble(double value) throws JSONException {
        values.add(JsonHelper.checkDouble(value));
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     */
    public JsonArray putInt(int value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     */
    public JsonArray putLong(long value) {
        values.add(value);
        return this;
    }

    /**
     * Appends {@code value} to the end of this array.
     */
    public JsonArray putBoolean(boolean value) {
        values.add(value);
        return this;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @throws JSONException if this array has no value at {@code index}, or if
     *                       that value is the {@code null} reference. This method returns
     *                       normally if the value is {@link JsonMap#NULL}!
     */
    public Object get(int index) throws JSONException {
        try {
            Object value = values.get(index);
            if (value == null) {
                throw new JSONException(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + index + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + values.size()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can be
     * coerced to a boolean.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be coerced to a boolean.
     */
    public boolean getBoolean(int index) throws JSONException {
        Object object = get(index);
        Boolean result = JsonHelper.coerceToBoolean(object);
        if (result == null) {
            throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be coerced to a double.
     */
    public double getDouble(int index) throws JSONException {
        Object object = get(index);
        Double result = JsonHelper.coerceToDouble(object);
        if (result == null) {
            throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result.doubleValue();
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can be
     * coerced to an int.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be coerced to a int.
     */
    public int getInt(int index) throws JSONException {
        Object object = get(index);
        Integer result = JsonHelper.coerceToInteger(object);
        if (result == null) {
            throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result.intValue();
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can be
     * coerced to a long.
     *
     * @throws JSONException if the value at {@code index} doesn't exist or
     *                       cannot be coerced to a long.
     */
    public long getLong(int index) throws JSONException {
        Object object = get(index);
        Long result = JsonHelper.coerceToLong(object);
        if (result == null) {
            throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result.longValue();
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary.
     *
     * @throws JSONException if no such value exists or it cannot be coerced.
     */
    public String getString(int index) throws JSONException {
        Object object = get(index);
        String result = JsonHelper.coerceToString(object);
        if (result == null) {
            throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code JsonArray}.
     *
     * @throws JSONException if no such value exists.
     */
    public JsonArray getJsonArray(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a {@code JsonMap}.
     *
     * @throws JSONException if no such value exists.
     */
    public JsonMap getJsonObject(int index) throws JSONException {
        Object object = get(index);
        if (object instanceof JsonMap) {
            return (JsonMap) object;
        }
        throw JsonHelper.indexTypeMismatch(index, object, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can be
     * coerced to a boolean. Returns false otherwise.
     */
    public boolean optBoolean(int index) {
        return optBooleanOr(index, false);
    }

    /**
     * Returns the value at {@code index} if it exists and is a boolean or can be
     * coerced to a boolean. Returns {@code fallback} otherwise.
     */
    public boolean optBooleanOr(int index, boolean fallback) {
        Object object = opt(index);
        Boolean result = JsonHelper.coerceToBoolean(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double. Returns NaN otherwise.
     */
    public double optDouble(int index) {
        return optDouble(index, Double.NaN);
    }

    /**
     * Returns the value at {@code index} if it exists and is a double or can be
     * coerced to a double. Returns {@code fallback} otherwise.
     */
    public double optDouble(int index, double fallback) {
        Object object = opt(index);
        Double result = JsonHelper.coerceToDouble(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can be
     * coerced to an int. Returns 0 otherwise.
     */
    public int optInt(int index) {
        return optInt(index, 0);
    }

    /**
     * Returns the value at {@code index} if it exists and is an int or can be
     * coerced to an int. Returns {@code fallback} otherwise.
     */
    public int optInt(int index, int fallback) {
        Object object = opt(index);
        Integer result = JsonHelper.coerceToInteger(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can be
     * coerced to a long. Returns 0 otherwise.
     */
    public long optLong(int index) {
        return optLong(index, 0L);
    }

    /**
     * Returns the value at {@code index} if it exists and is a long or can be
     * coerced to a long. Returns {@code fallback} otherwise.
     */
    public long optLong(int index, long fallback) {
        Object object = opt(index);
        Long result = JsonHelper.coerceToLong(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns the empty string if no such value exists.
     */
    public String optString(int index) {
        return optString(index, "");
    }

    /**
     * Returns the value at {@code index} if it exists, coercing it if
     * necessary. Returns {@code fallback} if no such value exists.
     */
    public String optString(int index, String fallback) {
        Object object = opt(index);
        String result = JsonHelper.coerceToString(object);
        return result != null ? result : fallback;
    }

    /**
     * Returns the value at {@code index} if it exists.
     *
     * @json.note This method returns {@code null} if no such value exists.
     */
    public JsonArray optJsonArray(int index) {
        Object object = opt(index);
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    /**
     * Returns the value at {@code index}
     *
     * @json.note This method returns {@code null} if no such value exists.
     */
    public JsonMap optJsonObject(int index) {
        Object object = opt(index);
        return object instanceof JsonMap ? (JsonMap) object : null;
    }

    /**
     * Returns the value at {@code index}.
     *
     * @json.note This method returns {@code null} if no such value exists.
     */
    public Object opt(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    /**
     * Returns true if this array has no value at {@code index}, or if its value
     * is the {@code null} reference or {@link JsonMap#NULL}.
     */
    public boolean isNull(int index) {
        Object value = opt(index);
        return value == null || value == JsonMap.NULL;
    }

    /**
     * Sets the value at {@code index}, padding the array with nulls if needed.
     *
     * @throws JSONException if {@code value} is a number that fails validation.
     */
    public JsonArray set(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonHelper.checkDouble(((Number) value).doubleValue());
        }

        while (values.size() <= index) {
            values.add(null);
        }
        values.set(index, value);
        return this;
    }

    public JsonArray setBoolean(int index, boolean value) throws JSONException {
        return set(index, value);
    }

    public JsonArray setDouble(int index, double value) throws JSONException {
        return set(index, value);
    }

    public JsonArray setInt(int index, int value) throws JSONException {
        return set(index, value);
    }

    public JsonArray setLong(int index, long value) throws JSONException {
        return set(index, value);
    }

    /**
     * Removes and returns the value at {@code index}, or null if no such value
     * exists.
     */
    public Object remove(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.remove(index);
    }

    /**
     * Returns a new object whose values are the values in this array, and whose
     * names are the values in {@code names}. Names are matched with values
     * by position. Returns null if either array is empty.
     */
    public JsonMap toJsonObject(JsonArray names) throws JSONException {
        JsonMap result = new JsonMap();
        int length = Math.min(names.length(), values.size());
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonHelper.coerceToString(names.opt(i));
            result.put(name, opt(i));
        }
        return result;
    }

    /**
     * Returns a new string by alternating this array's values with {@code
     * separator}.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.open(JSONStringer.Scope.NULL, "");
        for (int i = 0, size = values.size(); i < size; i++) {
            if (i > 0) {
                stringer.out.append(separator);
            }
            stringer.value(values.get(i));
        }
        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Encodes this array as a human readable JSON string for debugging, such as:
     * <pre>
     * [
     *     94043,
     *     90210
     * ]</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of nesting.
     */
    public String toStringIndented(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    /**
     * Writes this JsonArray to the supplied {@code stringer}.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

    /**
     * Encodes this array as a compact JSON string, such as: <pre>[94043,90210]</pre>
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof JsonArray && ((JsonArray) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
