/*
 * Shows the layout_test layout and nothing more: the initView and initData hooks BaseActivity
 * requires are empty, and the public onClick handler does nothing when called.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.view.View;

import cn.ciciyy.cc.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;

public final class TestActivity extends BaseActivity {

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_test);
  }

  @Override
  protected void initView() {}

  @Override
  protected void initData() {}

  public final void onClick(@NotNull View v) {
  }
}
