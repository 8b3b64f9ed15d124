/*
 * Reusable parameter holder for a task pool. execute ignores its arguments and only makes sure the
 * extras map exists. clean resets every field so the object can be handed out again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RecyclableParams implements Task {
    public String id;
    public int kind;
    public String name;
    public String source;
    public String tag;
    public Map<String, String> extras;

    @Override
    public void execute(Object... objs) {
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
    }

    @Override
    public void clean() {
        this.id = null;
        this.kind = 0;
        this.name = null;
        this.source = null;
        this.tag = null;
        // The map is emptied rather than dropped, so the same instance is reused on the next run.
        if (this.extras != null) {
            this.extras.clear();
        }
    }
}
