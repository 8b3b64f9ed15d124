/*
 * Reads one mask object from a JSON stream into a Mask. "mode" picks add, subtract or intersect
 * from a one-letter code, "pt" is parsed as an animated path and "o" as animated opacity through
 * ValueParser, and any other key is skipped. The reader must sit at the start of the object and is
 * left just past its end.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import java.io.IOException;

public class MaskParser {

  public static Mask parseMask(JsonReader reader, Composition composition) throws IOException {
    // A key absent from the object leaves its value null when the Mask is built.
    Mask.MaskMode maskMode = null;
    ShapeKeyframeAnimation maskPath = null;
    IntegerKeyframeAnimation opacity = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              maskMode = Mask.MaskMode.MaskModeAdd;
              break;
            case "s":
              maskMode = Mask.MaskMode.MaskModeSubtract;
              break;
            case "i":
              maskMode = Mask.MaskMode.MaskModeIntersect;
              break;
            // An unknown code only logs a warning and falls back to Add, so the mode never makes
            // parsing fail.
            default:
              Log.w("LOTTIE", "Unknown mask mode " + modeName + ". Defaulting to Add.");
              maskMode = Mask.MaskMode.MaskModeAdd;
          }
          break;
        case "pt":
          maskPath = ValueParser.parsePath(reader, composition);
          break;
        case "o":
          opacity = ValueParser.parseOpacity(reader, composition);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Mask(maskMode, maskPath, opacity);
  }
}
