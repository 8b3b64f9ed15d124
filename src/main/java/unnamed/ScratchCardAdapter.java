/*
 * Shows a list that mixes scratch cards and ads. Each item carries a type (1 for a card, 2 for an
 * ad) and a payload; getViewType returns that type, which selects the registered delegate with the
 * same viewType, and each delegate binds its own layout. Card items get a cover image from their
 * value, and ad items are shown inside a container.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.ixmerix.dati.money.billionaire.R;

import java.util.List;

public class ScratchCardAdapter extends MultiTypeAdapter<ScratchCardAdapter.ScratchItem, ItemViewHolder> {

    public static class ScratchItem implements MultiTypeItem {
        /**
         * Must be 1 or 2 to match a registered delegate; the ofPrize and ofAd factories set it.
         */
        public int type = 0;
        public Object data;

        /**
         * For cards, a drawable resource id for the cover, where 0 or less clears the image; ad
         * items always get 0.
         */
        public int value;

        public ScratchItem(int type, Object data, int value) {
            this.type = type;
            this.data = data;
            this.value = value;
        }

        public static int getValue(ScratchItem item) {
            return item.value;
        }

        public static ScratchItem ofPrize(ScratchCardData.CardInfo sCardItem, int value) {
            return new ScratchItem(1, sCardItem, value);
        }

        public static ScratchItem ofAd(AdManager.AdInstance adItem) {
            return new ScratchItem(2, adItem, 0);
        }

        /**
         * Returns null when the payload is not a card, for example for an ad item.
         */
        public ScratchCardData.CardInfo getPrize() {
            if (this.data instanceof ScratchCardData.CardInfo) {
                // prize data
                return (ScratchCardData.CardInfo) this.data;
            }

            return null;
        }

        public AdManager.AdInstance getAd() {
            if (this.data instanceof AdManager.AdInstance) {
                // ad data
                return (AdManager.AdInstance) this.data;
            }

            return null;
        }

        public int getType() {
            return type;
        }
    }

    private static class CoverItemDelegate extends ItemProvider<ScratchItem, ItemViewHolder> {

        @Override
        public int layout() {
            return R.layout.adapter_scratch_item_layout;
        }

        @Override
        public int viewType() {
            return 1;
        }

        @Override
        public void convert(ItemViewHolder holder, ScratchItem scratchItem, int i) {
            ScratchCardData.CardInfo prize=scratchItem==null?null:scratchItem.getPrize();
            // A null item or a non-card payload returns without touching the view, so a recycled
            // holder keeps its earlier image.
            if (prize == null) {
                return;
            }

            // A positive value is used as an image resource id; a value of 0 removes any drawable
            // left on a recycled view.
            if (ScratchItem.getValue(scratchItem) > 0) {
                holder.setImageResource(R.id.card_cover_iv, ScratchItem.getValue(scratchItem));
            } else {
                holder.setImageDrawable(R.id.card_cover_iv, null);
            }
        }
    }

    private static class AdItemDelegate extends ItemProvider<ScratchItem, ItemViewHolder> {

        @Override
        public int layout() {
            return R.layout.adapter_scratch_ad_layout;
        }

        @Override
        public int viewType() {
            return 2;
        }

        @Override
        public void convert(ItemViewHolder holder, ScratchItem scratchItem, int i) {
            ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.luckcard_list_ad_container);
            // Views from an earlier bind are removed first, so a recycled holder does not show two
            // ads.
            viewGroup.removeAllViews();

            AdManager.AdInstance ad = scratchItem ==null?null: scratchItem.getAd();
            if (ad != null) {
                holder.getView(R.id.luckcard_list_ad_card).setVisibility(View.VISIBLE);
                ad.show(viewGroup);
            } else {
                // Without an ad the whole card is set to GONE, so it takes no space in the list.
                holder.getView(R.id.luckcard_list_ad_card).setVisibility(View.GONE);
            }

        }
    }

    public ScratchCardAdapter(@Nullable List<ScratchItem> list) {
        super(list);
        finishInitialize();
    }

    @Override
    public int getViewType(ScratchItem scratchItem) {
        // The type is read straight from the item, so a null item throws NullPointerException
        // here.
        return scratchItem.getType();
    }


    @Override
    public void registerItemProvider() {
        providerDelegate.registerProvider(new CoverItemDelegate());
        providerDelegate.registerProvider(new AdItemDelegate());
    }
}
