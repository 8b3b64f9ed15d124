package unnamed;

import com.ixmerix.dati.money.billionaire.R;

/**
 * The punch, scratch and idiom screens' slots: AppConfig.AdSlot's names, also read through ids.
 */
public class AdConfig extends AppConfig.AdSlot {
    public static final AdConfig ids = new AdConfig();

    public static int getCoinIconRes() {
        return R.drawable.ads_coin_icon;
    }
}
