// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: the tasks of one type.
package unnamed;

import java.util.ArrayList;

public class CoinTaskGroup {
    public ArrayList<CoinTask> mTasks = new ArrayList<>();
}
