/*
 * Binds and releases the twelve view fields of OtherProfileLiveEndDialog for ButterKnife: bind
 * looks up each id in source and casts the view to the field's type, and unbind sets the same
 * fields back to null. ButterKnife finds this class by the dialog's class name when the dialog
 * calls ButterKnife.bind and ButterKnife.unbind, so the fields here must match the dialog's @Bind
 * fields.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageViewWithRing;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public class OtherProfileLiveEndDialog$$ViewBinder<T extends OtherProfileLiveEndDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails the same way on a wrong view type, so binding stops at the first missing or mismatched
    // view.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    // vBg skips castView because its field type is plain View.
    target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    target.ivIcon = (ImageViewWithRing) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvNick = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
    target.vSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'"), R.id.v_sex_age, "field 'vSexAge'");
    target.vipView = (VipLevelView) finder.castView((View) finder.findRequiredView(source, R.id.vipView, "field 'vipView'"), R.id.vipView, "field 'vipView'");
    target.memberView = (MemberLabelView) finder.castView((View) finder.findRequiredView(source, R.id.memberView, "field 'memberView'"), R.id.memberView, "field 'memberView'");
    target.btnAttention = (AppCompatButton) finder.castView((View) finder.findRequiredView(source, R.id.btn_attention, "field 'btnAttention'"), R.id.btn_attention, "field 'btnAttention'");
    target.tvAttentionTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attention_tip, "field 'tvAttentionTip'"), R.id.tv_attention_tip, "field 'tvAttentionTip'");
    target.rcv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the destroyed view hierarchy be released while the dialog object
    // lives on; any access to these fields after this sees null.
    target.tvTitle = null;
    target.tvDesc = null;
    target.vBg = null;
    target.ivIcon = null;
    target.tvNick = null;
    target.vSexAge = null;
    target.vipView = null;
    target.memberView = null;
    target.btnAttention = null;
    target.tvAttentionTip = null;
    target.rcv = null;
    target.ivClose = null;
  }
}
