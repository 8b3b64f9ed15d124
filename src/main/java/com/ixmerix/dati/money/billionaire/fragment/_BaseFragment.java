package com.ixmerix.dati.money.billionaire.fragment;

import android.support.v4.app.Fragment;

import unnamed.ApiClient;
import unnamed.LoadingDialog;

/**
 * Base of the main pager's tabs. It tells a tab when it comes into view (resumed and the pager's
 * current page) and when it goes out of view, and stands as the host of its server calls.
 */
public class _BaseFragment extends Fragment implements ApiClient.ApiListener {

    public LoadingDialog loadingDialog;
    private boolean shown;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) setShown(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) setShown(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setShown(false);
    }

    private void setShown(boolean show) {
        if (show == shown) return;
        shown = show;
        if (show) {
            onFragmentVisible();
            onFragmentResume();
            refreshAll();
        } else {
            onFragmentPause();
        }
    }

    /** The tab came into view. */
    public void onFragmentVisible() {
    }

    /** The tab came into view: reload what it shows. */
    public void onFragmentResume() {
    }

    /** The tab went out of view. */
    public void onFragmentPause() {
    }

    /** The tab came into view: refresh all its data. */
    public void refreshAll() {
    }

    @Override
    public void onLoadingStart(String msg) {
        if (isHostFinishing()) return;
        if (loadingDialog != null) onLoadingEnd();
        loadingDialog = LoadingDialog.create(getActivity(), msg == null ? "正在加载..." : msg);
        loadingDialog.show();
    }

    @Override
    public void onLoadingEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean isHostFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }
}
