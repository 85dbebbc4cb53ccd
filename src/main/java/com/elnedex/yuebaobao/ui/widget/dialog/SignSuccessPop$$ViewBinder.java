/*
 * Binds SignSuccessPop's ten views by id into its fields, wires the action button and the close
 * icon to its onClick through debouncing listeners, and clears every field on unbind.
 * findRequiredView fails with the quoted description if an id is missing from the inflated layout,
 * so a renamed layout id needs its field binding kept in step. unbind runs through
 * ButterKnife.unbind, which the dialog calls in onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SignSuccessPop$$ViewBinder<T extends SignSuccessPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_bottom, "field 'mTvTitleBottom'");
    target.mTvTitleBottom = finder.castView(view, R.id.tv_title_bottom, "field 'mTvTitleBottom'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
    view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'mTvGiftName'");
    target.mTvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'mTvGiftName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'");
    // Both clickable views share one onClick, which switches on the view id. The debouncing
    // wrapper drops taps that arrive too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tomorrow_rewards, "field 'mTvTomorrowRewards'");
    target.mTvTomorrowRewards = finder.castView(view, R.id.tv_tomorrow_rewards, "field 'mTvTomorrowRewards'");
    // The checkbox is bound here, but it only gets its change listener later, in the dialog's
    // init.
    view = finder.findRequiredView(source, R.id.task_checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.task_checkbox, "field 'mCheckBox'");
  }

  /**
   * Nulling these fields lets the destroyed view hierarchy be released while the dialog object
   * itself lives on.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mTvTitleBottom = null;
    target.mIvGift = null;
    target.mTvGiftName = null;
    target.mTvDesc = null;
    target.mBtn = null;
    target.mIvClose = null;
    target.mTvTomorrowRewards = null;
    target.mCheckBox = null;
  }
}
