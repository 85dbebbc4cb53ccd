/*
 * Copies the three views the fans fragment needs out of its layout into its fields, and clears
 * those fields again on unbind.
 */
package com.elnedex.yuebaobao.ui.fragment.msg;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class FansContactListFragment$$ViewBinder<T extends FansContactListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up in source and must exist; castView converts the view to the field's
        // type, and the quoted name identifies the field if lookup fails.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
        target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
        view = finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'");
        target.mViewStub = finder.castView(view, R.id.view_stub, "field 'mViewStub'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView.
        target.mRv = null;
        target.mPtr = null;
        target.mViewStub = null;
    }
}
