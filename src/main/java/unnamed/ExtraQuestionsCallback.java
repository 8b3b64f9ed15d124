package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The questions of set 2 that replace the rest from level 6 on.
 */
public class ExtraQuestionsCallback extends DataCallback<QuestionData> {

    public final DatiActivity activity;

    public ExtraQuestionsCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuestionData data) {
        activity.extraQuestions.addAll(data.questions);
    }

    @Override
    public void onError(int code, String msg) {
    }
}
