/*
 * Binds the activity's views for ButterKnife. bind finds the RecyclerView and the close button in
 * the given source, stores the list in the target, and sends close taps to the target's
 * onViewClicked. unbind clears the stored list reference.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomTypeListActivity$$ViewBinder<T extends ChatRoomTypeListActivity> implements ButterKnife.ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the failure report if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    view = (View) finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here; the close button keeps its listener.
    target.mRv = null;

  }

}
