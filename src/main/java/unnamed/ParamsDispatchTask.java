/*
 * Runnable that passes its stored params map to ParamsHandler.handle when run; the owner is only
 * held.
 */
package unnamed;

import java.util.Map;

public class ParamsDispatchTask implements Runnable {
    public final ParamsDispatcher owner;
    public final Map params;

    public ParamsDispatchTask(ParamsDispatcher owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        ParamsHandler.handle(this.params);
    }
}
