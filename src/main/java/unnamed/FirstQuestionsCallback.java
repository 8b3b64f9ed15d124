package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.ixmerix.dati.money.billionaire.activity.DatiActivity;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;

/**
 * The quiz's first questions: the answer list is set up and the first question shown. A tap on an
 * answer is judged against the question on screen.
 */
public class FirstQuestionsCallback extends DataCallback<QuestionData> {

    public final DatiActivity activity;

    public FirstQuestionsCallback(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuestionData data) {
        activity.questions.addAll(data.questions);
        activity.answerAdapter = new AnswerAdapter(activity, new AnswerAdapter.OnAnswerListener() {
            @Override
            public void onAnswer(int position) {
                activity.onAnswerSelected(position, AnswerAdapter.indexOf(activity.questions.get(activity.questionIndex).answer));
            }
        });
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mRecyclerView.setAdapter(activity.answerAdapter);
        activity.questionIndex = -1;
        activity.mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
