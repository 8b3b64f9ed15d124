/*
 * Linear interpolation with an unclamped fraction: lerp(2, 6, 0.25) = 2 + 0.25 × 4 = 3.
 */
package unnamed;

public class MathUtils {

    public static double lerp(double a, double b, double fraction) {
        return a + fraction * (b - a);
    }
}
