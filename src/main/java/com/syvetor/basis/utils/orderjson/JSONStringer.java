/*
 * Writes JSON array text into out while keeping a stack of scopes. array() pushes EMPTY_ARRAY, and
 * the first value turns that into NONEMPTY_ARRAY. Later values are preceded by a comma, and
 * endArray() pops the scope. A JsonArray value writes itself through this same stringer. With
 * indent 2, array(), value(1), value("a"), endArray() gives "[\n  1,\n  \"a\"\n]"; with no indent
 * it gives [1,"a"].
 */
package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonArray;

/**
 * Writes JSON text, keeping values in the order they are written; used by {@link JsonArray}.
 */
public class JSONStringer {

    /** Nesting states of the text being written. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        NULL,
    }

    /** The text written so far. */
    public final StringBuilder out = new StringBuilder();

    /**
     * The top of the stack is the innermost open scope, and its depth sets how many indents a new
     * line gets.
     */
    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null means compact output with no line breaks at all.
     */
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    /**
     * Any non-negative count gives line breaks; 0 gives breaks without leading spaces.
     */
    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer array() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /** Enters a new scope, writing {@code openBracket}. */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        // A nested array counts as a value of its enclosing array, so it gets the comma or line
        // break first; at top level nothing precedes it.
        if (!stack.isEmpty()) {
            beforeValue();
        }
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /** Leaves the current scope, which must be {@code empty} or {@code nonempty}, writing {@code closeBracket}. */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        Scope context = stack.get(stack.size() - 1);
        // Closing a scope that does not match the innermost one fails instead of writing
        // unbalanced text.
        if (context != empty && context != nonempty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // Only an array that received values gets a line break before its bracket, so an empty
        // array stays "[]".
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    /** Writes {@code value}: a JsonArray, JSON object or array, string, number, boolean or null. */
    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        // The JsonArray writes its own content into this stringer, and no separator is written
        // here.
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(JSONObject.numberToString((Number) value));
        } else if (value instanceof JSONObject || value instanceof JSONArray) {
            // Plain org.json objects and arrays go in as their own compact text, whatever the
            // indent.
            out.append(value);
        } else {
            // Any other object is written as the quoted, escaped text of its toString().
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private void beforeValue() {
        Scope context = stack.get(stack.size() - 1);
        if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    @Override
    public String toString() {
        // Nothing written yet gives null rather than an empty string.
        return out.length() == 0 ? null : out.toString();
    }
}
