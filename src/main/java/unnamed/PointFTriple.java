/*
 * Groups three PointF values. The no-argument constructor allocates three fresh points that the
 * setters change in place. Getters return the stored instances, so changes a caller makes through
 * them show up in the triple.
 */
package unnamed;

import android.graphics.PointF;
import android.support.annotation.RestrictTo;

/**
 * A mutable three point tuple.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PointFTriple {
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;

    public PointFTriple() {
        pointA = new PointF();
        pointB = new PointF();
        pointC = new PointF();
    }

    public void setPointA(float x, float y) {
        pointA.set(x, y);
    }

    public void setPointB(float x, float y) {
        pointB.set(x, y);
    }

    public void setPointC(float x, float y) {
        pointC.set(x, y);
    }

    public PointF getPointA() {
        return pointA;
    }

    public PointF getPointB() {
        return pointB;
    }

    public PointF getPointC() {
        return pointC;
    }

    /**
     * A tuple of three points.
     */
    public PointFTriple(PointF pointA, PointF pointB, PointF pointC) {
        // Stores the given references as they are, so the caller and the triple share the same
        // point objects.
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
    }
}
