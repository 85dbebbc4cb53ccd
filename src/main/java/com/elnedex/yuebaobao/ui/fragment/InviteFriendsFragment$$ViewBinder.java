/*
 * Binds the refresh layout, the invitee list and the empty-state image by resource id, failing if
 * any is missing or of another type, and clears all three fields on unbind.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class InviteFriendsFragment$$ViewBinder<T extends InviteFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr, "field 'mRefreshLayout'");
    target.mRefreshLayout = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
  }

  /**
   * Clearing the three fields releases the fragment's references to views that are being
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRv = null;
    target.mIvEmpty = null;
  }
}
