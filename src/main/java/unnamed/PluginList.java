/*
 * A list of plugin class names that starts with the performance plugin's name and keeps the
 * manager that created it.
 */
package unnamed;

import java.util.ArrayList;

public class PluginList extends ArrayList<String> {

    public final UtPluginManager owner;

    public PluginList(UtPluginManager manager) {
        this.owner = manager;
        add("com.ut.mini.perf.UTPerfPlugin");
    }
}
