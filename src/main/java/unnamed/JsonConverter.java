/*
 * Static helpers that coerce loosely typed values into Long, Boolean, String, Integer or Double,
 * returning null instead of throwing when a value can't be converted. Each numeric coercion tests
 * the exact boxed type first, then any Number, then parses a String. The remaining helpers build
 * JSONException messages for type or value errors, and a finite check rejects NaN and infinities.
 * Both exception builders always throw and never return normally, despite their return type.
 */
package unnamed;

import org.json.JSONException;

/**
 * Utility class for converting Java objects to JSON-compatible values.
 */
public class JsonConverter {

    /** Convert to Long */
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Number) {
            // Truncates toward zero, so a Double 3.9 becomes 3L.
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                // Parsing as double first lets "2.5" give 2 and "1e3" give 1000. The cast
                // saturates, so a huge value clamps to Long.MAX_VALUE or MIN_VALUE, and "NaN"
                // gives 0.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Null input and unsupported types such as Boolean give null.
        return null;
    }

    /** Convert to Boolean */
    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            String s = (String) value;
            // Case-insensitive match against a decoded literal; a string matching neither literal
            // falls through to null.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    /** Convert to String */
    public static String toText(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            // Non-string objects use their toString, so a Long 5 becomes "5"; null stays null
            // rather than becoming the text "null".
            return String.valueOf(value);
        }
        return null;
    }

    /** Convert to Integer */
    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            // Long.intValue keeps only the low 32 bits, so 4294967297L gives 1.
            return ((Number) value).intValue();
        } else if (value instanceof String) {
            try {
                // Parsed as double and then cast, so "7.8" gives 7 and out-of-range values clamp
                // to Integer.MAX_VALUE or MIN_VALUE, whereas a Long argument wraps.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** Convert to Double */
    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof String) {
            try {
                // Double.valueOf accepts "NaN" and "Infinity", so non-finite results pass through
                // here; checkFinite is the separate guard for them.
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** Create type mismatch exception */
    public static JSONException newTypeException(Object value, String expectedType) throws JSONException {
        // Null gets its own message because value.getClass() in the other branch would throw
        // NullPointerException.
        if (value == null) {
            throw new JSONException(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        throw new JSONException(
                StringDecoder
                        .decode(new byte[]{}, new byte[]{})
                        + value
                        +
                        StringDecoder
                                .decode(new byte[]{}, new byte[]{})
                        + value.getClass().getName()
                        +
                        StringDecoder
                                .decode(new byte[]{}, new byte[]{})
                        + expectedType
        );
    }

    /** finite double check */
    public static double checkFinite(double n) throws JSONException {
        // NaN and both infinities are rejected; any finite value, including -0.0, is returned
        // unchanged.
        if (Double.isInfinite(n) || Double.isNaN(n)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
        }
        return n;
    }

    /** Create value exception */
    public static JSONException newValueException(Object holder, Object key, String reason)
            throws JSONException {
        // Without a key the message names only the holder; the other branch needs a non-null key
        // for key.getClass().
        if (key == null) {
            throw new JSONException(
                    StringDecoder
                            .decode(new byte[]{}, new byte[]{})
                            + holder
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }

        // The message joins the key, the holder, the key's runtime class name and the caller's
        // reason, with decoded separators between them.
        throw new JSONException(
                StringDecoder
                        .decode(new byte[]{}, new byte[]{})
                        + key
                        +
                        StringDecoder
                                .decode(new byte[]{}, new byte[]{}) + holder
                        +
                        StringDecoder
                                .decode(new byte[]{}, new byte[]{}) +
                        key.getClass().getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
        );
    }

}
