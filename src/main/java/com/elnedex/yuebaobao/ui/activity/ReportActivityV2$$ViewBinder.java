/*
 * Binds the report screen's views into the ReportActivityV2 fields and sends clicks on the title,
 * the commit button and the message-selection row to its single onClick method. unbind later nulls
 * every bound field, so the activity stops holding the views.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.LineViewReportNoIcon;
import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.TitleView;

public class ReportActivityV2$$ViewBinder<T extends ReportActivityV2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description if the id is
   * absent from the layout. castView then fails the same way if the view has an unexpected type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle' and method 'onClick'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    // The debouncing listener ignores further taps until the first one has been handled, so rapid
    // taps trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mEtInput = finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'"), R.id.et_input, "field 'mEtInput'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mScGr = finder.castView(finder.findRequiredView(source, R.id.sc_gr, "field 'mScGr'"), R.id.sc_gr, "field 'mScGr'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // All three clickable views share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_select_message, "field 'selectMessage' and method 'onClick'");
    target.selectMessage = finder.castView(view, R.id.layout_select_message, "field 'selectMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shieldingCb = finder.castView(finder.findRequiredView(source, R.id.cb_shielding, "field 'shieldingCb'"), R.id.cb_shielding, "field 'shieldingCb'");
  }

  /**
   * Clears the same nine fields that bind sets. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mTvName = null;
    target.mLv = null;
    target.mEtInput = null;
    target.mTvCount = null;
    target.mScGr = null;
    target.mBtnCommit = null;
    target.selectMessage = null;
    target.shieldingCb = null;
  }
}
