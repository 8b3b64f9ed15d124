package unnamed;

/**
 * A request to fetch the resource at a URL and parse it into a T.
 */
public abstract class FetchRequest<T> {
    public final String url;

    public FetchRequest(String url) {
        this.url = url;
    }
}
