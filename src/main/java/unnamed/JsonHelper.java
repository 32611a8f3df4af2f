/*
 * Keeps no state: each method forwards its argument to JsonConverter in a single call and returns
 * that result unchanged. Nulls, coercion failures and any JSONException therefore come from
 * JsonConverter.
 */
package unnamed;

import org.json.JSONException;

/**
 * Checks and coercions shared by the ordered JSON types ({@link JsonArray}), under the names JsonArray calls;
 * the work is done by {@link JsonConverter}.
 */
public class JsonHelper {

    public static double checkDouble(double d) throws JSONException {
        return JsonConverter.checkFinite(d);
    }

    public static Boolean coerceToBoolean(Object value) {
        return JsonConverter.toBoolean(value);
    }

    public static Double coerceToDouble(Object value) {
        return JsonConverter.toDouble(value);
    }

    public static Integer coerceToInteger(Object value) {
        return JsonConverter.toInteger(value);
    }

    public static Long coerceToLong(Object value) {
        return JsonConverter.toLong(value);
    }

    public static String coerceToString(Object value) {
        return JsonConverter.toText(value);
    }

    /**
     * Returns the exception instead of throwing it, so the caller decides where to throw. The
     * throws clause lets JsonConverter fail while it builds the exception.
     */
    public static JSONException indexTypeMismatch(int index, Object actual, String requiredType) throws JSONException {
        return JsonConverter.newValueException(index, actual, requiredType);
    }

    public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
        return JsonConverter.newTypeException(actual, requiredType);
    }
}
