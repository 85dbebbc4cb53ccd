/*
 * Finds the view with id recycler in source and stores it in the fragment's mRecycler field. A
 * missing id makes the lookup fail. unbind sets the field back to null.
 */
package com.elnedex.yuebaobao.ui.fragment.redpacket;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class DiamondRedpacketListFragment$$ViewBinder<T extends DiamondRedpacketListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.mRecycler = null;
  }
}
