/*
 * Bundles fill colour, stroke colour, stroke width and tracking in final fields that the
 * constructor sets once; a reader must check each one for null before use.
 */
package unnamed;

import android.support.annotation.Nullable;

/** Parsed text animation settings; each may be absent. */
public class TextProperties {
    @Nullable
    public final ColorValue fillColor;
    @Nullable
    public final ColorValue strokeColor;
    @Nullable
    public final FloatAnimatableValue strokeWidth;
    @Nullable
    public final FloatAnimatableValue tracking;

    /**
     * Stores the values as given, with no defaults and no validation.
     */
    public TextProperties(@Nullable ColorValue fillColor, @Nullable ColorValue strokeColor,
                          @Nullable FloatAnimatableValue strokeWidth, @Nullable FloatAnimatableValue tracking) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.tracking = tracking;
    }
}
