/*
 * Connects ChatMsgBackpackFragment's annotated fields to the views of its inflated layout, and
 * sends clicks on the send button and the count row to its onViewClicked handler. bind looks up
 * each view by resource ID, casts it to the field's type and stores it on the target. unbind sets
 * those fields back to null so the fragment stops holding references into the view hierarchy. The
 * fragment calls bind through ButterKnife.bind in bindViews and unbind through ButterKnife.unbind
 * in onDestroyView.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;

public class ChatMsgBackpackFragment$$ViewBinder<T extends com.elnedex.yuebaobao.nim.view.ChatMsgBackpackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails, rather than
    // returning null, when the ID is missing from source, and the description string names the
    // field in that failure.
    View view;
    view = (View) finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = (ViewPager) finder.castView(view, R.id.vp, "field 'mVp'");
    view = (View) finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'");
    target.mVIndicator = (PagerIndicator) finder.castView(view, R.id.v_indicator, "field 'mVIndicator'");
    // The send button is both stored and wired to a click handler, so its description mentions
    // both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage' and method 'onViewClicked'");
    target.mTvSendImage = (TextView) finder.castView(view, R.id.tv_send_image, "field 'mTvSendImage'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'mIvEmpty'");
    target.mIvEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'mIvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = (TextView) finder.castView(view, R.id.numTv, "field 'numTv'");
    view = (View) finder.findRequiredView(source, R.id.numIv, "field 'numIv'");
    target.numIv = (ImageView) finder.castView(view, R.id.numIv, "field 'numIv'");
    // The count row gets the same debounced routing; onViewClicked tells the two sources apart by
    // the clicked view's ID.
    view = (View) finder.findRequiredView(source, R.id.numLay, "field 'numLay' and method 'onViewClicked'");
    target.numLay = (LinearLayout) finder.castView(view, R.id.numLay, "field 'numLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.inputLay, "field 'inputLay'");
    target.inputLay = (LinearLayout) finder.castView(view, R.id.inputLay, "field 'inputLay'");
    view = (View) finder.findRequiredView(source, R.id.inputEt, "field 'inputEt'");
    target.inputEt = (EditText) finder.castView(view, R.id.inputEt, "field 'inputEt'");
    view = (View) finder.findRequiredView(source, R.id.inputSubmitTv, "field 'inputSubmit'");
    target.inputSubmit = (TextView) finder.castView(view, R.id.inputSubmitTv, "field 'inputSubmit'");
    view = (View) finder.findRequiredView(source, R.id.bottomLay, "field 'bottomLay'");
    target.bottomLay = (LinearLayout) finder.castView(view, R.id.bottomLay, "field 'bottomLay'");
  }

  /**
   * Only the fourteen fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.mVIndicator = null;
    target.mTvSendImage = null;
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mIvEmpty = null;
    target.numTv = null;
    target.numIv = null;
    target.numLay = null;
    target.inputLay = null;
    target.inputEt = null;
    target.inputSubmit = null;
    target.bottomLay = null;
  }
}
