package unnamed;

import com.ixmerix.dati.money.billionaire.activity.FriendListActivity;

/**
 * Fills the friend list page. The friends are now seen, so their count is stored as the last one
 * (the 我的 tab's badge counts only friends beyond it).
 */
public class FriendListCallback extends DataCallback<FriendList> {

    public final FriendListActivity activity;

    public FriendListCallback(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FriendList list) {
        activity.countTv.setText(String.valueOf(list.count));
        activity.coinTotalTv.setText(String.valueOf(list.coinTotal));
        FriendListActivity.getAdapter(activity).setFriends(list.friends);
        SpHelper.putInt(SpKeys.key_last_friend_count, list.count);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtil.show(msg);
    }
}
