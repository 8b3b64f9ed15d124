/*
 * Handles the server's reply to claiming the floating coin at one slot. Success marks the slot and
 * the day's count in shared preferences, hides that coin's view, reports the claim and opens a
 * coin dialog whose confirm action asks to double the reward by its id. Failure shows the server
 * message.
 */
package unnamed;

import android.view.View;

import com.ixmerix.dati.money.billionaire.fragment.PunchFragment;
import com.ixmerix.dati.money.billionaire.view.dialog.AwardCoinDarkDialog;

/**
 * A floating coin paid: it goes away until the next round, counts against the day's coins, and
 * its dialog offers the video that doubles it.
 */
public class FloatCoinCallback extends DataCallback<CoinResponse> {
    /**
     * One flag key per slot, indexed by position, so position must be 0 to 3; any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    static final String[] AWARD_KEYS = {"sp_first_coin_is_award", "sp_second_coin_is_award",
            "sp_third_coin_is_award", "sp_forth_coin_is_award"};
    public final PunchFragment fragment;
    public final int position;
    public final int coin;

    public FloatCoinCallback(PunchFragment fragment, int position, int coin) {
        this.fragment = fragment;
        this.position = position;
        this.coin = coin;
    }

    @Override
    public void onSuccess(final CoinResponse data) {
        SpHelper.putBoolean(AWARD_KEYS[position], true);
        // Adds one to the stored count of coins taken, starting from 0 when nothing is stored yet.
        SpHelper.putInt("sp_has_get_float_count", SpHelper.getInt("sp_has_get_float_count", 0) + 1);
        // The view array may be null; the flag and count above are stored either way.
        if (fragment.floatCoinGroup != null) {
            fragment.floatCoinGroup[position].clearAnimation();
            fragment.floatCoinGroup[position].setVisibility(View.GONE);
        }
        PunchFragment.reportFloatCoinFor(fragment, position);
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getActivity());
        dialog.setCoinText("恭喜获得 %d 金币", coin);
        dialog.setAdId(AdConfig.ids.punchDialogAdId());
        dialog.setVideoButton(AdConfig.ids.punchVideoAdId(), "金币翻倍");
        dialog.setBadge("x2", true);
        dialog.setOnButtonClickListener(new AwardCoinDarkDialog.AwardCoinListener() {
            @Override
            public void onConfirm(AwardCoinDarkDialog d) {
                super.onConfirm(d);
                // The reward id comes from the claim response captured in the final parameter.
                PunchFragment.doubleFloatCoinFor(fragment, data.data.reward.id);
            }
        });
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
