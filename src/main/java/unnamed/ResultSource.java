package unnamed;

/**
 * The source of a result: a request whose result is set once it is known.
 */
public class ResultSource<T, R extends ResultSource> {
    public T result;

    public void setResult(T result) {
        this.result = result;
    }
}
