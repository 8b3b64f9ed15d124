/*
 * Plain record of an item's progress; state and retries start at 0.
 */
package unnamed;

public class ProgressInfo {
    public int index;
    public int count;
    public long timestamp;
    public int size;
    public int state = 0;
    public int retries = 0;
}
