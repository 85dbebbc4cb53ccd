package com.elnedex.yuebaobao.ui.fragment.msg;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

/**
 * Binds rv, ptr and view_stub. Any missing id throws at bind time.
 */
public class NameCardSelectFragment$$ViewBinder<T extends NameCardSelectFragment>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'");
    target.mViewStub = (ViewStub) finder.castView(view, R.id.view_stub, "field 'mViewStub'");
  }

  /**
   * Nulls the bound views, so anything the fragment runs after unbind sees null fields.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mPtr = null;
    target.mViewStub = null;
  }
}
