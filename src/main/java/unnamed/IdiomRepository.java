package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The idiom game's puzzles, read once from the app's assets/idioms.json: for each missing
 * character (the key) the idioms it is missing from and seven other candidate characters.
 * Unknown keys and an unreadable file give null, so the screen falls back to its own puzzle.
 */
public class IdiomRepository {
    static IdiomRepository instance;

    public Map<String, JSONObject> puzzles;

    public static synchronized IdiomRepository getInstance() {
        if (instance == null) {
            instance = new IdiomRepository();
        }
        return instance;
    }

    public synchronized Map<String, JSONObject> puzzles(Context context) {
        if (puzzles == null) {
            puzzles = new LinkedHashMap<>();
            try (InputStream in = context.getAssets().open("idioms.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject puzzle = array.getJSONObject(i);
                    puzzles.put(puzzle.getString("key"), puzzle);
                }
            } catch (IOException | JSONException e) {
                DatiLog.log("idioms.json: " + e);
            }
        }
        return puzzles;
    }

    /** The missing character of a puzzle picked at random. */
    public String pickKey(Context context) {
        List<String> keys = new ArrayList<>(puzzles(context).keySet());
        return keys.isEmpty() ? null : keys.get(RandomUtil.pick(0, keys.size() - 1));
    }

    /** The idioms the key is missing from. */
    public List<String> getRelatedIdioms(Context context, String key) {
        return strings(context, key, "idioms");
    }

    /** The eight characters to choose from: the seven candidates with the key at a random place. */
    public List<String> getCharPool(String key, Context context) {
        List<String> chars = strings(context, key, "chars");
        if (chars != null) {
            chars.add(RandomUtil.pick(0, chars.size()), key);
        }
        return chars;
    }

    /** The answer options of the key's puzzle (its character pool). */
    public List<String> getOptions(String key, Context context) {
        return getCharPool(key, context);
    }

    public List<String> strings(Context context, String key, String field) {
        JSONObject puzzle = key == null ? null : puzzles(context).get(key);
        JSONArray array = puzzle == null ? null : puzzle.optJSONArray(field);
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
