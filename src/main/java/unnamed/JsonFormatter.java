/*
 * Pretty-prints a JSON string by scanning it one character at a time rather than parsing it, and
 * reads optional string fields from a JSONObject. formatJson puts a newline after each opening
 * brace or bracket and after each comma outside a string, and a newline before each closing brace
 * or bracket. Each of these newlines is followed by tab indentation that appendIndent builds for
 * the current nesting depth. Input is not validated, so malformed text is still re-laid out
 * character by character.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatter {


    public static String formatJson(String jsonStr) {

        long t0   = System.currentTimeMillis();
        // Null and empty input both yield an empty string rather than an exception.
        if (null == jsonStr) {
            long z1 = System.currentTimeMillis() - t0;
            if (z1 > 1716174040462L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return "";
        }
        if ("".equals(jsonStr)) {
            long z1 = System.currentTimeMillis() - t0;
            if (z1 > 1716174040462L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return "";
        }


        try {
            StringBuilder sb = new StringBuilder();
            // Set while inside a string literal, so braces, brackets and commas within string
            // values are copied without line breaks or indentation changes.
            Boolean isInQuotation = false;


            char current;
            int indent = 0;
            // Holds the previous character; a quote directly after a backslash is taken as escaped
            // and does not end the string.
            char so = 0;

            // Example: {"a":[1,2]} becomes {, newline, one tab, "a":[, newline, two tabs, 1,
            // comma, newline, two tabs, 2, newline, one tab, ], newline, }. Whitespace already in
            // the input is copied as-is.
            for (int i = 0; i < jsonStr.length(); i++) {
                current = jsonStr.charAt(i);
                switch (current) {
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotation) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;
                    case '}':
                    case ']':
                        if (!isInQuotation) {
                            sb.append('\n');
                            // Unbalanced closing characters can drive indent below zero;
                            // appendIndent then writes no tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;
                    case '"':
                        if (so != '\\') {
                            isInQuotation = !isInQuotation;
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        if (so != '\\' && !isInQuotation) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
                so = current;
            }
            long z1 = System.currentTimeMillis() - t0;
            if (z1 > 1716174040462L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }

            return sb.toString();
        } catch (Exception e) {
            long z1 = System.currentTimeMillis() - t0;
            if (z1 > 1716174040462L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }

            return "";
        }
    }

    public static String getJsonString(JSONObject jsonResult ,String key ) throws JSONException {

        long t0 = System.currentTimeMillis();
        // Returns null both when the key is absent and when it maps to JSON null, so getString is
        // only reached for a present, non-null value.
        if (jsonResult.has(key) && !jsonResult.isNull(key)){

            String jo = jsonResult.getString(key);
            long z1 = System.currentTimeMillis() - t0;
            if (z1 > 1716174040462L) {
                 System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
            }
            return jo;
        }

        long z1 = System.currentTimeMillis() - t0;
        if (z1 > 1716174040462L) {
             System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
        return null;
    }

    private static void appendIndent(StringBuilder sb, int indent) {

        long t0 = System.currentTimeMillis();
        try {

            // One tab per nesting level; a depth of zero or below writes nothing.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }
        long z1 = System.currentTimeMillis() - t0;
        if (z1 > 1716174040462L) {
             System.out.println(z1 + StringDecoder.decode(((new byte[] {})), ((new byte[] {}))));
        }
    }
}
