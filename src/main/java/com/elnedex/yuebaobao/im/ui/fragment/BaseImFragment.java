package com.elnedex.yuebaobao.im.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;

/**
 * A chat fragment shown inside a dialog or pager. Chat fragments build their views in their own
 * onCreateView, so BaseFragment's view hooks have nothing to do here.
 */
public abstract class BaseImFragment extends BaseFragment {

    @Override
    protected void initData() {
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // No view from this hook. The subclass's onCreateView supplies it.
        return null;
    }

    @Override
    protected void bindViews(View view) {
    }
}
