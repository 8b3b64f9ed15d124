/*
 * Deep equality of JSON objects: the same size, every key of one present in the other, and values
 * equal by recursion into objects and arrays, otherwise by string form.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Compares two JSON values by content, whatever the key order.
 */
public final class JsonCompare {
    public static boolean isEqual(JSONObject a, JSONObject b) {
        // Two nulls are equal; a null and a non-null object are not.
        if (a == null || b == null) {
            return a == b;
        }
        // Equal lengths plus every key of a found in b mean the key sets match, so b needs no
        // second pass.
        if (a.length() != b.length()) {
            return false;
        }
        for (Iterator<String> keys = a.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!b.has(key) || !same(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object x, Object y) {
        if (x instanceof JSONObject && y instanceof JSONObject) {
            return isEqual((JSONObject) x, (JSONObject) y);
        }
        if (x instanceof JSONArray && y instanceof JSONArray) {
            JSONArray p = (JSONArray) x, q = (JSONArray) y;
            if (p.length() != q.length()) {
                return false;
            }
            for (int i = 0; i < p.length(); i++) {
                if (!same(p.opt(i), q.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Scalars and mixed kinds compare by text, so 1 and "1" count as equal, and JSON null
        // matches the string "null".
        return String.valueOf(x).equals(String.valueOf(y));
    }
}
