/*
 * Shows a list of the user's friends in a RecyclerView and offers a back action and an invite
 * action. onCreate binds the layout's views and starts the friend-list request with a
 * FriendListCallback tied to this activity. It then installs a vertical layout manager and a fresh
 * FriendAdapter. Code outside the class reaches that adapter through getAdapter.
 */
package com.ixmerix.dati.money.billionaire.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerix.dati.money.billionaire.R;

import unnamed.AccountInfo;
import unnamed.ApiClient;
import unnamed.FriendAdapter;
import unnamed.FriendListCallback;
import unnamed.IntentUtils;
import unnamed.UserManager;

public class FriendListActivity extends _BaseActivity {
    public TextView countTv;
    public TextView coinTotalTv;
    public ConstraintLayout friendListHeadLayout;
    public RecyclerView recyclerView;
    public FriendAdapter adapter;

    // Lets callbacks outside this class reach the adapter.
    public static FriendAdapter getAdapter(FriendListActivity activity) {
        // Returns null until setupRecyclerView has run, which in onCreate happens after initData
        // has already started the request.
        return activity.adapter;
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void initData() {
        // The callback is handed this activity, which is how a response can later reach the
        // adapter and the header views.
        ApiClient.fetchFriendList(this, true, null, new FriendListCallback(this));
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_layout);
        ButterKnife.bind(this);
        initData();
        setupRecyclerView();
    }

    public void onViewClicked() {
        finish();
    }

    public void onGotoInviteClicked() {
        AccountInfo info = UserManager.getAccount();
        // Without a stored account there is no invite link to open, so the click does nothing.
        if (info == null) return;
        IntentUtils.openInvite(this, info.inviteLink);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendListActivity.class));
    }
}
