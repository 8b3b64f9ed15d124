package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class CircleShapeParser {

  /**
   * reversed starts as whether direction is 3. A "d" entry, when present, replaces that value.
   * Unknown keys are skipped, and missing ones stay null.
   */
  public static CircleShape parse(
      JsonReader reader, Composition composition, int direction) throws IOException {
    String name = null;
    boolean reversed = direction == 3;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "nm":
          name = reader.nextString();
          break;
        case "p":
          position = PathValueParser.parsePosition(reader, composition);
          break;
        case "s":
          size = ValueParser.parsePoint(reader, composition);
          break;
        case "d":
          reversed = reader.nextInt() == 3;
          break;
        default:
          reader.skipValue();
      }
    }

    return new CircleShape(name, position, size, reversed);
  }
}
