/*
 * Adds new_user_mode = 1 to a JSON object when the context is in new-user mode and leaves the key
 * out otherwise.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserModeProvider extends JsonFieldProvider {
    public Context context;

    public NewUserModeProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public boolean addToJson(JSONObject json) throws JSONException {
        boolean newUserMode = NewUserState.isNewUserMode(this.context);
        if (newUserMode) {
            json.put("new_user_mode", 1);
        }
        // The state is logged when debug logging is on, and also whenever new-user mode is on.
        if (DebugLog.enabled || newUserMode) {
            DebugLog.log("AppLog", "new user mode = " + newUserMode);
        }
        // Returns true in every case, even when no field was added.
        return true;
    }
}
