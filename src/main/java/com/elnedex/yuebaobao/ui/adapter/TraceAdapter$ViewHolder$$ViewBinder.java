/*
 * Implements ButterKnife's ViewBinder for TraceAdapter.ViewHolder, copying views from a row into
 * the holder's fields and clearing them again. bind runs when the holder's constructor calls
 * ButterKnife.bind: it looks up each view by id in source and casts it to the field's declared
 * type. unbind sets the same fields to null so the holder stops referencing the row's views. Both
 * methods must list the same fields, or a field keeps its view after unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class TraceAdapter$ViewHolder$$ViewBinder<T extends TraceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills all 24 view fields of the target holder from source, which is the row's item view passed
   * to ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, which fails with a message built from the quoted field
    // name if the id is missing from the inflated layout, so every id below must exist in the row
    // layout used for this holder.
    View view;
    view = finder.findRequiredView(source, R.id.timeLineHead, "field 'timeLineHead'");
    // timeLineHead is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.timeLineHead = view;
    view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
    // castView converts the found view to the field's type; a layout widget of another class makes
    // it fail, reporting this id and field name.
    target.timeTv = finder.castView(view, R.id.timeTv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.timeLineLay, "field 'timeLineLay'");
    target.timeLineLay = finder.castView(view, R.id.timeLineLay, "field 'timeLineLay'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    // liveIv, liveTv and liveLay together make the live-room indicator that TraceAdapter shows,
    // hides and wires per row.
    view = finder.findRequiredView(source, R.id.liveIv, "field 'liveIv'");
    target.liveIv = finder.castView(view, R.id.liveIv, "field 'liveIv'");
    view = finder.findRequiredView(source, R.id.liveTv, "field 'liveTv'");
    target.liveTv = finder.castView(view, R.id.liveTv, "field 'liveTv'");
    view = finder.findRequiredView(source, R.id.sexView, "field 'sexView'");
    target.sexView = finder.castView(view, R.id.sexView, "field 'sexView'");
    view = finder.findRequiredView(source, R.id.vipView, "field 'vipView'");
    target.vipView = finder.castView(view, R.id.vipView, "field 'vipView'");
    view = finder.findRequiredView(source, R.id.memberView, "field 'memberView'");
    target.memberView = finder.castView(view, R.id.memberView, "field 'memberView'");
    view = finder.findRequiredView(source, R.id.attestationLay, "field 'attestationLay'");
    target.attestationLay = finder.castView(view, R.id.attestationLay, "field 'attestationLay'");
    view = finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.numberTv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
    // The three label fields and labelMoreIv are filled in the same order TraceAdapter uses when
    // it shows up to three service names and the "more" icon.
    view = finder.findRequiredView(source, R.id.labelTv1, "field 'labelTv1'");
    target.labelTv1 = finder.castView(view, R.id.labelTv1, "field 'labelTv1'");
    view = finder.findRequiredView(source, R.id.labelTv2, "field 'labelTv2'");
    target.labelTv2 = finder.castView(view, R.id.labelTv2, "field 'labelTv2'");
    view = finder.findRequiredView(source, R.id.labelTv3, "field 'labelTv3'");
    target.labelTv3 = finder.castView(view, R.id.labelTv3, "field 'labelTv3'");
    view = finder.findRequiredView(source, R.id.labelMoreIv, "field 'labelMoreIv'");
    target.labelMoreIv = finder.castView(view, R.id.labelMoreIv, "field 'labelMoreIv'");
    view = finder.findRequiredView(source, R.id.timeLineFooter, "field 'timeLineFooter'");
    target.timeLineFooter = finder.castView(view, R.id.timeLineFooter, "field 'timeLineFooter'");
    view = finder.findRequiredView(source, R.id.liveLay, "field 'liveLay'");
    target.liveLay = finder.castView(view, R.id.liveLay, "field 'liveLay'");
    view = finder.findRequiredView(source, R.id.clickLay, "field 'clickLay'");
    target.clickLay = finder.castView(view, R.id.clickLay, "field 'clickLay'");
    view = finder.findRequiredView(source, R.id.mysteryTv, "field 'mysteryTv'");
    target.mysteryTv = finder.castView(view, R.id.mysteryTv, "field 'mysteryTv'");
    view = finder.findRequiredView(source, R.id.profileLay, "field 'profileLay'");
    target.profileLay = finder.castView(view, R.id.profileLay, "field 'profileLay'");
    view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
    target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
    view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
    target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
  }

  /**
   * Clears the same 24 fields that bind set, in the same order, so a holder that has been unbound
   * no longer holds its row's views.
   */
  @Override
  public void unbind(T target) {
    target.timeLineHead = null;
    target.timeTv = null;
    target.timeLineLay = null;
    target.avatar = null;
    target.nameTv = null;
    target.liveIv = null;
    target.liveTv = null;
    target.sexView = null;
    target.vipView = null;
    target.memberView = null;
    target.attestationLay = null;
    target.numberTv = null;
    target.descTv = null;
    target.labelTv1 = null;
    target.labelTv2 = null;
    target.labelTv3 = null;
    target.labelMoreIv = null;
    target.timeLineFooter = null;
    target.liveLay = null;
    target.clickLay = null;
    target.mysteryTv = null;
    target.profileLay = null;
    target.nobilityIv = null;
    target.anchorIv = null;
  }
}
