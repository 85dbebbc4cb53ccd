/*
 * Fills the view fields of a SendGiftAdapter.ViewHolder from an inflated item and clears them
 * again. For each field, bind looks up its layout id in the source through ButterKnife's Finder
 * and casts the result to the field's type. The quoted field name is only used to describe the
 * field if a lookup or cast fails. unbind must follow a bind, once the holder's views are no
 * longer needed.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;

public class SendGiftAdapter$ViewHolder$$ViewBinder<T extends SendGiftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>  
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mIvGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'");
    target.mTvGiftName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'"), R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_gift_price, "field 'mTvGiftPrice'"), R.id.tv_msg_gift_price, "field 'mTvGiftPrice'");
    target.mLayoutMsgPanelRedOuter = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_msg_panel_red_outer, "field 'mLayoutMsgPanelRedOuter'"), R.id.layout_msg_panel_red_outer, "field 'mLayoutMsgPanelRedOuter'");
    target.mIvTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'"), R.id.iv_tag, "field 'mIvTag'");
    target.mIvQuestion = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_question, "field 'mIvQuestion'"), R.id.iv_question, "field 'mIvQuestion'");
    // The spinner field is looked up under the v_touch id, which is the same id its @Bind
    // annotation in the holder uses.
    target.mSpinKitView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.v_touch, "field 'mSpinKitView'"), R.id.v_touch, "field 'mSpinKitView'");
  }

  @Override
  public void unbind(T target) {
    // Setting all seven fields to null releases the holder's references to the item's views.
    target.mIvGift = null;
    target.mTvGiftName = null;
    target.mTvGiftPrice = null;
    target.mLayoutMsgPanelRedOuter = null;
    target.mIvTag = null;
    target.mIvQuestion = null;
    target.mSpinKitView = null;
  }
}
