/*
 * Reads a gradient from a flat JSON number list into a GradientColor. The list holds
 * colorStopCount groups of position, red, green and blue, each in 0..1, followed by optional
 * position/alpha pairs. parseGradient collects the numbers and builds opaque colors from the
 * groups. addAlphaValues then rewrites each color's alpha by interpolating the pair list at that
 * color's position through interpolateAlpha. The stop count is state shared across calls, because
 * the first parse replaces -1 with the derived count.
 */
package unnamed;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.model.content.GradientColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 渐变色解析器
 */
public class GradientColorParser implements ValueParser {

    /**
     * Number of color stops; -1 asks parseGradient to derive it from the list length, and the
     * derived value is kept for later parses.
     */
    public int colorStopCount;

    public GradientColorParser(int localPoints) {
        this.colorStopCount = localPoints;
    }

    @IntRange(from = 0, to = 255)
    public final int interpolateAlpha(double x, double[] xs, double[] ys) {
        double y = 0;
        boolean foundPointWithBiggerX = false;
        int i = 1;
        while (i < xs.length) {
            if (!(xs[i] >= x)) {
                i++;
                continue;
            }

            int i0 = i - 1;
            double x0 = xs[i0];
            double x1 = xs[i];
            double localX = x - x0;
            double interval = x1 - x0;
            double progress = localX / interval;
            y = MathUtils.lerp(ys[i0], ys[i], progress);
            foundPointWithBiggerX = true;
            break;
        }
        if (!foundPointWithBiggerX) {
            y = ys[ys.length - 1];
        }

        return (int) (y * 255);
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parseGradient(reader, scale);
    }

    public final void addAlphaValues(GradientColor gradientColor, List<Float> array) {
        // Color data takes four floats per stop, so alpha pairs begin right after it; two stops
        // put the first alpha position at index 8.
        int alphaValuesStartIndex = colorStopCount * 4;
        //不支持alpha值的情况下返回
        if (array.size() <= alphaValuesStartIndex) {
            return;
        }
        // Each alpha entry is a position and an alpha; 12 floats with two stops give (12 - 8) / 2
        // = 2 entries.
        int alphaValueCount = (array.size() - alphaValuesStartIndex) / 2;
        double[] positions = new double[alphaValueCount];
        double[] alphas = new double[alphaValueCount];

        for (int i = alphaValuesStartIndex, j = 0; i < array.size(); i++) {
            // Parity is tested on the absolute index, which is safe because the start index is a
            // multiple of four and so even: even indices are positions, odd ones alphas, and j
            // advances only after an alpha.
            if (i % 2 == 0) {
                positions[j] = array.get(i);
            } else {
                alphas[j] = array.get(i);
                j++;
            }
        }
        // RGB is kept and only the alpha byte is replaced, using each color's own stop position,
        // and the result is written back through getColors()[i].
        for (int i = 0; i < gradientColor.getSize(); i++) {
            int color =  gradientColor.getColors()[i];
            int newAlpha = (interpolateAlpha(gradientColor.getPositions()[i], positions, alphas));
            gradientColor.getColors()[i] = Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color));

        }
    }

    public GradientColor parseGradient(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();
        // The numbers may come wrapped in their own JSON array or as the remaining values of an
        // enclosing one; the array is opened and closed only in the wrapped case.
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }

        //为-1时，颜色个数取数组长度/4
        if (colorStopCount == -1) {
            // For example, 8 numbers give 2 stops.
            colorStopCount = array.size() / 4;
        }

        float[] positions = new float[colorStopCount];
        int[] colors = new int[colorStopCount];

        // red and green live across iterations so the fourth value of a group can combine all
        // three channels into a fully opaque color; a group [0, 1, 0.5, 0] gives position 0 and
        // RGB 255, 127, 0.
        for (int i = 0, red = 0, green = 0; i < colorStopCount * 4; i++) {
            // [p1, r1, g1, b1, p2, r2, g2, b2]
            int colorIndex = i / 4;
            double position = array.get(i).floatValue();

            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) position;
                    break;
                case 1:
                    red = (int) (position * 255);
                    break;
                case 2:
                    green = (int) (position * 255);
                    break;
                case 3:
                    int blue = (int) (position * 255);
                    colors[colorIndex] = Color.argb(255, red, green, blue);
                    break;
            }

        }
        GradientColor gradientColor = new GradientColor(positions, colors);
        // Alpha is applied only after the colors exist, since it overwrites their alpha byte.
        addAlphaValues(gradientColor, array);
        return gradientColor;
    }
}
