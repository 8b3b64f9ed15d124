/*
 * Parses animation JSON into keyframe lists. Each static helper passes a per-value parser to
 * keyframes(), which walks an {"a", "k"} object and hands "k" to keyframesOf. keyframesOf reads
 * either one static value or an array of keyframe objects through keyframe(), and then links
 * neighbours so each keyframe ends where the next begins. The reader must be at the property
 * object when a helper is called.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one value of type V; the static methods read animatable properties
 * ({"a": .., "k": value or keyframes}) with such readers.
 */
public interface ValueParser<V> {

    V parse(JsonReader reader, float scale) throws IOException;

    static AnimatablePointValue parsePoint(JsonReader reader, Composition composition) throws IOException {
        return new AnimatablePointValue(keyframes(reader, composition, 1f, JsonValueParser::parsePoint));
    }

    static FloatAnimatableValue parseFloat(JsonReader reader, Composition composition) throws IOException {
        // The scale given to keyframes reaches this lambda and multiplies the value; these helpers
        // all pass 1.
        return new FloatAnimatableValue(keyframes(reader, composition, 1f, (r, scale) -> JsonValueParser.parseFloat(r) * scale));
    }

    /** Opacity in percent, rounded to whole numbers. */
    static IntegerKeyframeAnimation parseOpacity(JsonReader reader, Composition composition) throws IOException {
        return new IntegerKeyframeAnimation(keyframes(reader, composition, 1f, (r, scale) -> Math.round(JsonValueParser.parseFloat(r) * scale)));
    }

    /** Colours come as [r, g, b, a], either all from 0 to 1 or from 0 to 255; a missing alpha is opaque. */
    static ColorValue parseColor(JsonReader reader, Composition composition) throws IOException {
        return new ColorValue(keyframes(reader, composition, 1f, (r, scale) -> {
            // For a static colour, keyframesOf has already opened the array, so the numbers arrive
            // without a bracket. A keyframe's "s" value still starts with its own bracket.
            boolean isArray = r.peek() == JsonToken.BEGIN_ARRAY;
            if (isArray) {
                r.beginArray();
            }
            double red = r.nextDouble(), green = r.nextDouble(), blue = r.nextDouble();
            double alpha = r.hasNext() ? r.nextDouble() : 1;
            // Components past the fourth are skipped so the closing bracket can be consumed.
            while (r.hasNext()) {
                r.skipValue();
            }
            if (isArray) {
                r.endArray();
            }
            // If every component is at most 1, the colour counts as fractional and is multiplied
            // by 255: [1, 0.5, 0, 1] gives argb(255, 255, 127, 0), because the int cast truncates
            // 127.5. Otherwise the values are used as they are.
            double k = red <= 1 && green <= 1 && blue <= 1 && alpha <= 1 ? 255 : 1;
            return Color.argb((int) (alpha * k), (int) (red * k), (int) (green * k), (int) (blue * k));
        }));
    }

    static ShapeKeyframeAnimation parsePath(JsonReader reader, Composition composition) throws IOException {
        return new ShapeKeyframeAnimation(keyframes(reader, composition, 1f, (r, scale) -> ShapeDataParser.parse(r, composition)));
    }

    @SuppressWarnings("unchecked")
    static GradientColorValue parseGradientColor(JsonReader reader, Composition composition, int points) throws IOException {
        return new GradientColorValue(keyframes(reader, composition, 1f, (ValueParser<GradientColor>) new GradientColorParser(points)));
    }

