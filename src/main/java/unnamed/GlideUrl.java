package unnamed;

/**
 * The address of a remote image.
 */
public class GlideUrl {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }
}
