/*
 * Parses one path outline from a Lottie JSON reader into ShapeData. Each pair of neighbouring
 * vertices, with their tangents, becomes one cubic curve.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.model.CubicCurveData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeDataParser {

    /**
     * One outline {"c": closed, "v": vertices, "i"/"o": tangents in and out of each vertex},
     * optionally wrapped in an array of its own.
     */
    public static ShapeData parse(JsonReader reader, Composition composition) throws IOException {
        // The outline can come wrapped in an array. The flag makes the reader consume both
        // brackets around the object.
        boolean wrapped = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (wrapped) {
            reader.beginArray();
        }
        boolean closed = false;
        List<PointF> vertices = new ArrayList<>();
        List<PointF> in = null;
        List<PointF> out = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "c":
                    closed = reader.nextBoolean();
                    break;
                case "v":
                    // A scale of 1 keeps points in their JSON units.
                    vertices = JsonValueParser.parsePointList(reader, 1f);
                    break;
                case "i":
                    in = JsonValueParser.parsePointList(reader, 1f);
                    break;
                case "o":
                    out = JsonValueParser.parsePointList(reader, 1f);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (wrapped) {
            reader.endArray();
        }
        List<CubicCurveData> curves = new ArrayList<>();
        // With no vertices the result is an empty, open outline at the origin, whatever "c" said.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, curves);
        }
        int count = vertices.size();
        // A closed outline gets one extra curve back to vertex 0 through i % count. With 3
        // vertices, open gives 0→1 and 1→2; closed adds 2→0.
        for (int i = 1; i < (closed ? count + 1 : count); i++) {
            PointF from = vertices.get(i - 1);
            PointF to = vertices.get(i % count);
            // Tangents are offsets from their vertex. The control points are the vertex plus its
            // out tangent and the next vertex plus its in tangent. "i" and "o" must be present and
            // at least as long as "v".
            PointF fromOut = out.get(i - 1);
            PointF toIn = in.get(i % count);
            curves.add(new CubicCurveData(new PointF(from.x + fromOut.x, from.y + fromOut.y),
                    new PointF(to.x + toIn.x, to.y + toIn.y), to));
        }
        // The first vertex is the start point, and each curve ends at its "to" vertex.
        return new ShapeData(vertices.get(0), closed, curves);
    }
}
