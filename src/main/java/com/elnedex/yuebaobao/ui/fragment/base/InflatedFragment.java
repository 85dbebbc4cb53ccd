/*
 * Fragment base that inflates its view at creation but binds it and loads data only later, in
 * onLazyInitView. The view is kept in the protected field view, not in rootView.
 */
package com.elnedex.yuebaobao.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatedFragment extends BaseFragment {
    protected View view;

    private void clearView() {
        view = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates. Binding and initData are deferred to onLazyInitView.
        view = createView(inflater);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearView();
    }

    /**
     * Runs when the support delegate signals lazy initialization. It binds the view from
     * onCreateView and then loads data, in that order.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        bindViews(view);
        initData();
    }
}
