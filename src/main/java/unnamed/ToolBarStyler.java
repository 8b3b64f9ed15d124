package unnamed;

/**
 * Holds the colours the web page set for the tool bar.
 */
public final class ToolBarStyler {
    public static int color;
    public static int backgroundColor;

    public static void setColor(int color) {
        ToolBarStyler.color = color;
    }

    public static void setBackgroundColor(int backgroundColor) {
        ToolBarStyler.backgroundColor = backgroundColor;
    }
}
