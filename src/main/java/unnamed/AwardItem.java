package unnamed;

/** One cell of an event's award table: the prize key won at `rate` percent (or `uploadedRate` once flagged), else the fallback. */
public class AwardItem {
    public String primaryKey;
    public String fallbackKey;
    public int rate;
    public int uploadedRate;
}
