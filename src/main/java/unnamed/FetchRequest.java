package unnamed;

/**
 * A request to fetch the resource at a URL and parse it into a T. Running it fetches, parses and
 * hands the outcome on, so a queue only has to run it.
 */
public abstract class FetchRequest<T> implements Runnable {
    public final String url;

    public FetchRequest(String url) {
        this.url = url;
    }
}
