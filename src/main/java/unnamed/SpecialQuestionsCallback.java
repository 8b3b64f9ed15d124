/*
 * Appends the fetched questions to the quiz screen's specialQuestions list; a failed fetch is
 * ignored and leaves the list as it was.
 */
package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The questions of set 6 that the timed question draws from.
 */
public class SpecialQuestionsCallback extends DataCallback<QuestionData> {

    public final DatiActivity activity;

    public SpecialQuestionsCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuestionData data) {
        // addAll appends rather than replaces, so earlier entries stay.
        activity.specialQuestions.addAll(data.questions);
    }

    @Override
    public void onError(int code, String msg) {
    }
}
