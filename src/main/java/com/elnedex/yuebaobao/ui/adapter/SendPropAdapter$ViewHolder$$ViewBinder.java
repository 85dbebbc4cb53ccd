/*
 * Fills the six view fields of a SendPropAdapter.ViewHolder from an inflated item and clears them
 * on unbind. Each field is found by layout id through ButterKnife's Finder and cast to its
 * declared type, which here includes a LinearLayout outer panel and a count text.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SendPropAdapter$ViewHolder$$ViewBinder<T extends SendPropAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>  
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mIvGift = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'"), R.id.iv_gift, "field 'mIvGift'");
    target.mTvGiftName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'"), R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift_price, "field 'mTvGiftPrice'"), R.id.tv_gift_price, "field 'mTvGiftPrice'");
    target.mLayoutMsgPanelRedOuter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_msg_panel_red_outer, "field 'mLayoutMsgPanelRedOuter'"), R.id.layout_msg_panel_red_outer, "field 'mLayoutMsgPanelRedOuter'");
    target.mIvGiftTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gift_tag, "field 'mIvGiftTag'"), R.id.iv_gift_tag, "field 'mIvGiftTag'");
    // The count text field is bound from the giftNumTv id.
    target.mNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.giftNumTv, "field 'mNumTv'"), R.id.giftNumTv, "field 'mNumTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder drop its item views after unbinding.
    target.mIvGift = null;
    target.mTvGiftName = null;
    target.mTvGiftPrice = null;
    target.mLayoutMsgPanelRedOuter = null;
    target.mIvGiftTag = null;
    target.mNumTv = null;
  }
}
