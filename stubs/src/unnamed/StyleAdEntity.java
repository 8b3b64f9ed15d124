// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: one ad as the SDK
// hands it out.
package unnamed;

public class StyleAdEntity {
    public enum AdType {
        H5, APP
    }

    public enum StyleType {
        TITLE_AD, BIG_PIC_AD, LARGE_AD
    }

    public AdType adType;
    public StyleType styleType;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String imageUrl1;
    public String imageUrl2;
    public String videoUrl;
    public String clickUrl;
    public String fallbackClickUrl;
    public String packageName;
    public String downloadKey;
}
