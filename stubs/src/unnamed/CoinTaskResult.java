// Stand-in for the TMS SDK (renamed into unnamed), which no registry serves: the result of one
// submitted task.
package unnamed;

public class CoinTaskResult {
    public CoinTask mTask;
}
