/*
 * Parses colors, points and floats from a JsonReader that is positioned on the value to read;
 * every method consumes exactly that value. parsePoint picks a point reader from the next token,
 * parsePointList reads an array of point arrays through it, and parsePointFromObject uses
 * parseFloat for each coordinate. Points are multiplied by the given scale.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.support.annotation.ColorInt;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonValueParser {
    @ColorInt
    public static int parseColor(JsonReader reader) throws IOException {
        // Reads the first three numbers as fractions from 0 to 1 and skips any extra elements such
        // as alpha. For example, [1, 0.5, 0] gives red 255, green 127, blue 0, fully opaque.
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255.0d);
        int g = (int) (reader.nextDouble() * 255.0d);
        int b = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /**
     * The caller must already be inside the array; this reads x and y, skips the rest, and leaves
     * the closing bracket to the caller.
     */
    public static PointF parsePointFromNumbers(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static PointF parsePointFromObject(JsonReader reader, float scale) throws IOException {
        // Keys other than x and y are skipped, and a missing coordinate stays 0.
        reader.beginObject();
        float x = 0.0f;
        float y = 0.0f;
        while (reader.hasNext()) {
            String name = reader.nextName();
            char c = 65535;
            // A one-character string's hash code equals its character code, so 120 and 121 pick
            // out "x" and "y"; the equals checks guard against other names with the same hash.
            switch (name.hashCode()) {
                case 120:
                    if (name.equals("x")) {
                        c = 0;
                        break;
                    }
                    break;
                case 121:
                    if (name.equals("y")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    x = parseFloat(reader);
                    break;
                case 1:
                    y = parseFloat(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        // A NUMBER token means the reader is already inside a bare [x, y] array, as when
        // parsePointList calls this.
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                return parsePointFromArray(reader, scale);
            case BEGIN_OBJECT:
                return parsePointFromObject(reader, scale);
            case NUMBER:
                return parsePointFromNumbers(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Reading stops at the first element that is not an array, and the endArray that follows
        // expects the outer array to be closed there, so the list must hold only arrays.
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // Each inner array is opened here, so parsePoint sees a NUMBER and reads the
            // coordinates directly; for example, [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8).
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float parseFloat(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            // For an array, only its first number is used, so [3.5, 1] gives 3.5.
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            case NUMBER:
                return (float) reader.nextDouble();
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    /**
     * Opens and closes the array itself, unlike parsePointFromNumbers.
     */
    public static PointF parsePointFromArray(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonToken.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
