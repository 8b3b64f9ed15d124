/*
 * Builds the day's routine card list and stores punches through SpHelper. getPunchCards uses a
 * card's saved state when one was saved today; otherwise it compares the clock with the slot's
 * start and end times. punch reads the card's current status from that list and submits the slot's
 * task with its reward. On success it resets stale states if the day changed, saves the new state,
 * and hands the parsed reply to the caller.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's 20 routine cards: a slot is open from its start to its end time; a card punched in its
 * slot is completed, one punched after it is made up. The punches are kept per day.
 */
public class PunchManager {

    /**
     * Holds the day (DAY_FORMAT) that the saved card states belong to; any other value means they
     * are stale.
     */
    static final String DATE_KEY = "sp_punch_card_date";
    /**
     * Prefix of each slot's state key; the slot index is appended, e.g. "sp_punch_card_status_3".
     */
    static final String STATUS_KEY = "sp_punch_card_status_";

    public static List<PunchCard> getPunchCards(Object host) {
        String today = DateUtils.format(DateUtils.DAY_FORMAT);
        boolean newDay = !today.equals(SpHelper.getString(DATE_KEY, ""));
        // The time is read as a number from HH.mm, so 8.05 compares below 8.30. This order holds
        // only while minutes keep two digits.
        double now = Double.parseDouble(DateUtils.format(DateUtils.HOUR_MINUTE));
        List<PunchCard> cards = new ArrayList<>();
        for (DailyRoutineItem item : DailyRoutineItem.values()) {
            PunchCard card = new PunchCard();
            card.id = item.getIndex();
            card.name = item.getLabel();
            card.time = item.getStartTime();
            // -1 means nothing is saved. On a new day, saved values are ignored here but not
            // cleared.
            int done = newDay ? -1 : SpHelper.getInt(STATUS_KEY + card.id, -1);
            // A saved state (completed or made up) wins over the clock.
            if (done >= 0) {
                card.status = done;
            } else if (now < Double.parseDouble(item.getStartTime())) {
                card.status = PunchStatus.Pending.getValue();
            } else if (now < Double.parseDouble(item.getEndTime())) {
                card.status = PunchStatus.canPunch.getValue();
            } else {
                card.status = PunchStatus.canMakeUpCard.getValue();
            }
            cards.add(card);
        }
        return cards;
    }

    /** Pays the slot's coins; once paid, the card is completed (or made up, past its slot). */
    public static <T> void punch(Object host, final DailyRoutineItem item, final DataCallback<T> callback) {
        int index = item.getIndex();
        // The status is read from a freshly built list, so the item's index must match its list
        // position. Only canPunch gives completed; every other status, including Pending, leads to
        // makeUpCard.
        final int status = getPunchCards(host).get(index).status == PunchStatus.canPunch.getValue()
                ? PunchStatus.completed.getValue() : PunchStatus.makeUpCard.getValue();
        TaskHelper.submitTask((ApiClient.ApiListener) host, DailyRoutineItem.getTaskKey(index),
                DailyRoutineItem.getRoutineReward(index), 0, DailyRoutineItem.getPunchText(index),
                new DataCallback<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject reply) {
                        String today = DateUtils.format(DateUtils.DAY_FORMAT);
                        // The first successful punch of a new day sets every slot back to -1
                        // before storing this one, so the previous day's states cannot reappear.
                        if (!today.equals(SpHelper.getString(DATE_KEY, ""))) {
                            for (DailyRoutineItem i : DailyRoutineItem.values()) {
                                SpHelper.putInt(STATUS_KEY + i.getIndex(), -1);
                            }
                            SpHelper.putString(DATE_KEY, today);
                        }
                        SpHelper.putInt(STATUS_KEY + item.getIndex(), status);
                        // The reply is parsed into the callback's own type T before onSuccess.
                        T data = RequestExecutor.GSON.fromJson(reply, ApiClient.dataType(callback));
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
