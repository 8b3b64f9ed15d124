package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;

import java.util.List;

/** A path outline (the served library's shape data), blendable between two outlines. */
public class ShapeData extends com.airbnb.lottie.model.content.ShapeData {

    public ShapeData() {
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        super(initialPoint, closed, curves);
    }

    public void interpolate(ShapeData start, ShapeData end, float progress) {
        interpolateBetween(start, end, progress);
    }
}