    /** Reads anchor "a", position "p", scale "s" (percent), rotation "r" and opacity "o"; the braces are optional. */
    static TransformModel parseShapeTransform(JsonReader reader, Composition composition) throws IOException {
        AnimatablePointValue anchorPoint = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue scale = null;
        FloatAnimatableValue rotation = null;
        IntegerKeyframeAnimation opacity = null;
        // When called with the reader already inside the transform object, names are read directly
        // and no endObject is issued.
        boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    anchorPoint = parsePoint(reader, composition);
                    break;
                case "p":
                    position = PathValueParser.parsePosition(reader, composition);
                    break;
                case "s":
                    // The 0.01 factor goes to JsonValueParser.parsePoint as its scale, for scale
                    // values given in percent.
                    scale = new AnimatablePointValue(keyframes(reader, composition, 0.01f, JsonValueParser::parsePoint));
                    break;
                case "r":
                    rotation = parseFloat(reader, composition);
                    break;
                case "o":
                    opacity = parseOpacity(reader, composition);
                    break;
                default:
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }
        // Any property missing from the JSON stays null in the model.
        return new TransformModel(anchorPoint, position, scale, rotation, opacity);
    }

    /** Reads {"a": .., "k": ..} and returns the keyframes of "k". */
    static <T> List<Keyframe<T>> keyframes(JsonReader reader, Composition composition, float scale, ValueParser<T> parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("k")) {
                keyframesOf(reader, composition, scale, parser, keyframes);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    /**
     * Reads a "k" value: one static value, or an array of keyframes ({"t", "s", "e", "o", "i", "h"}).
     * A keyframe runs until the next one starts, and without "e" it ends at the next one's start
     * value; a last keyframe with only a time just marks the end.
     */
    static <T> void keyframesOf(JsonReader reader, Composition composition, float scale, ValueParser<T> parser, List<Keyframe<T>> out) throws IOException {
        // A "k" value that is not an array is a single static value, giving one keyframe.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            out.add(new Keyframe<>(parser.parse(reader, scale)));
            return;
        }
        reader.beginArray();
        // An array whose first element is a number is one multi-component static value, such as
        // [x, y]. The parser reads from inside it, and leftover numbers are skipped so that
        // endArray lines up.
        if (reader.peek() == JsonToken.NUMBER) {
            out.add(new Keyframe<>(parser.parse(reader, scale)));
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            while (reader.hasNext()) {
                out.add(keyframe(reader, composition, scale, parser));
            }
        }
        reader.endArray();
        // Each keyframe ends at the next one's start progress and, if it had no "e", ends on the
        // next one's start value. For example, t=0 s=10 followed by t=30 s=50 makes the first end
        // at the progress of 30 with value 50.
        for (int i = 0; i < out.size() - 1; i++) {
            Keyframe<T> keyframe = out.get(i);
            keyframe.endProgress = out.get(i + 1).startProgress;
            if (keyframe.endValue == null) {
                keyframe.endValue = out.get(i + 1).startValue;
            }
        }
        // A trailing keyframe with only "t" has a null start value; once its time has been copied
        // into the previous keyframe, it is dropped. It is kept if it is the only keyframe.
        if (out.size() > 1 && out.get(out.size() - 1).startValue == null) {
            out.remove(out.size() - 1);
        }
        // An empty "k" array leaves the list empty, and this get then throws
        // IndexOutOfBoundsException.
        Keyframe<T> last = out.get(out.size() - 1);
        if (last.endValue == null) {
            last.endValue = last.startValue;
        }
    }

    static <T> Keyframe<T> keyframe(JsonReader reader, Composition composition, float scale, ValueParser<T> parser) throws IOException {
        float time = 0f;
        T startValue = null;
        T endValue = null;
        PointF out = null;
        PointF in = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    time = (float) reader.nextDouble();
                    break;
                case "s":
                    startValue = parser.parse(reader, scale);
                    break;
                case "e":
                    endValue = parser.parse(reader, scale);
                    break;
                case "o":
                    out = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case "i":
                    in = JsonValueParser.parsePoint(reader, 1f);
                    break;
                case "h":
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Hold keyframes, and keyframes missing either handle, get no interpolator. Otherwise each
        // handle's x is clamped into 0..1, the range PathInterpolator's control x must stay
        // within; y may overshoot.
        Interpolator interpolator = hold || out == null || in == null ? null
                : new PathInterpolator(Math.max(0f, Math.min(1f, out.x)), out.y, Math.max(0f, Math.min(1f, in.x)), in.y);
        // A hold keyframe ends on its start value. The end progress starts at 1, and keyframesOf
        // replaces it with the next keyframe's start for every keyframe but the last.
        return new Keyframe<>(startValue, hold ? startValue : endValue, composition.progressOf(time), 1f, interpolator);
    }
}
