/*
 * Receives the fetched quiz questions, appends them to the activity's list and puts a new answer
 * adapter into the recycler view. It then shows the first question with its answers and a
 * "question 1 of N" tip. The same object is given to the adapter as its answer listener, so every
 * tap comes back to onAnswer.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.adapter.AnswerAdapter;

/**
 * The coin quiz round's questions: the answer list is set up and question 1 shown. A tap on an
 * answer is judged against the question on screen.
 */
public class LoadQuestionsCallback extends DataCallback<QuestionData> implements AnswerAdapter.OnAnswerListener {

    public final CoinDatiActivity activity;

    public LoadQuestionsCallback(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuestionData data) {
        activity.questions.addAll(data.questions);
        AnswerAdapter adapter = CoinDatiActivity.setAnswerAdapter(activity, new AnswerAdapter(activity, this));
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.mRecyclerView.setAdapter(adapter);
        // At least one question must be in the list here, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        activity.mQuestion.setText(activity.questions.get(0).text);
        activity.mTip.setText("第1题,共" + CoinDatiActivity.getTotalQuestions(activity) + "题");
        adapter.setAnswers(activity.questions.get(0).answers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onAnswer(int position) {
        // AnswerAdapter.indexOf turns the current question's answer field into a position, and the
        // activity compares that position with the tapped one.
        CoinDatiActivity.onAnswerSelectedFor(activity, position,
                AnswerAdapter.indexOf(activity.questions.get(CoinDatiActivity.getQuestionIndex(activity)).answer));
    }
}
