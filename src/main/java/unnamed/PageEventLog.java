/*
 * Builds an event record for a page event. The page and the three args become BaseEventLog fields
 * only when non-empty. The event id is always stored as a string, and the extra properties are
 * added last.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PageEventLog extends BaseEventLog {
    public PageEventLog(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> properties) {
        if (!TextUtils.isEmpty(page)) {
            super.putField("_field_page", page);
        }
        super.putField("_field_event_id", "" + eventId);

        if (!TextUtils.isEmpty(arg1)) {
            super.putField("_field_arg1", arg1);
        }
        if (!TextUtils.isEmpty(arg2)) {
            super.putField("_field_arg2", arg2);
        }
        if (!TextUtils.isEmpty(arg3)) {
            super.putField("_field_arg3", arg3);
        }

        super.putProperties(properties);
    }
}
