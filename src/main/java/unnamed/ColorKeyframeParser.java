/*
 * Parses a flat array of numbers into a GradientColor. Each color stop takes four values:
 * position, red, green and blue. When more values follow the colors, they are read as position and
 * opacity pairs. The alpha of each color is then interpolated from those pairs, so parse must
 * finish the colors before it calls addOpacityStopsToGradientIfNeeded.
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
 * Helper class to parse colors and opacities in the same array.
 */
public class ColorKeyframeParser implements ValueParser<GradientColor> {
  public int count;

  public ColorKeyframeParser(int colorPoints) {
    this.count = colorPoints;
  }

  @Override public GradientColor parse(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();
    // The values may come either wrapped in a JSON array or bare in the reader's current
    // container, so beginArray and endArray are only called in the first case.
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

    // A count of -1 means the stop count is unknown, so it is taken from the array length; 8
    // values give 2 stops. The result is stored in the field, so later parses reuse it.
    if (count == -1) {
      count = array.size() / 4;
    }

    float[] positions = new float[count];
    int[] colors = new int[count];

    int r = 0;
    int g = 0;
    for (int i = 0; i < count * 4; i++) {

      int colorPosition = i / 4;
      double value = array.get(i);
      // Within each group of four, slot 0 is the position and slots 1 to 3 are channels scaled
      // from 0..1; truncation makes 0.5 become 127. The color is written only at slot 3, with full
      // alpha, once red and green have been held in r and g.
      switch (i % 4) {
        case 0:
          positions[colorPosition] = (float)value;
          break;
        case 1:
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          int b = (int) (value * 255);
          colors[colorPosition] = Color.argb(255, r, g, b);
          break;
      }
    }

    GradientColor gradientColor = new GradientColor(positions, colors);
    addOpacityStopsToGradientIfNeeded(gradientColor, array);
    return gradientColor;
  }

  /**
   * Some animations can have an opacity component which is added
   * after count * 4. (Since those colors have 4 components: position, r, g, b
   * to align with the Android APIs, the opacity stops must be added on to a GradientColor.
   */
  public final void addOpacityStopsToGradientIfNeeded(GradientColor gradientColor, List<Float> array) {
    // With 2 color stops, opacity data starts at index 8, so a 12-value array yields 2 opacity
    // pairs.
    int startIndex = count * 4;

    if (array.size() <= startIndex) {
      return;
    }
    int opacityCount = (array.size() - startIndex) / 2;
    double[] positions = new double[opacityCount];
    double[] opacities = new double[opacityCount];

    for (int i = startIndex; i < array.size(); i++) {
      // Because startIndex is a multiple of four, even indices hold positions and odd indices hold
      // opacities.
      if (i % 2 == 0) {
        positions[(i - startIndex) / 2] = array.get(i);
      } else {
        opacities[(i - startIndex) / 2] = array.get(i);
      }
    }


    // This rewrites the colors array returned by the gradient in place, replacing only alpha and
    // keeping each stop's red, green and blue.
    for (int i = 0; i < gradientColor.getSize(); i++) {
      int color = gradientColor.getColors()[i];
      gradientColor.getColors()[i] = Color.argb(interpolateAlphaAtPosition(
          gradientColor.getPositions()[i], positions, opacities),
          Color.red(color), Color.green(color), Color.blue(color));
    }
  }

  /**
   * Interpolates that alpha from the alpha points at the specified position.
   */
  @IntRange(from = 0, to = 255) public final int interpolateAlphaAtPosition(
      double position, double[] positions, double[] opacities) {
    double alpha;
    // The search finds the first stop at or past the position and blends with the stop before it.
    // With stops at 0 and 1 and a position of 0.5, the fraction is 0.5. A position below the first
    // stop gives a negative fraction.
    for (int i = 1; i < positions.length; i++) {
      double lastPosition = positions[i - 1];
      double thisPosition = positions[i];

      if (positions[i] >= position) {
        double interpolation = (position - lastPosition) / (thisPosition - lastPosition);
        alpha = MathUtils.lerp(opacities[i - 1], opacities[i], interpolation);
        return (int) (alpha * 255);
      }
    }

    // A position beyond every stop, or a single stop, falls back to the last opacity.
    alpha = opacities[opacities.length - 1];
    return (int) (alpha * 255);
  }
}
