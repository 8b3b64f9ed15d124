package unnamed;

/**
 * Hears how many feedback replies the user has not read.
 */
public interface UnreadCountListener {
    void onSuccess(int count);

    void onError(int code, String msg);
}
