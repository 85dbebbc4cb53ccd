/*
 * ButterKnife view binder for MsgViewHolderStartNow.ViewHolder. ButterKnife.bind uses it to fill
 * the holder's five @Bind fields from the item view, and unbind clears them again.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgViewHolderStartNow$ViewHolder$$ViewBinder<T extends MsgViewHolderStartNow.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent and puts the quoted field name in that error;
    // castView then casts to the field's declared type.
    target.llRequest = finder.castView((View) finder.findRequiredView(source, R.id.ll_request, "field 'llRequest'"), R.id.ll_request, "field 'llRequest'");
    target.tvAgree = finder.castView((View) finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'"), R.id.tv_agree, "field 'tvAgree'");
    target.tvRefuse = finder.castView((View) finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse'"), R.id.tv_refuse, "field 'tvRefuse'");
    target.tvState = finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    // Unbinding drops every view reference, so the holder keeps none after the views go away.
    target.llRequest = null;
    target.tvAgree = null;
    target.tvRefuse = null;
    target.tvState = null;
    target.tvDesc = null;
  }
}
