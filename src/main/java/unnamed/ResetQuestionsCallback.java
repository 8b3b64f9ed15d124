package unnamed;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;

/**
 * Another round's questions, set up as the first round's (a fresh answer list).
 */
public class ResetQuestionsCallback extends LoadQuestionsCallback {

    public ResetQuestionsCallback(CoinDatiActivity activity) {
        super(activity);
    }
}
