package unnamed;

/** A cell of the nine-cell wheel. */
public class PanelItem {
    public final String name;
    public final String image;
    public final String actId;

    public PanelItem(String name, String image, String actId) {
        this.name = name;
        this.image = image;
        this.actId = actId;
    }
}
