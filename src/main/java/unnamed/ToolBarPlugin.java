/*
 * Handles the setToolBar web plugin action. It reads navbar.style color and backgroundColor from
 * the JSON parameters, applies them through ToolBarStyler, then fires an event carrying the raw
 * parameters to the web view. Any other action returns false.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

public class ToolBarPlugin extends WebPlugin {

    @Override
    public boolean handleEvent(String action, String params, WvCallback callBackContext) {
        if (action.contentEquals("setToolBar")) {
            LogUtil.d("WVToolBarManager", "FeedbackAPI setToolBar " + params);
            // Bad JSON, a missing key or an unparseable color is swallowed here. With only a valid
            // color present, the text color changes and the background stays as it was.
            try {
                JSONObject obj = new JSONObject(params).getJSONObject("navbar").getJSONObject("style");

                ToolBarStyler.setColor(Color.parseColor(obj.getString("color")));
                ToolBarStyler.setBackgroundColor(Color.parseColor(obj.getString("backgroundColor")));
            } catch (Exception e) {
            }
            // The event fires and true is returned even when parsing failed.
            webView.fireEvent(406, params);
            return true;
        }
        return false;
    }

}
