/*
 * Parses only three top-level numbers from a JSON asset into a ParseContext. It wraps the result,
 * or any exception, in a CompositionTask, so loadSync never throws to its caller. The static
 * pending-task map is exposed for callers to fill and read; loadSync does not touch it.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** Loads compositions from the app's assets and keeps the loads still running by key. */
public class CompositionFactory {
    private static final Map<String, CompositionTask<ParseContext>> pendingTasks = new HashMap<>();

    public static Map<String, CompositionTask<ParseContext>> getPendingTasks() {
        return pendingTasks;
    }

    /** Reads the frame range ("ip", "op") and rate ("fr") of the asset's JSON. */
    public static CompositionTask<ParseContext> loadSync(Context context, String fileName) {
        try (JsonReader reader = new JsonReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            // Keys missing from the JSON stay 0, so a file without "fr" yields a frame rate of 0.
            float startFrame = 0f, endFrame = 0f, frameRate = 0f;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "ip":
                        startFrame = (float) reader.nextDouble();
                        break;
                    case "op":
                        endFrame = (float) reader.nextDouble();
                        break;
                    case "fr":
                        frameRate = (float) reader.nextDouble();
                        break;
                    default:
                        // Nested values such as arrays or objects are skipped whole, so ip, op or
                        // fr keys inside them are never read.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new CompositionTask<>(new ParseContext(startFrame, endFrame, frameRate));
        } catch (Exception e) {
            return new CompositionTask<ParseContext>(e);
        }
    }
}
