package unnamed;

import com.ixmerix.dati.money.billionaire.fragment.DatiFragment;

/**
 * The level the server keeps under "user_level". A user without one starts at level 1, which is
 * stored back. The level and the experience it needs are kept, and the tab shows them.
 */
public class UserLevelCallback extends DataCallback<String> {

    public final DatiFragment fragment;

    public UserLevelCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String level) {
        boolean none = level == null || level.isEmpty();
        int lv = none ? 1 : Integer.parseInt(level);
        if (none) {
            LevelManager.getInstance().reportProperty(fragment.getContext(), "user_level", "1", new EmptyCallback(this));
        }
        SpHelper.putInt("level", lv);
        SpHelper.putFloat("jingyan_level", AppVersionUtils.getLevelExp(lv));
        SpHelper.putBoolean("is_first_get_level", false);
        if (fragment.getView() != null) {
            DatiFragment.accessRefreshLevel(fragment);
        }
    }

    @Override
    public void onError(int code, String msg) {
    }
}
