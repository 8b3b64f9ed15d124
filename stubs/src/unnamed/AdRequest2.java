// Stand-in for the Baidu ad SDK (a native ad request, renamed into unnamed), which no registry
// serves: how many ads are asked for.
package unnamed;

public class AdRequest2 {
    public final int adCount;

    public AdRequest2(int adCount) {
        this.adCount = adCount;
    }
}
