/*
 * Value object for one glyph of parsed font data. The shape list is assigned directly rather than
 * copied, so later changes to that list show through this object.
 */
package unnamed;

import java.util.List;

/** One parsed font character: its outline shapes, size, advance width and font. */
public class FontData {
    public final List<ShapeData> shapes;
    public final char character;
    public final double size;
    /**
     * Advance width of the character, kept apart from its size.
     */
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontData(List<ShapeData> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }
}
