/*
 * Runs the quiz screen's timers on one Handler. Each kind of message reschedules itself with
 * sendEmptyMessageDelayed, so a chain advances one step per second or per recovery period. The
 * messages read and write the activity's public fields directly. Energy is also stored in SpHelper
 * under tili and tili_time. Message 0 starts chain 3 in timed mode, and message 1 restarts chain 5
 * while energy is still below the cap.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.activity.DatiActivity;

/**
 * The quiz screen's clock. What 0: the next question (more are fetched when the list runs out).
 * 1: one point of energy back. 2: the experience boost ends. 3: a second of the timed question.
 * 5: a second of the energy countdown. 6: a second of the boost countdown.
 */
public class DatiHandler extends Handler {

    public final DatiActivity activity;

    public DatiHandler(DatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The current question is the last one when, for example, index 9 is reached in a
                // list of 10. The index is not advanced, so the next question is still read from
                // the right place once the list grows.
                if (activity.questionIndex + 1 >= activity.questions.size()) {
                    // MoreQuestionsCallback sends this message again once the next batch is in.
                    activity.loadMoreQuestions();
                    break;
                }
                activity.questionIndex++;
                QuestionData.QuestionItem question = activity.questions.get(activity.questionIndex);
                activity.mQuestion.setText(question.text);
                activity.mTip.setText("第" + (activity.questionIndex + 1) + "题");
                activity.answerAdapter.setSelectable(true);
                activity.answerAdapter.showResult(-1, -1);
                activity.answerAdapter.showTip(false, 0);
                activity.answerAdapter.setAnswers(question.answers);
                activity.answerAdapter.notifyDataSetChanged();
                // Drops any pending tick left from the previous question, so one timed countdown
                // runs at a time.
                removeMessages(3);
                activity.mTimeLayout.setVisibility(activity.timedMode ? View.VISIBLE : View.GONE);
                if (activity.timedMode) {
                    // Each timed question gets 10 seconds.
                    activity.countdownSeconds = 10;
                    activity.mTimeTv.setText(activity.countdownSeconds + "");
                    sendEmptyMessageDelayed(3, 1000);
                }
                break;
            case 1:
                // A missing value counts as full energy.
                int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
                // A stale message never pushes the value above the cap.
                if (tili < DatiConstants.maxTili) {
                    tili++;
                    SpHelper.putInt("tili", tili);
                    activity.mTili.setText(tili + "/" + DatiConstants.maxTili);
                    // At the cap, tili_time is cleared and no more recovery is scheduled. Below
                    // it, the time is stamped and the next recovery and the visible countdown both
                    // restart; for example, 5 minutes gives 300000 ms. removeMessages(5) keeps the
                    // energy countdown to a single chain.
                    if (tili == DatiConstants.maxTili) {
                        SpHelper.putLong("tili_time", 0L);
                    } else {
                        SpHelper.putLong("tili_time", System.currentTimeMillis());
                        sendEmptyMessageDelayed(1, activity.tiliRecoverMinutes * 60 * 1000);
                        activity.tiliRemainMs = activity.tiliRecoverMinutes * 60 * 1000;
                        activity.mTiliTime.setText(activity.formatTime(activity.tiliRemainMs));
                        removeMessages(5);
                        sendEmptyMessageDelayed(5, 1000);
                    }
                }
                break;
            case 2:
                removeMessages(6);
                activity.expDoubling = false;
                activity.mJiasuTime.setVisibility(View.GONE);
                activity.mBoostImg.setBackgroundResource(R.drawable.jiasu);
                activity.mBoostTv.setText("加速");
                activity.loadExpDoubleAd();
                break;
            case 3:
                // Stops once the question is answered or timed mode is over.
                if (!activity.timedMode || !activity.answerAdapter.selectable) {
                    break;
                }
                // From 10 the label counts 9 down to 0; the tenth tick shows 0 and opens the
                // answer dialog.
                activity.countdownSeconds--;
                activity.mTimeTv.setText(activity.countdownSeconds + "");
                if (activity.countdownSeconds > 0) {
                    sendEmptyMessageDelayed(3, 1000);
                } else {
                    // Time is up: the same as a wrong answer.
                    activity.answerAdapter.setSelectable(false);
                    activity.showXianshiAnswerDialog();
                }
                break;
            case 5:
                // This chain only updates the label. The energy itself comes back through message
                // 1, and the label is emptied once the remaining time is 0 or less.
                activity.tiliRemainMs -= 1000;
                if (activity.tiliRemainMs > 0) {
                    activity.mTiliTime.setText(activity.formatTime(activity.tiliRemainMs));
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    activity.mTiliTime.setText("");
                }
                break;
            case 6:
                // There is no branch for 0: the chain just stops there, and message 2 ends the
                // boost.
                activity.doubleExpSeconds--;
                activity.mJiasuTime.setText(activity.doubleExpSeconds + "");
                if (activity.doubleExpSeconds > 0) {
                    sendEmptyMessageDelayed(6, 1000);
                }
                break;
        }
    }
}
