/*
 * Drives the quiz screen's timed events through one Handler bound to the activity, dispatching on
 * msg.what. Message 0 moves to the next question or, after the last one, shows a non-cancelable
 * result dialog. Message 1 adds one point to the stored "tili" value and schedules the next
 * recovery. Message 5 is a one-second tick that redraws the remaining recovery time. Messages 1
 * and 5 share the activity's countdown millis and the "tili" and "tili_time" preferences, so
 * message 1 must restart the 5 chain whenever it resets the countdown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.CoinDatiActivity;
import com.ixmerix.dati.money.billionaire.view.dialog.CoinResultDialog;

public class CoinDatiHandler extends Handler {

    public final CoinDatiActivity activity;

    public CoinDatiHandler(CoinDatiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // The index is advanced before the bounds check, so one message 0 both leaves the
                // answered question and decides whether another remains. The check uses the list
                // size, while the tip text uses the separate total count.
                CoinDatiActivity.nextQuestionIndex(activity);
                if (CoinDatiActivity.getQuestionIndex(activity) < CoinDatiActivity.getQuestions(activity).size()) {
                    activity.mQuestionTip.setVisibility(View.VISIBLE);
                    activity.mQuestion.setText(((QuestionData.QuestionItem) CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity))).text);
                    // Shows the 1-based position, e.g. index 0 with a total of 10 gives
                    // "第1题,共10题".
                    activity.mTip.setText("第" + (CoinDatiActivity.getQuestionIndex(activity) + 1) + "题,共" + CoinDatiActivity.getTotalQuestions(activity) + "题");
                    // Resets the answer list for a fresh question before the new answers are bound
                    // and redrawn: answers become selectable again, showResult(-1, -1) clears the
                    // previous marks and the tip is hidden.
                    CoinDatiActivity.getAnswerAdapter(activity).setSelectable(true);
                    CoinDatiActivity.getAnswerAdapter(activity).showResult(-1, -1);
                    CoinDatiActivity.getAnswerAdapter(activity).showTip(false, 0);
                    CoinDatiActivity.getAnswerAdapter(activity).setAnswers(((QuestionData.QuestionItem) CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity))).answers);
                    CoinDatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();
                } else {
                    if (CoinDatiActivity.getCorrectCount(activity) == CoinDatiActivity.getTotalQuestions(activity)) {
                        final CoinResultDialog dialog = new CoinResultDialog(activity, true, 0);
                        dialog.show();
                        dialog.setOnResultListener(new PerfectResultListener(this,dialog));
                        dialog.setCancelable(false);
                    } else {
                        // The dialog is given the number missed, e.g. 10 total and 7 correct gives
                        // 3. Both dialogs are non-cancelable, so only their result listeners move
                        // the screen on.
                        final CoinResultDialog dialog = new CoinResultDialog(activity, false, CoinDatiActivity.getTotalQuestions(activity) - CoinDatiActivity.getCorrectCount(activity));
                        dialog.show();
                        dialog.setOnResultListener(new ImperfectResultListener(this,dialog));
                        dialog.setCancelable(false);
                    }
                }
                break;
            case 1:
                int tili = SpHelper.getInt("tili", DatiConstants.maxTili);
                // Recovery stops at maxTili, so a stale message never pushes the value above the
                // cap.
                if (tili < DatiConstants.maxTili) {
                    tili++;
                    SpHelper.putInt("tili", tili);
                    activity.mTili.setText(tili + "/" + DatiConstants.maxTili);
                    // At the cap, tili_time is zeroed and no further message 1 is queued, so
                    // recovery stops here.
                    if (tili == DatiConstants.maxTili) {
                        SpHelper.putLong("tili_time", 0L);
                    } else {
                        SpHelper.putLong("tili_time", System.currentTimeMillis());
                        // The delay is the recovery interval in milliseconds, e.g. 5 minutes gives
                        // 300000 ms. The countdown restarts from the same value, which gives 300
                        // ticks of message 5.
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(1, CoinDatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000);
                        CoinDatiActivity.setTiliCountdownMillis(activity , CoinDatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000);
                        activity.mTiliTime.setText(CoinDatiActivity.formatTimeFor(activity, CoinDatiActivity.getTiliCountdownMillis(activity)));
                        // Pending 5 messages are removed first so that only one one-second chain
                        // runs; two chains would each subtract 1000 per second.
                        CoinDatiActivity.getHandler(activity).removeMessages(5);
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(5, 1000);
                    }
                }
                break;
            case 5:
                CoinDatiActivity.setTiliCountdownMillis(activity,CoinDatiActivity.getTiliCountdownMillis(activity) - 1000L);
                // Once the countdown reaches 0 or below, the tick chain ends and the time label is
                // blanked.
                if (CoinDatiActivity.getTiliCountdownMillis(activity) > 0) {
                    activity.mTiliTime.setText(CoinDatiActivity.formatTimeFor(activity, CoinDatiActivity.getTiliCountdownMillis(activity)));
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    activity.mTiliTime.setText("");
                }
                break;
        }
    }
}
