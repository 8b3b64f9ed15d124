package unnamed;

/**
 * What a server call hands back to the screen that made it, on the main thread: the data, or a
 * code and message (code -1: no connection or unreadable reply).
 */
public abstract class DataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String msg);
}
