/*
 * Reads the members of a gradient-fill JSON object from a JsonReader that is already inside it,
 * and builds a GradientFill. Known keys fill local values, through ValueParser where needed.
 * Unknown keys are skipped, and any key absent from the input leaves its value null. The caller
 * opens and closes the enclosing object, because this method only consumes its members.
 */
package unnamed;

import android.graphics.Path;
import android.util.JsonReader;

import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;

public class GradientFillParser {

    public static GradientFill parse(JsonReader reader, Composition composition) throws IOException {
        String name = null;
        GradientType type = null;
        Path.FillType fillType = null;
        GradientColorValue gradientColor = null;
        IntegerKeyframeAnimation opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "g":
                    // The color-stop count "p" must come before "k" inside "g": if "k" is read
                    // first, ValueParser receives -1.
                    int points = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "p":
                                points = reader.nextInt();
                                break;
                            case "k":
                                gradientColor = ValueParser.parseGradientColor(reader, composition, points);
                                break;
                            default:
                                // Skipping unknown values keeps the reader aligned, so the next
                                // nextName() call lands on a name.
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "o":
                    opacity = ValueParser.parseOpacity(reader, composition);
                    break;
                case "t":
                    // A type of 1 gives Linear, and any other integer gives Radial.
                    type = reader.nextInt() == 1 ? GradientType.Linear : GradientType.Radial;
                    break;
                case "s":
                    startPoint = ValueParser.parsePoint(reader, composition);
                    break;
                case "e":
                    endPoint = ValueParser.parsePoint(reader, composition);
                    break;
                case "r":
                    // A rule of 1 gives WINDING, and any other integer gives EVEN_ODD.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING :
                            Path.FillType.EVEN_ODD;
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new GradientFill(
                name,
                type,
                fillType,
                gradientColor,
                opacity,
                startPoint,
                endPoint,
                null,
                null
        );
    }

}
