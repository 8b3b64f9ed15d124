/*
 * Data callback that does nothing on success or error; the stored listener is not called.
 */
package unnamed;

public class EmptyCallback extends DataCallback<Object> {

    public final UserLevelCallback listener;

    public EmptyCallback(UserLevelCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(int code, String message) {
    }
}
