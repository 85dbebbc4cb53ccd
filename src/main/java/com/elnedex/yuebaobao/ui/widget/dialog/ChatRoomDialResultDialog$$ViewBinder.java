/*
 * Binds ChatRoomDialResultDialog's nick, result and close-button fields to their views by id,
 * casting each one to its field type. unbind sets all three fields back to null.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RichTextView;

public class ChatRoomDialResultDialog$$ViewBinder<T extends ChatRoomDialResultDialog>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
    target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    view = (View) finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = finder.castView(view, R.id.tv_result, "field 'mTvResult'");
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose'");
    target.mBtnClose = finder.castView(view, R.id.btn_close, "field 'mBtnClose'");
  }

  /**
   * This runs when the dialog calls ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(final T target) {
    target.mTvNick = null;
    target.mTvResult = null;
    target.mBtnClose = null;
  }
}
