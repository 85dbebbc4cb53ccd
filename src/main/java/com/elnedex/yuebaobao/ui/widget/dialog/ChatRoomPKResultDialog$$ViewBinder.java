/*
 * Binds the PK result dialog's ten views. It finds each one by id in the source and stores it in
 * the matching field of the target, casting every field except the two progress views. This binder
 * sets no click listeners, so the dialog's own code only reads these fields. unbind clears every
 * field it set, so the dialog holds no view references after its views are released.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.StrokeTextView;

public class ChatRoomPKResultDialog$$ViewBinder<T extends ChatRoomPKResultDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftProgress, "field 'leftProgress'");
    // The progress fields are typed as plain View, so they are stored without the castView type
    // check used for the other fields.
    target.leftProgress = view;
    view = finder.findRequiredView(source, R.id.rightProgress, "field 'rightProgress'");
    target.rightProgress = view;
    view = finder.findRequiredView(source, R.id.avatarLeft, "field 'avatarLeft'");
    target.avatarLeft = (FixCircleImageView) finder.castView(view, R.id.avatarLeft, "field 'avatarLeft'");
    view = finder.findRequiredView(source, R.id.avatarRight, "field 'avatarRight'");
    target.avatarRight = (FixCircleImageView) finder.castView(view, R.id.avatarRight, "field 'avatarRight'");
    view = finder.findRequiredView(source, R.id.leftScoreTv, "field 'leftScoreTv'");
    target.leftScoreTv = (StrokeTextView) finder.castView(view, R.id.leftScoreTv, "field 'leftScoreTv'");
    view = finder.findRequiredView(source, R.id.rightScoreTv, "field 'rightScoreTv'");
    target.rightScoreTv = (StrokeTextView) finder.castView(view, R.id.rightScoreTv, "field 'rightScoreTv'");
    view = finder.findRequiredView(source, R.id.leftResultIv, "field 'leftResultIv'");
    target.leftResultIv = (ImageView) finder.castView(view, R.id.leftResultIv, "field 'leftResultIv'");
    view = finder.findRequiredView(source, R.id.rightResultIv, "field 'rightResultIv'");
    target.rightResultIv = (ImageView) finder.castView(view, R.id.rightResultIv, "field 'rightResultIv'");
    view = finder.findRequiredView(source, R.id.rightWinnerIv, "field 'rightWinnerIv'");
    target.rightWinnerIv = (ImageView) finder.castView(view, R.id.rightWinnerIv, "field 'rightWinnerIv'");
    view = finder.findRequiredView(source, R.id.leftWinnerIv, "field 'leftWinnerIv'");
    target.leftWinnerIv = (ImageView) finder.castView(view, R.id.leftWinnerIv, "field 'leftWinnerIv'");
  }

  @Override
  public void unbind(T target) {
    // All ten fields set in bind are cleared here. Any field added to bind needs a matching line
    // here, or the old view will stay referenced.
    target.leftProgress = null;
    target.rightProgress = null;
    target.avatarLeft = null;
    target.avatarRight = null;
    target.leftScoreTv = null;
    target.rightScoreTv = null;
    target.leftResultIv = null;
    target.rightResultIv = null;
    target.rightWinnerIv = null;
    target.leftWinnerIv = null;
  }
}
