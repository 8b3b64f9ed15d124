/*
 * Reads the keys of one JSON object into a ShapeLayer, taking a name, a matte id and a shape
 * transform and skipping every other value.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ShapeLayerParser {

  public static ShapeLayer parseShapeLayer(JsonReader reader, ParseContext context) throws IOException {
    String name = null;
    // These defaults stay when a key is absent: a null name, matte id 0 and a null transform.
    int matteId = 0;
    TransformModel shapeTransform = null;

    // The reader must already be inside the object; the loop stops at its end without consuming
    // the closing brace.
    while (reader.hasNext()) {
      String key;
      // Keys are matched by hashCode and then confirmed with equals, mapping nm, ind and ks to
      // codes 0, 1 and 2 and anything else to -1; the second switch dispatches on that code.
      switch ((key = reader.nextName()).hashCode()) {
        case 104415:
          if (key.equals("ind")) {
            key = "1";
          } else {
            key = "-1";
          }
          break;
        case 3432:
          if (key.equals("ks")) {
            key = "2";
          } else {
            key = "-1";
          }
          break;
        case 3519:
          if (key.equals("nm")) {
            key = "0";
          } else {
            key = "-1";
          }
          break;
        default:
          key = "-1";
      }

      switch (key) {
        case "0":
          name = reader.nextString();
          break;
        case "1":
          matteId = reader.nextInt();
          break;
        case "2":
          shapeTransform = ValueParser.parseShapeTransform(reader, context);
          break;
        default:
          // skipValue consumes an unknown value whole, nested content included, so the next
          // nextName call lines up.
          reader.skipValue();
      }
    }

    return new ShapeLayer(name, matteId, shapeTransform);
  }
}
