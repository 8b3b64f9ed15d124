/*
 * Parses a JSON text-properties object into TextProperties. parseConfig looks for the key "a" and
 * hands its value to parseSettings. parseSettings reads the fill color, stroke color, stroke width
 * and tracking through ValueParser. Both methods consume their whole object, so the reader is left
 * just past it.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class AdConfigParser {
    public static TextProperties parseConfig(JsonReader reader, Composition composition) throws IOException {
        TextProperties result = null;

        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            byte index = -1;
            // The switch matches on hashCode and then confirms with equals, so a different key
            // with the same hash ("a" is 97) still falls to skipValue.
            switch (name.hashCode()) {
                case 97:
                    if (name.equals("a")) {
                        index = 0;
                    }
                default:
                    switch (index) {
                        case 0:
                            result = parseSettings(reader, composition);
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
            }
        }

        reader.endObject();
        // If the key "a" is missing, all four properties are null rather than the result being
        // null.
        if (result == null) {
            result = new TextProperties(null, null, null, null);
        }

        return result;
    }

    public static TextProperties parseSettings(JsonReader reader, Composition composition) throws IOException {
        ColorValue fillColor = null;
        ColorValue strokeColor = null;
        FloatAnimatableValue strokeWidth = null;
        FloatAnimatableValue tracking = null;

        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            byte index = -1;
            // Maps "fc" to fill color, "sc" to stroke color, "sw" to stroke width and "t" to
            // tracking. If a key is repeated, the last value read wins.
            switch (name.hashCode()) {
                case 116:
                    if (name.equals("t")) {
                        index = 3;
                    }
                    default:
                case 3261:
                    if (name.equals("fc")) {
                        index = 0;
                    }
                    break;
                case 3664:
                    if (name.equals("sc")) {
                        index = 1;
                    }
                    break;
                case 3684:
                    if (name.equals("sw")) {
                        index = 2;
                    }
            }

            switch (index) {
                case 0:
                    fillColor = ValueParser.parseColor(reader, composition);
                    break;
                case 1:
                    strokeColor = ValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = ValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    tracking = ValueParser.parseFloat(reader, composition);
                    break;
                // Values under unknown keys are skipped whole, so nextName stays aligned with the
                // next key.
                default:
                    reader.skipValue();
            }
        }

        reader.endObject();
        return new TextProperties(fillColor, strokeColor, strokeWidth, tracking);
    }
}
