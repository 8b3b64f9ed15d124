package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixmerix.dati.money.billionaire.activity.MainActivity;

/**
 * Marks the tab of the page in view as selected. With the task tab hidden, page 1 is the third tab.
 */
public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MainActivity activity;

    public TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        int tab = position > 0 && activity.mainViewPagerLayouts[1].getVisibility() == View.GONE ? position + 1 : position;
        for (int i = 0; i < activity.mainViewPagerButtons.length; i++) {
            activity.mainViewPagerButtons[i].setSelected(i == tab);
            activity.mainViewPagerTexts[i].setSelected(i == tab);
        }
    }
}
