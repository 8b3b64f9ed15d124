package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontParser {
    public static FontData parseFont(JsonReader reader, ParseContext parseContext) throws IOException {
        char c = 0;
        double size = 0.0d;
        String family = null;
        String style = null;
        double w = 0.0d;
        List<ShapeData> shapes = new ArrayList();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            int fieldIndex = -1;
            switch (name) {
                case "ch":
                    fieldIndex = 0;
                    break;
                case "size":
                    fieldIndex = 1;
                    break;
                case "w":
                    fieldIndex = 2;
                    break;
                case "style":
                    fieldIndex = 3;
                    break;
                case "fFamily":
                    fieldIndex = 4;
                    break;
                case "data":
                    fieldIndex = 5;
                    break;
            }

            switch (fieldIndex) {
                case 0:
                    c = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    w = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    family = reader.nextString();
                    break;
                case 5:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if ("shapes".equals(reader.nextName())) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                shapes.add(ShapeDataParser.parse(reader, parseContext));
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new FontData(shapes, c, size, w, style, family);
    }
}
