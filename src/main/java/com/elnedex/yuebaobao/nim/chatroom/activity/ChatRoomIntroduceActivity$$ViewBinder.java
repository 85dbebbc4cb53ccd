/*
 * Binds the title bar and the introduction text view of ChatRoomIntroduceActivity by id. It fails
 * with the quoted field name if a view is missing, and nulls both fields on unbind.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class ChatRoomIntroduceActivity$$ViewBinder<T extends ChatRoomIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'");
    target.mTvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'mTvIntroduce'");
  }

  /**
   * Drops both view references, so the activity stops holding them after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mTvIntroduce = null;
  }
}
