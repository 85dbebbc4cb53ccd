/*
 * Connects the gift panel fragment's fields to the views in its inflated layout, and clears them
 * again later. bind looks up each view by id and casts it into the matching field. For the send
 * button, the count row and the recharge text, it also attaches a debounced click listener that
 * forwards to onViewClicked, which tells the three apart by view id. unbind nulls every field that
 * bind set, so bind must run again before those fields are read.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatMsgGiftFragment$$ViewBinder<T extends ChatMsgGiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only the description used in the exception thrown when the id is absent
    // from the source view.
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'");
    target.mVIndicator = finder.castView(view, R.id.v_indicator, "field 'mVIndicator'");
    view = finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage' and method 'onViewClicked'");
    target.mTvSendImage = finder.castView(view, R.id.tv_send_image, "field 'mTvSendImage'");
    // The debounced listener drops a click that arrives while the previous one is still being
    // dispatched, so a quick double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.numTv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.numTv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.numIv, "field 'numIv'");
    target.numIv = finder.castView(view, R.id.numIv, "field 'numIv'");
    // The same onViewClicked receives all three clickable views, so the ids used here must match
    // the cases in its switch.
    view = finder.findRequiredView(source, R.id.numLay, "field 'numLay' and method 'onViewClicked'");
    target.numLay = finder.castView(view, R.id.numLay, "field 'numLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.diamondTv, "field 'diamondTv'");
    target.diamondTv = finder.castView(view, R.id.diamondTv, "field 'diamondTv'");
    view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.payTv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = finder.castView(view, R.id.payTv, "field 'payTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.inputLay, "field 'inputLay'");
    target.inputLay = finder.castView(view, R.id.inputLay, "field 'inputLay'");
    view = finder.findRequiredView(source, R.id.inputEt, "field 'inputEt'");
    target.inputEt = finder.castView(view, R.id.inputEt, "field 'inputEt'");
    view = finder.findRequiredView(source, R.id.inputSubmitTv, "field 'inputSubmit'");
    target.inputSubmit = finder.castView(view, R.id.inputSubmitTv, "field 'inputSubmit'");
    view = finder.findRequiredView(source, R.id.bottomLay, "field 'bottomLay'");
    target.bottomLay = finder.castView(view, R.id.bottomLay, "field 'bottomLay'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.mVIndicator = null;
    target.mTvSendImage = null;
    target.numTv = null;
    target.numIv = null;
    target.numLay = null;
    target.diamondTv = null;
    target.nameTv = null;
    target.payTv = null;
    target.inputLay = null;
    target.inputEt = null;
    target.inputSubmit = null;
    target.bottomLay = null;
  }
}
