// Stand-in for the Baidu ad SDK (a loaded native ad, renamed into unnamed), which no registry
// serves: its ad place and its place in the answer.
package unnamed;

public class NativeAdItem {
    public final String adPlaceId;
    public final int position;

    public NativeAdItem(String adPlaceId, int position) {
        this.adPlaceId = adPlaceId;
        this.position = position;
    }
}
