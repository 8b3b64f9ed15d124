// Stand-in for the feedback SDK's web-view UI model (renamed into unnamed), which no registry
// serves: the page a web view showed when the model was read.
package unnamed;

public class WvUIModel {
    public final String url;

    public WvUIModel(String url) {
        this.url = url;
    }
}
