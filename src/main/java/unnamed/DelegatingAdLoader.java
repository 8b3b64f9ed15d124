package unnamed;

/**
 * Lets the mediator ask its loader for the adapter of a line item.
 */
public class DelegatingAdLoader<T extends AdAdapter> implements AdLoader<T> {
    public final BaseAdLoader<T> owner;

    public DelegatingAdLoader(BaseAdLoader<T> owner) {
        this.owner = owner;
    }

    @Override
    public LoadResult<T> loadAd(LineItem lineItem) {
        return owner.createAdapter(lineItem);
    }
}
