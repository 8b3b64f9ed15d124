package unnamed;

import com.ixmerix.dati.money.billionaire.activity.ScratchCardActivity;
import com.ixmerix.dati.money.billionaire.activity.ScratchCardListActivity;

/**
 * A tapped card of the list opens it for scratching; the ad card does nothing here.
 */
public class CardClickListener implements MultiTypeAdapter.ItemClickListener {
    public final ScratchCardListActivity activity;

    public CardClickListener(ScratchCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MultiTypeAdapter<?, ?> adapter, int position) {
        ScratchCardData.CardInfo card = activity.adapter.getItem(position).getPrize();
        if (card != null) {
            ScratchCardActivity.launch(activity, card);
        }
    }
}
