package unnamed;

import android.content.Context;

/**
 * What the app-log workers share: the context, the request header and the init config.
 */
public class WorkerEngine {
    public final Context context;
    public final HeaderConfig headerConfig;
    public final InitConfig initConfig;

    public WorkerEngine(Context context, HeaderConfig headerConfig, InitConfig initConfig) {
        this.context = context;
        this.headerConfig = headerConfig;
        this.initConfig = initConfig;
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }
}
