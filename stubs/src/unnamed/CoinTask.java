// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: one coin task.
// Status 1 is open, 2 done.
package unnamed;

public class CoinTask {
    public int mTaskType;
    public int mTaskStatus;
}
