// Stand-in for the Baidu ad SDK (a native ad request, renamed into unnamed), which no registry
// serves: how many ads are asked for.
package unnamed;

public class NativeAdRequest {
    public final int adCount;

    public NativeAdRequest(int adCount) {
        this.adCount = adCount;
    }
}
