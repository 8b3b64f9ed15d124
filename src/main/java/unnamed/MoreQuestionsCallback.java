package unnamed;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * More questions once the list has run out; the next one is shown.
 */
public class MoreQuestionsCallback extends DataCallback<QuestionData> {

    public final DatiActivity activity;

    public MoreQuestionsCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuestionData data) {
        activity.questions.addAll(data.questions);
        activity.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
