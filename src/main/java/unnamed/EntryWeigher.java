package unnamed;

public class EntryWeigher implements Weigher {
    public final CountingCache entries;
    public final Weigher weigher;

    public EntryWeigher(CountingCache entries, Weigher weigher) {
        this.entries = entries;
        this.weigher = weigher;
    }

    @Override
    public int getWeight(Object object) {
        CountingCache.Entry entry = (CountingCache.Entry) object;
        return weighEntry(entry);
    }

    public int weighEntry(CountingCache.Entry entry) {
        return weigher.getWeight(entry.value.get());
    }
}
