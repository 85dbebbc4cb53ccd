/*
 * A LinearLayout base that stores its AttributeSet and then calls the subclass's initView from its
 * only constructor. initView can read getAttrs, but it runs before subclass field initializers.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseLinearLayout extends LinearLayout {

  @Nullable private AttributeSet attrs;

  public BaseLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.attrs = attrs;
    initView();
  }

  public abstract void initView();

  @Nullable
  public final AttributeSet getAttrs() {
    return this.attrs;
  }

  public final void setAttrs(@Nullable AttributeSet attrs) {
    this.attrs = attrs;
  }

}
