/*
 * Binds the eleven view fields of ChatRoomDailyMissionDialog to their views in the dialog layout,
 * and clears the same eleven fields again when unbound. Each view is looked up by its resource id
 * through the ButterKnife Finder, then cast to the type the field declares. The quoted description
 * names the field so a lookup failure can say which field it was.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;

public class ChatRoomDailyMissionDialog$$ViewBinder<T extends ChatRoomDailyMissionDialog>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call reports an error if its id is missing from the source view, so a
   * layout without any of these eleven ids cannot be bound. The order of the lookups does not
   * matter, since each field is filled on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.nickName, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nickName, "field 'nickName'");
    view = (View) finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
    view = (View) finder.findRequiredView(source, R.id.friendAvatar, "field 'friendAvatar'");
    target.friendAvatar = finder.castView(view, R.id.friendAvatar, "field 'friendAvatar'");
    view = (View) finder.findRequiredView(source, R.id.friendIv, "field 'friendIv'");
    target.friendIv = finder.castView(view, R.id.friendIv, "field 'friendIv'");
    view = (View) finder.findRequiredView(source, R.id.expBgView, "field 'expBgView'");
    // expBgView and expView are declared as plain View, so the found view is assigned with no
    // castView step; the same holds for expView below.
    target.expBgView = view;
    view = (View) finder.findRequiredView(source, R.id.expView, "field 'expView'");
    target.expView = view;
    view = (View) finder.findRequiredView(source, R.id.hintTv, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.hintTv, "field 'hintTv'");
    view = (View) finder.findRequiredView(source, R.id.dailyRecycler, "field 'dailyRecycler'");
    target.dailyRecycler = finder.castView(view, R.id.dailyRecycler, "field 'dailyRecycler'");
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = (View) finder.findRequiredView(source, R.id.expTv, "field 'expTv'");
    target.expTv = finder.castView(view, R.id.expTv, "field 'expTv'");
    view = (View) finder.findRequiredView(source, R.id.levelIv, "field 'levelIv'");
    target.levelIv = finder.castView(view, R.id.levelIv, "field 'levelIv'");
  }

  /**
   * Dropping all eleven references keeps the dialog from holding on to views after its view
   * hierarchy is torn down.
   */
  @Override public void unbind(final T target) {
    target.nickName = null;
    target.descTv = null;
    target.friendAvatar = null;
    target.friendIv = null;
    target.expBgView = null;
    target.expView = null;
    target.hintTv = null;
    target.dailyRecycler = null;
    target.avatar = null;
    target.expTv = null;
    target.levelIv = null;
  }
}
