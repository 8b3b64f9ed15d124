/*
 * Checks with Robolectric that a _BaseFragment subclass inside a ViewPager gets its visibility
 * hooks in the order the assertions expect. Host builds a two-page pager whose adapter returns the
 * same two Tab instances it created up front. Each Tab appends the name of every hook to its own
 * list. The single test switches pages and then pauses the activity, idling the main looper
 * between steps so that queued fragment work has run before the lists are compared.
 */
package com.ixmerix.dati.money.billionaire.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tab hooks fire when a pager page comes into and goes out of view. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * onCreateView returns a bare View, so no layout resource is needed. Each overridden hook only
     * records its name.
     */
    public static class Tab extends _BaseFragment {
        /**
         * The assertions compare whole lists, so both the order and the number of entries matter
         * here.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(getContext());
        }

        @Override public void onFragmentVisible() { calls.add("visible"); }
        @Override public void onFragmentResume() { calls.add("resume"); }
        @Override public void onFragmentPause() { calls.add("pause"); }
        @Override public void refreshAll() { calls.add("refresh"); }
    }

    public static class Host extends FragmentActivity {
        /**
         * getItem hands back these exact instances, so the test can read each page's calls through
         * host.tabs.
         */
        final Tab[] tabs = {new Tab(), new Tab()};
        ViewPager pager;

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            pager = new ViewPager(this);
            // FragmentPagerAdapter adds its fragments into the pager's container id. Without an
            // id, the fragment manager refuses to add them.
            pager.setId(View.generateViewId());
            setContentView(pager);
            pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override public Fragment getItem(int i) { return tabs[i]; }
                @Override public int getCount() { return tabs.length; }
            });
        }
    }

    @Test
    public void hooksFollowThePagerAndTheLifeCycle() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        // Idling runs the pager's queued fragment transactions, so the hooks have fired before the
        // lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        Host host = controller.get();
        // Only page 0, the page in view, records visible, resume and refresh. Page 1 records
        // nothing while it is off screen.
        assertEquals(Arrays.asList("visible", "resume", "refresh"), host.tabs[0].calls);
        assertEquals(Arrays.asList(), host.tabs[1].calls);

        // Passing false switches pages without a smooth scroll. Page 0 then gains a pause, and
        // page 1 gets its own visible, resume and refresh.
        host.pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("visible", "resume", "refresh", "pause"), host.tabs[0].calls);
        assertEquals(Arrays.asList("visible", "resume", "refresh"), host.tabs[1].calls);

        // Pausing the activity pauses only the page in view. Tab 1 gains its pause, and tab 0
        // stays at four entries with no second pause.
        controller.pause();
        assertEquals(Arrays.asList("visible", "resume", "refresh", "pause"), host.tabs[1].calls);
        assertEquals(4, host.tabs[0].calls.size());
    }
}
