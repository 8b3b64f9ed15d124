package unnamed;

public class EntryWeigher implements Weigher {
    public final CacheEntries entries;
    public final Weigher weigher;

    public EntryWeigher(CacheEntries entries, Weigher weigher) {
        this.entries = entries;
        this.weigher = weigher;
    }

    @Override
    public int getWeight(Object object) {
        CacheEntries.Entry entry = (CacheEntries.Entry) object;
        return weighEntry(entry);
    }

    public int weighEntry(CacheEntries.Entry entry) {
        return weigher.getWeight(entry.value.get());
    }
}
