/*
 * Connects SendGiftDialog's fields to the views of its layout, and routes clicks on three of those
 * views to the dialog's onViewClicked. bind resolves each id in source through the Finder, casts
 * the view to the field's declared type and stores it in the target. The recharge text, the inner
 * send text and the outer send text each also get a debouncing click listener. All three share
 * onViewClicked, which receives the clicked view. unbind nulls the same twenty-three fields.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;

public class SendGiftDialog$$ViewBinder<T extends SendGiftDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a view of another type stops binding with an error
    // naming the field.
    view = (View) finder.findRequiredView(source, R.id.rv_tab, "field 'mRvTab'");
    target.mRvTab = (RecyclerView) finder.castView(view, R.id.rv_tab, "field 'mRvTab'");
    view = (View) finder.findRequiredView(source, R.id.vp_gift, "field 'mVpGift'");
    target.mVpGift = (ViewPager) finder.castView(view, R.id.vp_gift, "field 'mVpGift'");
    view = (View) finder.findRequiredView(source, R.id.tv_current_balance, "field 'mTvCurrentBalance'");
    target.mTvCurrentBalance = (TextView) finder.castView(view, R.id.tv_current_balance, "field 'mTvCurrentBalance'");
    // The description also names onViewClicked, so a failure here reports that neither the field
    // nor the click handler could be bound.
    view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = (TextView) finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    // DebouncingOnClickListener ignores clicks on any view using this listener type until a
    // runnable, posted after the first click, re-enables them. Only then is doClick called, which
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second of the three click-bound views, with the same listener pattern as the recharge text.
    view = (View) finder.findRequiredView(source, R.id.tv_send_image_inner, "field 'mTvSendImageInner' and method 'onViewClicked'");
    target.mTvSendImageInner = (TextView) finder.castView(view, R.id.tv_send_image_inner, "field 'mTvSendImageInner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'");
    target.mLayoutGiftInputInner = (LinearLayout) finder.castView(view, R.id.layout_gift_input_inner, "field 'mLayoutGiftInputInner'");
    view = (View) finder.findRequiredView(source, R.id.layout_gift_list, "field 'mLayoutGiftList'");
    target.mLayoutGiftList = (LinearLayout) finder.castView(view, R.id.layout_gift_list, "field 'mLayoutGiftList'");
    view = (View) finder.findRequiredView(source, R.id.tv_custom_count, "field 'mTvCustomCount'");
    target.mTvCustomCount = (EditText) finder.castView(view, R.id.tv_custom_count, "field 'mTvCustomCount'");
    // Third click-bound view, sharing onViewClicked with the other two.
    view = (View) finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage' and method 'onViewClicked'");
    target.mTvSendImage = (TextView) finder.castView(view, R.id.tv_send_image, "field 'mTvSendImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_gift_input, "field 'mLayoutGiftInput'");
    target.mLayoutGiftInput = (LinearLayout) finder.castView(view, R.id.layout_gift_input, "field 'mLayoutGiftInput'");
    view = (View) finder.findRequiredView(source, R.id.rl_gift_content, "field 'mRlGiftContent'");
    target.mRlGiftContent = (RelativeLayout) finder.castView(view, R.id.rl_gift_content, "field 'mRlGiftContent'");
    view = (View) finder.findRequiredView(source, R.id.giftLin, "field 'giftLin'");
    target.giftLin = (LinearLayout) finder.castView(view, R.id.giftLin, "field 'giftLin'");
    view = (View) finder.findRequiredView(source, R.id.propIv, "field 'propIv'");
    target.propIv = (ImageView) finder.castView(view, R.id.propIv, "field 'propIv'");
    view = (View) finder.findRequiredView(source, R.id.propName, "field 'propName'");
    target.propName = (TextView) finder.castView(view, R.id.propName, "field 'propName'");
    view = (View) finder.findRequiredView(source, R.id.propLin, "field 'propLin'");
    target.propLin = (LinearLayout) finder.castView(view, R.id.propLin, "field 'propLin'");
    view = (View) finder.findRequiredView(source, R.id.expireTv, "field 'expireTv'");
    target.expireTv = (TextView) finder.castView(view, R.id.expireTv, "field 'expireTv'");
    view = (View) finder.findRequiredView(source, R.id.propExpireLin, "field 'propExpireLin'");
    target.propExpireLin = (LinearLayout) finder.castView(view, R.id.propExpireLin, "field 'propExpireLin'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (FrameLayout) finder.castView(view, R.id.root, "field 'mRoot'");
    // tabBg is stored as a plain View with no cast, so any view class at that id is accepted.
    view = (View) finder.findRequiredView(source, R.id.tabBg, "field 'tabBg'");
    target.tabBg = view;
    view = (View) finder.findRequiredView(source, R.id.sendNumLin, "field 'sendNumLin'");
    target.sendNumLin = (LinearLayout) finder.castView(view, R.id.sendNumLin, "field 'sendNumLin'");
    view = (View) finder.findRequiredView(source, R.id.sendNumTv, "field 'sendNumTv'");
    target.sendNumTv = (TextView) finder.castView(view, R.id.sendNumTv, "field 'sendNumTv'");
    view = (View) finder.findRequiredView(source, R.id.sendNumIv, "field 'sendNumIv'");
    target.sendNumIv = (ImageView) finder.castView(view, R.id.sendNumIv, "field 'sendNumIv'");
    // SpinKitView comes from the imported spinkit library. The cast needs that class or a subclass
    // at v_loading.
    view = (View) finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
    target.mVLoading = (SpinKitView) finder.castView(view, R.id.v_loading, "field 'mVLoading'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all twenty-three fields bound above; the click listeners set in bind are not touched.
    target.mRvTab = null;
    target.mVpGift = null;
    target.mTvCurrentBalance = null;
    target.mTvRecharge = null;
    target.mTvSendImageInner = null;
    target.mLayoutGiftInputInner = null;
    target.mLayoutGiftList = null;
    target.mTvCustomCount = null;
    target.mTvSendImage = null;
    target.mLayoutGiftInput = null;
    target.mRlGiftContent = null;
    target.giftLin = null;
    target.propIv = null;
    target.propName = null;
    target.propLin = null;
    target.expireTv = null;
    target.propExpireLin = null;
    target.mRoot = null;
    target.tabBg = null;
    target.sendNumLin = null;
    target.sendNumTv = null;
    target.sendNumIv = null;
    target.mVLoading = null;
  }
}
