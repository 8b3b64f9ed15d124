// Stand-in for the Baidu ad SDK (an ad instance, renamed into unnamed), which no registry serves:
// one ad and its material type.
package unnamed;

public class AdInstanceInfo {
    public final String materialType;

    public AdInstanceInfo(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialType() {
        return materialType;
    }
}
