package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The new level stored on the server; the screen already shows it, so neither outcome needs more.
 */
public class LevelUpCallback extends DataCallback<String> {

    public final DatiActivity activity;

    public LevelUpCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String level) {
    }

    @Override
    public void onError(int code, String msg) {
    }
}
