/*
 * Shows the day's scratch cards as a vertical list, with an optional ad card mixed in, and hands
 * card clicks to CardClickListener. Card data is saved as JSON through SpHelper. onCreate replaces
 * it on a new day or once after 18:00, initData and onResume parse it, and refreshCardList turns
 * the unclaimed cards into adapter items. A saved scratch count gates play when it equals 20 or
 * 40. Closing the page goes through finish, which may first show an exit guide dialog and may send
 * the user to MainActivity.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmerix.dati.money.billionaire.R;
import com.ixmerix.dati.money.billionaire.acts.base.ActExitGuideDialog;
import com.ixmerix.dati.money.billionaire.view.TimerTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdEvent;
import unnamed.AdManager;
import unnamed.AppConfig;
import unnamed.CardClickListener;
import unnamed.DateUtils;
import unnamed.EventBusHelper;
import unnamed.JsonUtils;
import unnamed.Reporter;
import unnamed.RewardVideoHelper;
import unnamed.AdConfigFactory;
import unnamed.ScratchAdLoadListener;
import unnamed.ScratchAdShowListener;
import unnamed.ScratchCardAdapter;
import unnamed.ScratchCardData;
import unnamed.SpHelper;

public class ScratchCardListActivity extends _BaseActivity {

	/**
	 * Holds the ad loaded for the scratch slot in loadRewardAd, where its load and show listeners
	 * are attached.
	 */
	public AdManager.AdInstance rewardAd = null;
	/**
	 * Whenever this is non-null, refreshCardList inserts it into the list as an ad card.
	 */
	public AdManager.AdInstance pendingAd = null;
	/**
	 * Stays true until the first refresh that inserts an ad, because that first insert follows a
	 * different index rule.
	 */
	public boolean firstInsert = true;

	/**
	 * Covers are picked by card position modulo 20, so the 21st card reuses the first cover.
	 */
	public static final int[] cardCoverResIds = new int[]{
			R.drawable.card_cover_1, R.drawable.card_cover_2, R.drawable.card_cover_3,
			R.drawable.card_cover_4, R.drawable.card_cover_5, R.drawable.card_cover_6,
			R.drawable.card_cover_7, R.drawable.card_cover_8, R.drawable.card_cover_9,
			R.drawable.card_cover_10, R.drawable.card_cover_11, R.drawable.card_cover_12,
			R.drawable.card_cover_13, R.drawable.card_cover_14, R.drawable.card_cover_15,
			R.drawable.card_cover_16, R.drawable.card_cover_17, R.drawable.card_cover_18,
			R.drawable.card_cover_19, R.drawable.card_cover_20
	};

	public RecyclerView scratchRecycler;
	public TextView tipTv;
	public RelativeLayout refreshTimeRl;
	public TimerTextView refreshTimeTv;
	public TextView finalRefreshTime;

	public ScratchCardAdapter adapter;
	public List<ScratchCardData.CardInfo> cardList;
	public Unbinder unbinder;

    /**
     * Static, so it can be read without an instance; onCreate sets it to the opposite of
     * canScratch.
     */
    public static boolean scratchLimitReached = false;
	/**
	 * Set by leaveScratchPage so that the finish call it makes closes the page instead of going
	 * back into the exit dialog.
	 */
	public boolean finishing = false;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_scratch_card_list_layout);
		unbinder = ButterKnife.bind(this);

		// Must come before initData, which parses the stored card JSON that this step may replace.
		resetCardDataIfNeeded();
		initView();
		initData();
		showRewardVideo();
		loadRewardAd();

		scratchLimitReached = !canScratch();
	}

	// New cards every day, refreshed once more after 18:00
	public final void resetCardDataIfNeeded() {
		String date = SpHelper.getString("sp_scratch_card_date", "");
		// On a new date the default cards are reloaded, the scratch count goes back to 0 and the
		// evening reload is due again.
		if (!date.equals(DateUtils.format(DateUtils.DAY_FORMAT))) {
			SpHelper.putString("sp_scratch_card_info", getString(R.string.card_json));
			SpHelper.putString("sp_scratch_card_date", DateUtils.format(DateUtils.DAY_FORMAT));
			SpHelper.putInt("sp_scratch_card_times", 0);
			SpHelper.putBoolean("sp_scratch_is_refresh", false);
		} else {
			// The time text is hour and minute joined by a dot (updateRefreshTimer splits on it),
			// so for example 18.05 parses to 18.05 and any time from 18:00 on passes.
			float now = Float.parseFloat(DateUtils.format(DateUtils.HOUR_MINUTE));
			if (now >= 18) {
				// The evening reload happens at most once a day, because only the new-date branch
				// clears this flag.
				if (SpHelper.getBoolean("sp_scratch_is_refresh", false)) {
					return;
				}
				// Unlike the new-day branch, this reload keeps the scratch count.
				SpHelper.putString("sp_scratch_card_info", getString(R.string.card_json));
				SpHelper.putBoolean("sp_scratch_is_refresh", true);
			}
		}
	}

	public final void initView() {
	}

	public final void initData() {
		// Falls back to the bundled card_json when nothing is saved.
		cardList = JsonUtils.fromJson(SpHelper.getString("sp_scratch_card_info", getString(R.string.card_json)), ScratchCardData.class).cards;
		// The adapter starts empty, and refreshCardList, called from onResume after onCreate,
		// fills it.
		adapter = new ScratchCardAdapter(null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		scratchRecycler.setLayoutManager(layoutManager);
		scratchRecycler.setAdapter(adapter);

		adapter.setItemClickListener(new CardClickListener(this));
	}

	public final void loadRewardAd() {
		String unitId = AppConfig.adUnit.getScratchSlot();

		rewardAd = AdManager.getInstance().loadAd(this, unitId, AdConfigFactory.create(this, unitId));
		rewardAd.setListener(new ScratchAdLoadListener(this));
		rewardAd.setListener(new ScratchAdShowListener(this));
    }

    /**
     * Returns false only when the count is exactly 20 or 40; for example, 19 and 21 both return
     * true.
     */
    public static boolean canScratch() {
        int times = SpHelper.getInt("sp_scratch_card_times", 0);
        return times != 20 && times != 40;
    }

    public final void showRewardVideo() {
        String unitId = AppConfig.adUnit.getRewardSlot();
        RewardVideoHelper.show(unitId, this);
    }

    /**
     * Counts down to 18:00. At 14.25 the hour becomes 17-14=3 and the minute 60-25=35, giving
     * 3h35m or 12,900,000 ms. At 14.00 it gives 3h plus 60m, which also lands on 18:00.
     */
    public final void updateRefreshTimer() {
		try {
			String current = DateUtils.format(DateUtils.HOUR_MINUTE);
			String[] split = current.split("\\.");
			int hour = Integer.parseInt(split[0]);
			int min = Integer.parseInt(split[1]);

			// From 18:00 the evening reload is due or done, so the fixed final-refresh label
			// replaces the countdown.
			if (hour >= 18) {
				refreshTimeRl.setVisibility(View.GONE);
				finalRefreshTime.setVisibility(View.VISIBLE);
				return;
			}
			refreshTimeRl.setVisibility(View.VISIBLE);

			hour = 17 - hour;
			min = 60 - min;
			long millis = hour * 60 * 60 * 1000 + min * 60 * 1000;
			millis = Math.abs(millis);

			// When the countdown ends, its row is hidden.
			refreshTimeTv.startTimer(millis, () -> refreshTimeRl.setVisibility(View.GONE), true);
		} catch (Exception e) {
			// Any parse failure, such as a time string with no dot, hides the countdown row
			// instead of crashing.
			refreshTimeRl.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the bind in onCreate, and a second unbind would throw, so it must stay in
		// exactly one lifecycle callback.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cards claimed while the user was away are marked in the saved JSON, so it is read again.
		cardList = JsonUtils.fromJson(SpHelper.getString("sp_scratch_card_info", getString(R.string.card_json)), ScratchCardData.class).cards;
		refreshCardList();
		int times = SpHelper.getInt("sp_scratch_card_times", 0);
		// Uses the same 20/40 rule as canScratch, here to show the limit tip.
		if (times == 20 || times == 40) {
			tipTv.setVisibility(View.VISIBLE);
		} else {
			tipTv.setVisibility(View.GONE);
		}
		updateRefreshTimer();
	}

	/**
	 * Each cover comes from the card's position in the full list, not among the unclaimed cards
	 * only, so a card keeps its cover as others are claimed.
	 */
	public final void refreshCardList() {
		List<ScratchCardAdapter.ScratchItem> items = new ArrayList<>();
		if (cardList != null && cardList.size() > 0) {
			for (int i = 0; i < cardList.size(); i++) {
				if (!cardList.get(i).claimed) {
					ScratchCardData.CardInfo card = cardList.get(i);
					int coverResId = cardCoverResIds[i % cardCoverResIds.length];
					items.add(ScratchCardAdapter.ScratchItem.ofPrize(card, coverResId));
				}
			}
		}
		// The loaded ad is shown as a card near the top of the list
		if (pendingAd != null) {
			if (firstInsert) {
				// The first insert puts the ad second when there is at least one card, otherwise
				// first. Later inserts put it first when fewer than 18 cards are left, otherwise
				// second. With 5 cards, for example, it lands at index 1 the first time and at
				// index 0 afterwards.
				int index = items.size() < 1 ? 0 : 1;
				items.add(index, ScratchCardAdapter.ScratchItem.ofAd(pendingAd));
			} else {
				int index = items.size() < 18 ? 0 : 1;
				items.add(index, ScratchCardAdapter.ScratchItem.ofAd(pendingAd));
			}
			firstInsert = false;
		}
		adapter.setItems(items);
	}

	/**
	 * Posts LOAD_AD tagged with launchFrom before opening the page; leaveScratchPage later posts
	 * SHOW_AD with the same name read back from the intent.
	 */
	public static void launch(Context context, String launchFrom, String powerFrom) {
		EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.LOAD_AD, launchFrom));

		Intent intent = new Intent(context, ScratchCardListActivity.class);
		if(!TextUtils.isEmpty(launchFrom)){
			intent.putExtra("LAUNCH_FROM_NAME",launchFrom);
		}
		context.startActivity(intent);

		// The activity has already been started, so a failing report is swallowed and cannot undo
		// the launch.
		try {
			Map<String, String> params = new HashMap<>();
			params.put("from", powerFrom);
			Reporter.getInstance().report("scratch_card_entry", params);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Once finishing is set, the page closes normally. Otherwise the exit guide may show a dialog
	 * whose confirm leaves with redirect. If no dialog is shown, the page leaves without redirect.
	 * leaveScratchPage sets finishing before calling finish, which ends the recursion.
	 */
	@Override
	public void finish() {
		if (finishing) {
			super.finish();
		} else if (!ActExitGuideDialog.showIfNeeded(this, 4,
				dialog -> {
					dialog.dismiss();
					leaveScratchPage(true);
				})) {
			leaveScratchPage(false);
		}
	}

	/**
	 * Goes to MainActivity with CLEAR_TOP when asked to redirect, or when the page was opened from
	 * the exit guide dialog; otherwise it finishes. In the MainActivity case this activity is not
	 * finished directly; CLEAR_TOP removes it only if MainActivity sits below it in the task.
	 */
	public final void leaveScratchPage(boolean redirect) {
		String launchName = getIntent().getStringExtra("LAUNCH_FROM_NAME");
		EventBusHelper.getInstance().post(new AdEvent(AdEvent.AdEventType.SHOW_AD, launchName));

		// The launch name is matched against the dialog's canonical class name, so callers must
		// pass exactly that string for this case to apply.
		boolean returnToMain = TextUtils.equals(launchName, ActExitGuideDialog.class.getCanonicalName());
		finishing = true;

		if (redirect || returnToMain) {
			Intent intent = new Intent(ScratchCardListActivity.this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			finish();
		}
	}
}
