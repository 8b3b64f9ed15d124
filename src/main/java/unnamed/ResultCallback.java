package unnamed;

public interface ResultCallback<T> {
    void onResult(ResultFunction<T> result);
}
