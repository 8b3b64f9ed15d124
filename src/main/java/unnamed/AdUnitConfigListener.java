package unnamed;

/**
 * Receives the fetched ad unit and starts the load on the UI thread. An ad unit without line
 * items is not kept, so the next load asks the server again.
 */
public class AdUnitConfigListener implements ConfigManager.AdUnitCallback {
    public final BaseAdLoader owner;
    public final boolean silentLoad;

    public AdUnitConfigListener(BaseAdLoader owner, boolean silentLoad) {
        this.owner = owner;
        this.silentLoad = silentLoad;
    }

    @Override
    public void onAdUnit(final AdUnit adUnit) {
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adUnit != null && adUnit.isValid(null)) {
                    owner.updateBannerAdSize(adUnit);
                    owner.mAdUnit = adUnit;
                } else if (silentLoad) {
                    return;
                }
                owner.doLoad();
            }
        });
    }
}
