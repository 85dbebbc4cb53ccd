/*
 * Looks up each view of the report screen by resource id in a source object through the supplied
 * finder, casts it into the matching field of the activity, and sends clicks on the title bar and
 * on the commit button to the activity's onClick. Bind must run before any of those fields is
 * read, and unbind clears every field afterwards.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ScrollGridView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.TitleView;

public class ReportActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is fetched once into the shared local, so the same instance both fills the
    // field and receives the click listener. The description string names the field and method for
    // the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle' and method 'onClick'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Fields without a click handler are found and cast in one expression, with castView
    // converting the view to the field's declared type.
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    target.mEtInput = finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'"), R.id.et_input, "field 'mEtInput'");
    target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    target.mScGr = finder.castView(finder.findRequiredView(source, R.id.sc_gr, "field 'mScGr'"), R.id.sc_gr, "field 'mScGr'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity stop referring to its views once unbinding is
    // done.
    target.mLayoutTitle = null;
    target.mTvName = null;
    target.mLv = null;
    target.mEtInput = null;
    target.mTvCount = null;
    target.mScGr = null;
    target.mBtnCommit = null;
  }
}
