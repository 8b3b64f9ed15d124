package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ShapeDataParser {

    /** One outline {"c": closed, "v": vertices, "i"/"o": tangents}, optionally wrapped in an array. */
    public static ShapeData parse(JsonReader reader, Composition composition) throws IOException {
        com.airbnb.lottie.model.content.ShapeData shape = com.airbnb.lottie.parser.ShapeDataParser.INSTANCE.parse(reader, 1f);
        return new ShapeData(shape.getInitialPoint(), shape.isClosed(), shape.getCurves());
    }
}
