/*
 * Wires ChatSendNumPop's list field to the rv view found in the source, and clears it on unbind.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatSendNumPop$$ViewBinder<T extends ChatSendNumPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fails here, naming the field in its message, when rv is absent.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
