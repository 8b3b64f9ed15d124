/*
 * Handles the outcome of a login request. Each result or error is reported to Analytics as an
 * api_login_report event, then recorded through LoginTipUtil with the device_id from the login
 * params, and then passed to dataCallback. A response carrying an account also stores its user id
 * in levelManager, whether or not dataCallback is set. Success is forwarded only when both the
 * request's success flag and LoginResultUtil agree.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public class LoginCallback extends RequestExecutor.Callback<LoginResponse> {

    public final DataCallback dataCallback; // 监听器
    public final LevelManager levelManager;
    public final Context context; // 上下文
    /**
     * A raw map. Only its device_id entry is read, cast to String.
     */
    public final HashMap params; // 登录参数

    public LoginCallback(final LevelManager levelManager, final DataCallback callback,
                         final Context context, final HashMap params) {
        this.levelManager = levelManager;
        this.dataCallback = callback;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onError(final Exception ex) {
        try {
            // Network and parse errors are reported with code -1, matching the code passed to
            // onError below.
            final HashMap<String, String> report = new HashMap<>();
            report.put("code", "-1");
            report.put("error", ex.getMessage());
            Analytics.getInstance().onEvent("api_login_report", report);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.dataCallback != null) {
            // The tip is recorded with status 0 and the error text, but only when a listener is
            // attached.
            LoginTipUtil.record(this.context, ex.getLocalizedMessage(), 0, (String) params.get("device_id"));
            this.dataCallback.onError(-1, ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResult(final boolean success, final LoginResponse loginResponse) {
        // A null response or account makes building this report throw. The exception is printed
        // and handling continues below.
        try {
            final HashMap report = new HashMap<>();
            report.put("source", loginResponse.account.userId);
            report.put("user", loginResponse.account.userId);
            report.put("device", loginResponse.account.deviceId);
            report.put("code", loginResponse.code + "");
            report.put("msg", loginResponse.msg + "");
            Analytics.getInstance().onEvent("api_login_report", report);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (loginResponse != null) {
            final AccountInfo account = loginResponse.account;
            // The user id is saved before success is checked, so a failed response that still
            // carries an account also updates levelManager.
            if (account != null) {
                this.levelManager.setUserId(account.userId);
            }
        }
        if (this.dataCallback != null) {
            // On the error path, the code and message come from LoginResultUtil rather than from
            // the success flag.
            if (success && LoginResultUtil.isSuccess(loginResponse)) {
                LoginTipUtil.record(this.context, "", 1, (String) params.get("device_id"));
                this.dataCallback.onSuccess(loginResponse.account);
                return;
            }
            LoginTipUtil.record(this.context, LoginResultUtil.getMessage(loginResponse), 0, (String) params.get("device_id"));
            this.dataCallback.onError(LoginResultUtil.getCode(loginResponse), LoginResultUtil.getMessage(loginResponse));
        }
    }
}
