/*
 * Adapts a RequestExecutor callback for ApiResponse into a DataCallback. A transport exception
 * becomes error code -1 with its localized message. A result reaches onSuccess only when both the
 * success flag and LoginResultUtil.isSuccess agree; otherwise the code and message come from
 * LoginResultUtil. With a null callback, every outcome is dropped.
 */
package unnamed;

public class ApiResponseCallback extends RequestExecutor.Callback<ApiResponse> {

    public final DataCallback callback;
    public final LevelManager levelManager;
    public ApiResponseCallback(LevelManager levelManager, DataCallback callback) {
        this.levelManager = levelManager;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        if (callback != null) {
            callback.onError(-1, e.getLocalizedMessage());
        }
    }

    @Override
    public void onResult(boolean success, ApiResponse ret) {
        if (callback == null) {
            return;
        }

        if (success && LoginResultUtil.isSuccess(ret)) {
            callback.onSuccess(ret.data);
        } else {
            callback.onError(LoginResultUtil.getCode(ret),
                    LoginResultUtil.getMessage(ret)
            );
        }
    }
}
