/*
 * Reads an animated position from a JSON object, either as point keyframes under "k" or as
 * separate "x" and "y" float values, and returns the matching animatable value; any other key is
 * skipped.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathValueParser {

    /** A position is either animated as a point ("k") or as separate "x" and "y" values. */
    public static AnimatableValue<PointF, PointF> parsePosition(JsonReader reader, Composition composition) throws IOException {
        List<Keyframe<PointF>> keyframes = null;
        FloatAnimatableValue x = null;
        FloatAnimatableValue y = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "k":
                    // Each "k" starts a fresh list, so if the key repeats, only the last one's
                    // keyframes are kept.
                    keyframes = new ArrayList<>();
                    ValueParser.keyframesOf(reader, composition, 1f, JsonValueParser::parsePoint, keyframes);
                    break;
                case "x":
                    x = ValueParser.parseFloat(reader, composition);
                    break;
                case "y":
                    y = ValueParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Keyframes win whenever "k" was present, even if "x" or "y" also appeared; without "k",
        // an absent "x" or "y" leaves that argument null.
        return keyframes != null ? new AnimatablePointValue(keyframes) : new PointAnimatableValue(x, y);
    }
}
