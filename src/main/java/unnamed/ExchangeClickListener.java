/*
 * Click handler for one prize item. It opens the turntable exchange screen for the item's id,
 * using the context and type that TurntablePrizeAdapter reads from the owner adapter when the
 * click happens.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.acts.turntable.activitys.TurntableExchangeActivity;

public class ExchangeClickListener implements View.OnClickListener {

    public final TurntablePrizeAdapter owner;
    public final ExchangeItem item;

    public ExchangeClickListener(TurntablePrizeAdapter owner, ExchangeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TurntableExchangeActivity.start(TurntablePrizeAdapter.getContext(owner),  item.id, TurntablePrizeAdapter.getType(owner));
    }
}
